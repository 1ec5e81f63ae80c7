/*
 * Checks the mod's client particles by spawning them into the client world, advancing whole client
 * ticks and reading each particle's position, colour, size and liveness between steps. spawn hands
 * back the newest particle in the client particle manager's list, and tick advances the client one
 * tick per call. Both tests rely on the client that Launcher.start sets up once before any test
 * runs, and on the per-sheet vertex record the particle manager keeps after a frame. pulse
 * recomputes the firefly's size factor so the test can divide it out and compare sizes at
 * different ages.
 */
package com.quavemex.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3999;
import net.minecraft.class_638;
import net.minecraft.class_703;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The particle factories the client registers, their particles ticked and drawn by the client. */
class ParticlesTest {
    @BeforeAll
    static void start() {
        // Run once for the class, because spawn and tick both read Launcher.client and need it to
        // exist before any test method runs.
        Launcher.start();
    }

    /** Spawns the particle in the client world (as the game's code does) and returns what its factory made. */
    static class_703 spawn(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
        class_310 client = Launcher.client;
        client.field_1687.method_8406(type, x, y, z, vx, vy, vz);
        // The particle just spawned is taken to be the last entry of the manager's list. If the
        // world call added none, this returns an older particle, or throws on an empty list.
        List<class_703> all = client.field_1713.particles();
        return all.get(all.size() - 1);
    }

    static void tick(int ticks) {
        // One client tick per iteration, so tick(0) or a negative count does nothing.
        for (int i = 0; i < ticks; i++) {
            Launcher.client.method_1574();
        }
    }

    /** The firefly's pulse at that age. */
    static float pulse(int age) {
        // A sine of age at 0.15 radians per tick, scaled by 0.15 around 0.95, so the factor ranges
        // from 0.8 to 1.1. At age 1 it is 0.15 * sin(0.15) + 0.95, about 0.972.
        return (float) Math.sin(age * 0.15) * 0.15f + 0.95f;
    }

    @Test
    void fireflyDriftsFadesAndIsDrawnFullyLitInItsSheet() {
        FireflyParticle firefly = assertInstanceOf(FireflyParticle.class, spawn(ModParticles.FIREFLY, 1000.5, 100, 0.5, 0, 0, 0));
        class_703 leaf = assertInstanceOf(FallingLeafParticle.class, spawn(ModParticles.RED_MAPLE_LEAF, 1002.5, 100, 0.5, 0, 0, 0));
        // The lifetime is read before any ticking because the later steps split it into halves.
        // The range 40 to 79 keeps every tick count below from going negative.
        int life = firefly.maxAge();
        assertTrue(life >= 40 && life < 80);
        // Drawn in the sheet its getType names, at full brightness; the leaf beside it gets the world's light.
        tick(1);
        // Dividing the size at age 1 by pulse(1) leaves the firefly's base size, which the
        // half-life check multiplies back.
        float base = firefly.method_18132(0f) / pulse(1);
        // Renders one frame at partial tick 0 so that the manager records the vertices of each
        // sheet.
        Launcher.client.field_1713.method_3049(Launcher.client.field_1773.method_19418(), 0f);
        List<class_287.Vertex> sheet = Launcher.client.field_1713.rendered.get(class_3999.field_17829).vertices;
        // The firefly at x 1000.5 and the leaf at 1002.5 are told apart by x, with four light
        // values each, one per quad corner. The leaf's value differs from the firefly's fixed
        // 0xF000F0.
        assertEquals(List.of(0xF000F0, 0xF000F0, 0xF000F0, 0xF000F0),
                sheet.stream().filter(v -> v.x > 999 && v.x < 1001.5).map(v -> v.light).toList());
        assertEquals(List.of(0xF00000, 0xF00000, 0xF00000, 0xF00000),
                sheet.stream().filter(v -> v.x > 1001.5 && v.x < 1004).map(v -> v.light).toList());

        // Fades in, then drifts a fixed step each tick.
        tick(1);
        class_243 a = firefly.pos();
        // After the second tick the alpha is above 0 but below 0.9, so the fade-in has started and
        // is not finished.
        assertTrue(firefly.color()[3] > 0f && firefly.color()[3] < 0.9f);
        tick(1);
        class_243 b = firefly.pos();
        tick(1);
        class_243 c = firefly.pos();
        // At least one axis has to move. The two successive steps must then match to 1e-9, so the
        // drift is a constant step over these ticks.
        assertTrue(b.field_1352 != a.field_1352 || b.field_1351 != a.field_1351 || b.field_1350 != a.field_1350);
        assertEquals(b.field_1352 - a.field_1352, c.field_1352 - b.field_1352, 1e-9);
        assertEquals(b.field_1351 - a.field_1351, c.field_1351 - b.field_1351, 1e-9);
        assertEquals(b.field_1350 - a.field_1350, c.field_1350 - b.field_1350, 1e-9);
        // Four ticks have passed, so this brings the age to life / 2. For a 60-tick life that is 4
        // + 26 = 30, and alpha has reached its 0.9 plateau.
        tick(life / 2 - 4);
        assertEquals(0.9f, firefly.color()[3], 1e-6f);
        // Its size pulses around a fixed size.
        assertEquals(base * pulse(life / 2), firefly.method_18132(0f), 1e-6f);
        // The age is now life - 1, one tick before the end, and alpha has faded below 0.2.
        tick(life - life / 2 - 1);
        assertTrue(firefly.color()[3] < 0.2f);
        // Two more ticks take it past its lifetime. method_3086 then returns false, and the
        // manager has dropped it from its list.
        tick(2);
        assertFalse(firefly.method_3086());
        assertFalse(Launcher.client.field_1713.particles().contains(firefly));
        // The ambient leaf sinks and drifts off along its heading.
        assertTrue(leaf.pos().field_1351 < 100 && leaf.pos().field_1352 > 1002.5);
        // This makes 300 ticks in all since spawning. The leaf is still live here and the 301st
        // tick ends it, which pins its lifetime exactly.
        tick(300 - life - 1);
        assertTrue(leaf.method_3086());
        tick(1);
        assertFalse(leaf.method_3086());
    }

