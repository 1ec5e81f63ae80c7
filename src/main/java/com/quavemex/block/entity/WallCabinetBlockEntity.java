/*
 * Holds two separate nine-slot inventories for a wall cabinet, a left side and a right side, and
 * exposes one of them at a time through the container methods, chosen by the accessingLeft flag.
 * Callers set the flag with setAccessingLeft before a menu is built, because the title, the stack
 * list, the setter and the menu all read it when they are called. onClose swings an open door
 * state back to closed with a sound. The save and load methods keep both sides in one tag.
 */
package com.quavemex.block.entity;

import com.quavemex.block.ModBlockEntities;
import com.quavemex.block.WallCabinetBlock;

import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2624;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

public class WallCabinetBlockEntity extends class_2624 {

	private class_2371<class_1799> leftItems;
	private class_2371<class_1799> rightItems;
	/**
	 * Selects the side the container methods act on. It starts true, so a cabinet whose side was
	 * never chosen shows the left side.
	 */
	private boolean accessingLeft;

	public WallCabinetBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntities.WALL_CABINET_BE, pos, state);
		this.leftItems = class_2371.method_10213(9, class_1799.field_8037);
		this.rightItems = class_2371.method_10213(9, class_1799.field_8037);
		this.accessingLeft = true;
	}

	public void setAccessingLeft(boolean left) {
		this.accessingLeft = left;
	}

	public boolean isAccessingLeft() {
		return this.accessingLeft;
	}

	public class_2371<class_1799> getLeftItems() {
		return this.leftItems;
	}

	public class_2371<class_1799> getRightItems() {
		return this.rightItems;
	}

	/**
	 * The title key follows the active side, so the screen names whichever door was opened.
	 */
	protected class_2561 method_17823() {
		return class_2561.method_43471(this.accessingLeft
				? "container.fabulous_furnished.wall_cabinet.left"
				: "container.fabulous_furnished.wall_cabinet.right");
	}

	protected class_2371<class_1799> method_11282() {
		return this.accessingLeft ? this.leftItems : this.rightItems;
	}

	/**
	 * Replaces whichever list is active, so flipping the flag between a read and this write would
	 * put the items on the other side.
	 */
	protected void method_11281(class_2371<class_1799> items) {
		if (this.accessingLeft) {
			this.leftItems = items;
		} else {
			this.rightItems = items;
		}
	}

	/**
	 * Both sides have nine slots, so the size does not depend on the flag.
	 */
	public int method_5439() {
		return 9;
	}

	protected class_1703 method_5465(int containerId, class_1661 inventory) {
		// The current side is passed to the menu as a plain value when the menu is created.
		return new CabinetMenu(containerId, inventory, this, this.accessingLeft);
	}

	public void onClose(class_1657 player) {
		// Removed entities and ones without a world are skipped. The door is reset only if the
		// block still has a DOOR_STATE property that is not already CLOSED, so a repeated call
		// changes nothing and plays no sound.
		if (!this.method_11015() && this.field_11863 != null) {
			class_2680 state = this.field_11863.method_8320(this.field_11867);
			if (state.method_28498(WallCabinetBlock.DOOR_STATE)
					&& state.method_11654(WallCabinetBlock.DOOR_STATE) != WallCabinetBlock.DoorState.CLOSED) {
				// Flag 3 both notifies neighbours and sends the new state to clients.
				this.field_11863.method_8652(this.field_11867,
						state.method_11657(WallCabinetBlock.DOOR_STATE, WallCabinetBlock.DoorState.CLOSED), 3);
				// A null player plays the sound for everyone nearby, at volume 0.5 and a pitch
				// between 0.9 and 1.0.
				this.field_11863.method_8396(null, this.field_11867,
						class_3417.field_17603,
						class_3419.field_15245, 0.5F,
						this.field_11863.field_9229.method_43057() * 0.1F + 0.9F);
			}
		}
	}

	@Override
	protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
		super.method_11007(tag, registries);
		// The left side is written straight into the entity tag. The right side gets its own
		// nested RightDoor compound, so the two lists never share keys.
		class_1262.method_5426(tag, this.leftItems, registries);
		class_2487 rightTag = new class_2487();
		class_1262.method_5426(rightTag, this.rightItems, registries);
		tag.method_10566("RightDoor", rightTag);
	}

	@Override
	protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
		super.method_11014(tag, registries);
		// Both lists are rebuilt empty before reading, so slots missing from the tag come back
		// empty. A tag with no RightDoor entry leaves the right side all empty.
		this.leftItems = class_2371.method_10213(9, class_1799.field_8037);
		class_1262.method_5429(tag, this.leftItems, registries);
		this.rightItems = class_2371.method_10213(9, class_1799.field_8037);
		if (tag.method_10545("RightDoor")) {
			class_1262.method_5429(tag.method_10562("RightDoor"), this.rightItems, registries);
		}
	}
}
