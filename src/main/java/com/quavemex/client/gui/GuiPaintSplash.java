/*
 * Animates paint on a screen as coloured droplets kept in one static list. spawn throws a burst
 * outward from a point, spawnDrip lets a single drop fall from a point, tick moves and removes
 * them, and render tints a drip texture with each droplet's colour. Bursts and drips share the
 * list and differ only in starting motion, gravity, drag and fade, chosen by the isDrip flag.
 */
package com.quavemex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_5819;

public class GuiPaintSplash {

	private static final class_2960 DRIP_TEXTURE = class_2960.method_60655("minecraft", "textures/particle/drip_fall.png");

	private static final List<Droplet> droplets = new ArrayList<>();
	private static final class_5819 random = class_5819.method_43047();

	public static void spawn(int centerX, int centerY, int color) {
		// A burst has 8 to 12 droplets at speed 0.6 to 1.8, each kicked 0.8 upward. Each is 6 or 7
		// pixels wide and lives 3.5 to 4.5 deltaTime units.
		int count = 8 + random.method_43048(5);
		for (int i = 0; i < count; i++) {
			float angle = random.method_43057() * (float) (2 * Math.PI);
			float speed = 0.6f + random.method_43057() * 1.2f;
			float vx = (float) Math.cos(angle) * speed;
			float vy = (float) Math.sin(angle) * speed - 0.8f;
			int size = 6 + random.method_43048(2);
			float life = 3.5f + random.method_43057() * 1.0f;
			droplets.add(new Droplet(centerX, centerY, vx, vy, size, color, life, false));
		}
	}

	public static void spawnDrip(int x, int y, int color) {
		// Drips start with no sideways motion and a small downward speed of 0.1 to 0.4, and they
		// live 1.8 to 2.8 units.
		float vy = 0.1f + random.method_43057() * 0.3f;
		float life = 1.8f + random.method_43057() * 1.0f;
		int size = 6 + random.method_43048(2);
		droplets.add(new Droplet(x, y, 0f, vy, size, color, life, true));
	}

	public static void tick(float deltaTime) {
		Iterator<Droplet> it = droplets.iterator();
		while (it.hasNext()) {
			Droplet d = it.next();
			d.age += deltaTime;
			if (d.age >= d.maxLife) {
				it.remove();
				continue;
			}
			d.x += d.vx * deltaTime * 60f;
			d.y += d.vy * deltaTime * 60f;
			// Drips get weaker gravity and less drag than burst droplets, so they slide down
			// slowly while bursts arc and fall. Gravity here is scaled by deltaTime alone, without
			// the factor of 60 used for position.
			if (d.isDrip) {
				d.vy += 1.2f * deltaTime;
				d.vx *= 0.995f;
			} else {
				d.vy += 4.0f * deltaTime;
				d.vx *= 0.98f;
			}
		}
	}

	public static void render(class_332 graphics) {
		if (droplets.isEmpty()) return;

		graphics.method_51448().method_22903();
		graphics.method_51448().method_46416(0, 0, 500);

		for (Droplet d : droplets) {
			float progress = d.age / d.maxLife;
			float alpha;
			if (d.isDrip) {
				// Drips stay fully opaque until 85% of their life and bursts until 75%. A burst at
				// progress 0.875 has alpha 1 - 0.125/0.25 = 0.5.
				alpha = progress < 0.85f ? 1f : 1f - (progress - 0.85f) / 0.15f;
			} else {
				alpha = progress < 0.75f ? 1f : 1f - (progress - 0.75f) / 0.25f;
			}
			if (alpha <= 0f) continue;

			// The colour is read as 0xRRGGBB and any high byte is ignored: 0x3366CC gives 0.2, 0.4
			// and 0.8.
			float r = ((d.color >> 16) & 0xFF) / 255f;
			float g = ((d.color >> 8) & 0xFF) / 255f;
			float b = (d.color & 0xFF) / 255f;

			int x = (int) d.x;
			int y = (int) d.y;

			RenderSystem.enableBlend();
			RenderSystem.setShaderColor(r, g, b, alpha);
			// The droplet position is the top-left corner of the drawn square, not its centre.
			graphics.method_25293(DRIP_TEXTURE, x, y, d.size, d.size, 0, 0, 8, 8, 8, 8);
			RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
		}

		graphics.method_51448().method_22909();
	}

	public static boolean hasDroplets() {
		return !droplets.isEmpty();
	}

	public static void clear() {
		droplets.clear();
	}

	private static class Droplet {
		float x, y, vx, vy;
		int size, color;
		float age, maxLife;
		boolean isDrip;

		Droplet(float x, float y, float vx, float vy, int size, int color, float maxLife, boolean isDrip) {
			this.x = x; this.y = y;
			this.vx = vx; this.vy = vy;
			this.size = size;
			this.color = color;
			this.age = 0;
			this.maxLife = maxLife;
			this.isDrip = isDrip;
		}
	}
}
