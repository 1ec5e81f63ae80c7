/*
 * Draws a one-row, nine-slot container screen. It reuses the hopper background, paints over a
 * strip in its middle, and lays nine slot frames from the chest texture across the row.
 */
package com.quavemex.client.screen;

import com.quavemex.block.entity.CabinetMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class CabinetScreen extends class_465<CabinetMenu> {

	private static final class_2960 HOPPER_TEXTURE = class_2960.method_60656("textures/gui/container/hopper.png");
	private static final class_2960 INVENTORY_TEXTURE = class_2960
			.method_60656("textures/gui/container/generic_54.png");

	public CabinetScreen(CabinetMenu menu, class_1661 playerInventory, class_2561 title) {
		super(menu, playerInventory, title);
		// A height of 133 matches the hopper background, and the player inventory label sits 94
		// above the bottom, at 39.
		this.field_2779 = 133;
		this.field_25270 = this.field_2779 - 94;
	}

	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;

		context.method_25302(HOPPER_TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

		// An opaque grey fill blanks the 90 by 19 strip between x+43 and x+133 before the slot
		// frames are drawn on top.
		context.method_25294(x + 43, y + 19, x + 133, y + 38, 0xFFC6C6C6);

		for (int i = 0; i < 9; i++) {
			// Each frame is the 18 by 18 slot tile at (7,17) in the chest texture, placed every 18
			// pixels from x+7, so the row spans x+7 to x+169.
			context.method_25302(INVENTORY_TEXTURE, x + 7 + i * 18, y + 19, 7, 17, 18, 18);
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		// Tooltips are drawn after the rest of the screen so nothing covers them.
		this.method_2380(context, mouseX, mouseY);
	}
}