    @Test
    void paintDripFallsAndSplashesOnTheGround() {
        class_638 world = Launcher.client.field_1687;
        class_2338 ground = new class_2338(1010, 64, 0);
        world.method_8652(ground, class_2246.field_10161.method_9564(), 3);
        class_703 drip = assertInstanceOf(PaintDripParticle.class, spawn(ModParticles.getPaintDrip(class_1767.field_7964), 1010.5, 67, 0.5, 0, 0, 0));
        // The sound count is taken before the fall, so only sounds added by the splash are
        // compared.
        int sounds = world.sounds.size();
        int ticks = 0;
        // Ticks until the drip ends. ticks then counts how long the three-block fall onto the
        // plank took.
        while (drip.method_3086()) {
            tick(1);
            ticks++;
        }
        assertTrue(ticks < 100);
        // Red makes four raised splashes and one flat one on the block's top, and a sound.
        List<class_703> splashes = Launcher.client.field_1713.particles().stream().filter(p -> p instanceof PaintSplashParticle).toList();
        // One drip onto red paint gives exactly five splash particles, and the flat one is taken
        // to be the fifth in list order.
        assertEquals(5, splashes.size());
        assertEquals(sounds + 1, world.sounds.size());
        assertEquals(class_3417.field_28037, world.sounds.get(sounds).sound());
        class_703 flat = splashes.get(4);
        // The plank at y 64 has its top at 65, and the flat splash sits 0.01 above it.
        assertEquals(65.01, flat.pos().field_1351, 1e-6);
        assertEquals(drip.color()[0], flat.color()[0]);
        tick(60);
        // After 60 more ticks the flat splash has not moved from the drip's x and z on the plank
        // top, but it has started to fade.
        assertEquals(flat.pos(), new class_243(1010.5, 65.01, 0.5));
        assertTrue(flat.color()[3] < 1f);
        // After 71 ticks in all, no splash particle is left.
        tick(11);
        assertTrue(Launcher.client.field_1713.particles().stream().noneMatch(p -> p instanceof PaintSplashParticle));
        // Removes the plank so that it does not stay in the shared client world.
        world.method_8650(ground, false);
    }
}
