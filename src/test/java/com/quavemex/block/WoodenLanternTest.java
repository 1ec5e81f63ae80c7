/*
 * Checks wooden lanterns through TestWorld and the client world from Launcher. The helper
 * placeAgainst sets a support block, uses the first lantern of ModBlocks.LANTERNS on one of its
 * faces and returns the state beside that face. The first test uses it to show hanging, standing
 * and ON_SLAB placement and what happens when supports go. The helper lantern sets a lantern state
 * directly and returns its block entity for the swing and firefly tests. The firefly test changes
 * a shared client config and restores it, removing its lantern, in finally.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.config.FabulousFurnishedClientConfig;
import com.quavemex.particle.ModParticles;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2771;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Wooden lanterns placed hanging or standing, their support, swing and fireflies. */
class WoodenLanternTest {
    private static class_2680 placeAgainst(TestWorld t, class_2338 support, class_2680 supportState, class_2350 face) {
        t.world.method_8652(support, supportState, 3);
        t.hold(ModBlocks.LANTERNS.get(0), 1);
        t.use(support, face);
        // The lantern lands in the block next to the clicked face, so that is where its state is
        // read.
        return t.world.method_8320(support.method_10093(face));
    }

    @Test
    void placedHangingOrStandingByTheClickedFaceAndKeptBySupport() {
        TestWorld t = new TestWorld();
        class_2680 dirt = class_2246.field_10253.method_9564();
        class_2338 ceiling = new class_2338(0, 70, 0);
        // Clicking the support's lower face hangs the lantern, and clicking its upper face makes
        // it stand.
        class_2680 hanging = placeAgainst(t, ceiling, dirt, class_2350.field_11033);
        assertTrue(hanging.method_11654(WoodenLanternBlock.HANGING));
        assertFalse(hanging.method_11654(WoodenLanternBlock.ON_SLAB));
        class_2338 floor = new class_2338(4, 64, 4);
        class_2680 standing = placeAgainst(t, floor, dirt, class_2350.field_11036);
        assertTrue(standing.method_26204() instanceof WoodenLanternBlock);
        assertFalse(standing.method_11654(WoodenLanternBlock.HANGING));

        class_2248 slab = class_2246.field_10119;
        // A slab set to its upper half gives a hanging lantern with ON_SLAB. The slab's default
        // state below gives a standing lantern with ON_SLAB.
        class_2680 underTopSlab = placeAgainst(t, new class_2338(8, 70, 8), slab.method_9564().method_11657(class_2482.field_11501, class_2771.field_12679), class_2350.field_11033);
        assertTrue(underTopSlab.method_11654(WoodenLanternBlock.HANGING) && underTopSlab.method_11654(WoodenLanternBlock.ON_SLAB));
        class_2680 onBottomSlab = placeAgainst(t, new class_2338(12, 64, 12), slab.method_9564(), class_2350.field_11036);
        assertTrue(!onBottomSlab.method_11654(WoodenLanternBlock.HANGING) && onBottomSlab.method_11654(WoodenLanternBlock.ON_SLAB));

        t.world.method_8650(ceiling, false); // the hanging lantern loses its support and stands
        // The state is read at the same position below the removed ceiling, so the lantern
        // switches to standing in place rather than moving.
        class_2680 fallen = t.world.method_8320(ceiling.method_10074());
        assertTrue(fallen.method_26204() instanceof WoodenLanternBlock);
        assertFalse(fallen.method_11654(WoodenLanternBlock.HANGING));
        t.world.method_8650(floor, false); // the standing one without support goes
        // The block above the removed floor must now be air.
        assertTrue(t.world.method_8320(floor.method_10084()).method_26215());
    }

    private static WoodenLanternBlockEntity lantern(class_1937 world, class_2338 pos, boolean hanging) {
        world.method_8652(pos, ModBlocks.LANTERNS.get(0).method_9564().method_11657(WoodenLanternBlock.HANGING, hanging), 3);
        return (WoodenLanternBlockEntity) world.method_8321(pos);
    }

    @Test
    void aPassingEntitySwingsAHangingLantern() {
        TestWorld t = new TestWorld();
        WoodenLanternBlockEntity hanging = lantern(t.world, new class_2338(0, 65, 0), true);
        WoodenLanternBlockEntity standing = lantern(t.world, new class_2338(0, 65, 3), false);
        t.player.method_5814(1.2, 64.5, 0.5);
        t.player.method_18799(new class_243(0, 0, 0.3));
        t.tick(1);
        // A player moving along +z beside the hanging lantern swings it to a negative X angle
        // only. Z stays 0, and the standing lantern does not swing.
        assertTrue(hanging.getSwingAngleX(0) < 0);
        assertEquals(0, hanging.getSwingAngleZ(0));
        assertEquals(0, standing.getSwingAngleX(0));
        t.player.method_5814(30, 64, 30); // gone: the spring and damping bring it back to rest
        t.tick(400);
        // After 400 ticks, the X angle must have settled within 0.001 of zero.
        assertTrue(Math.abs(hanging.getSwingAngleX(0)) < 0.001);
    }

    @Test
    void fireflyParticlesOnTheClientAsTheConfigAllows() {
        Launcher.start();
        class_1937 world = Launcher.client.field_1687;
        lantern(world, new class_2338(40, 70, 40), false);
        FabulousFurnishedClientConfig config = FabulousFurnishedClientConfig.get();
        try {
            // With the effect off, 200 client ticks must produce no firefly particles.
            config.setLanternGlowVfx(false);
            world.particles.clear();
            for (int i = 0; i < 200; i++) {
                Launcher.client.method_1574();
            }
            assertEquals(0, world.particles.stream().filter(p -> p.effect() == ModParticles.FIREFLY).count());
            config.setLanternGlowVfx(true);
            for (int i = 0; i < 200; i++) {
                Launcher.client.method_1574();
            }
            // With it on, at least one firefly must appear within 0.9 of the lantern's block
            // centre in x and y, with no x drift. z is not checked.
            assertTrue(world.particles.stream().anyMatch(p -> p.effect() == ModParticles.FIREFLY
                    && Math.abs(p.x() - 40.5) <= 0.9 && Math.abs(p.y() - 70.5) <= 0.9 && p.dx() == 0));
        } finally {
            config.setLanternGlowVfx(true);
            world.method_8650(new class_2338(40, 70, 40), false);
        }
    }
}
