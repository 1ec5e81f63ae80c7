/*
 * Draws short-lived puffs of dust over a screen. spawn adds a burst of particles at a point, tick
 * ages, moves and removes them, and render draws what is left. All of these work on one static
 * list shared by every caller, so tick and render should each run once per frame, and clear
 * empties the list.
 */
package com.quavemex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_5819;

public class GuiDustPuff {

	private static final class_2960 PARTICLE_TEXTURE = class_2960.method_60655("minecraft", "textures/particle/generic_0.png");
	private static final List<Particle> particles = new ArrayList<>();
	private static final class_5819 random = class_5819.method_43047();

	private static final int DUST_COLOR = 0xE8DCC8;

	private GuiDustPuff() {
	}

	public static void spawn(int cx, int cy) {
		// Each burst has 10 to 15 particles, 4 to 7 pixels wide, each living 1.2 to 2.0 units of
		// tick's deltaTime.
		int count = 10 + random.method_43048(6);
		for (int i = 0; i < count; i++) {
			float angle = random.method_43057() * (float) (2 * Math.PI);
			float speed = 0.2f + random.method_43057() * 0.6f;
			float vx = (float) Math.cos(angle) * speed;
			// The vertical speed is halved and then pushed upward by 0.3 to 0.8. Smaller y is
			// higher on screen, so most puffs rise.
			float vy = (float) Math.sin(angle) * speed * 0.5f - (0.3f + random.method_43057() * 0.5f);
			int size = 4 + random.method_43048(4);
			float life = 1.2f + random.method_43057() * 0.8f;
			particles.add(new Particle(cx, cy, vx, vy, size, life));
		}
	}

	public static void tick(float deltaTime) {
		Iterator<Particle> it = particles.iterator();
		while (it.hasNext()) {
			Particle p = it.next();
			p.age += deltaTime;
			// Age is checked before moving, so a particle is removed on the tick it reaches
			// maxLife and is never drawn at full age.
			if (p.age >= p.maxLife) {
				it.remove();
				continue;
			}
			// Velocities count per sixtieth of a deltaTime unit: a vx of 0.5 with deltaTime 1/60
			// moves half a pixel. The 0.97 damping is applied once per call whatever deltaTime is,
			// and a small downward pull then slows the rise.
			p.x += p.vx * deltaTime * 60f;
			p.y += p.vy * deltaTime * 60f;
			p.vx *= 0.97f;
			p.vy *= 0.97f;
			p.vy += 0.008f * deltaTime * 60f;
		}
	}

	public static void render(class_332 graphics) {
		if (particles.isEmpty()) return;
		graphics.method_51448().method_22903();
		// Moving the drawing 500 forward in depth puts the puffs in front of slots and items. The
		// matrix is popped at the end.
		graphics.method_51448().method_46416(0, 0, 500);

		float r = 0xE8 / 255f;
		float g = 0xDC / 255f;
		float b = 0xC8 / 255f;

		for (Particle p : particles) {
			float progress = p.age / p.maxLife;
			float alpha;
			if (progress < 0.15f) {
				// Alpha fades in over the first 15% of life, holds until 65%, then fades out. At
				// progress 0.8 it is 1 - 0.15/0.35 ≈ 0.57, and it is drawn at 0.75 of that, about
				// 0.43.
				alpha = progress / 0.15f;
			} else if (progress < 0.65f) {
				alpha = 1f;
			} else {
				alpha = 1f - (progress - 0.65f) / 0.35f;
			}

			// Puffs grow to 1.5 times their size by the end of life: a size of 6 at progress 0.5
			// draws 7 pixels.
			float scale = 1f + progress * 0.5f;
			int drawSize = Math.max(1, (int) (p.size * scale));

			if (alpha <= 0f) continue;

			RenderSystem.enableBlend();
			RenderSystem.setShaderColor(r, g, b, alpha * 0.75f);
			// The whole 8x8 texture is stretched to drawSize and centred on the particle's
			// position.
			graphics.method_25293(PARTICLE_TEXTURE,
					(int) p.x - drawSize / 2, (int) p.y - drawSize / 2,
					drawSize, drawSize, 0, 0, 8, 8, 8, 8);
			// Resetting the shader colour keeps later drawing from being tinted.
			RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
		}

		graphics.method_51448().method_22909();
	}

	public static boolean hasParticles() {
		return !particles.isEmpty();
	}

	public static void clear() {
		particles.clear();
	}

	private static class Particle {
		float x, y, vx, vy;
		int size;
		float age;
		float maxLife;

		Particle(float x, float y, float vx, float vy, int size, float maxLife) {
			this.x = x; this.y = y;
			this.vx = vx; this.vy = vy;
			this.size = size;
			this.age = 0;
			this.maxLife = maxLife;
		}
	}
}
