/*
 * Tests red maple leaf piles, whose class_2488.field_11518 value is the layer count, leaves that
 * build piles on random ticks, axe stripping of the mod's logs, and static lookups for sapling
 * tree keys, flammability odds and cinder conversions. pileWorld sets a pile on a
 * class_2246.field_10253 block with the player on its top, and walkOver moves the player across it
 * under given sprint and sneak flags and reports whether the pile is gone. The last test builds
 * and drops a TestWorld before calling the static lookups.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.particle.ModParticles;
import com.quavemex.world.CinderBurningConversions;
import com.quavemex.world.ModFlammability;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2465;
import net.minecraft.class_2488;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_3417;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** Leaf piles, particle leaves, log stripping, sapling tree keys, flammability and cinder conversions. */
class LeavesAndWoodTest {
    private static final class_2338 PILE = new class_2338(0, 64, 0);

    private static TestWorld pileWorld(int layers) {
        TestWorld t = new TestWorld();
        // The player's y is 64 plus layers × 0.125: 3 layers gives 64.375, and 4 gives 64.5.
        t.world.method_8652(PILE.method_10074(), class_2246.field_10253.method_9564(), 3);
        t.world.method_8652(PILE, ModBlocks.RED_MAPLE_LEAVES_PILE.method_9564().method_11657(class_2488.field_11518, layers), 3);
        t.player.method_5814(0.5, 64 + layers * 0.125, 0.5);
        return t;
    }

    private static boolean walkOver(int layers, boolean sprinting, boolean sneaking) {
        TestWorld t = pileWorld(layers);
        t.player.method_5728(sprinting);
        t.player.method_5660(sneaking);
        // A velocity of 0.2 along x and a move with a small downward part step the player across
        // the pile; the result is true once the block is no longer a pile.
        t.player.method_18799(new class_243(0.2, 0, 0));
        t.player.move(new class_243(0.2, -0.08, 0));
        return !t.world.method_8320(PILE).method_27852(ModBlocks.RED_MAPLE_LEAVES_PILE);
    }

    @Test
    void walkingOrLandingOnALeafPileBurstsIt() {
        // A sprint over 3 layers turns the pile to air, spawns 10 RED_MAPLE_LEAF particles and
        // makes class_3417.field_28567 the last sound.
        TestWorld t = pileWorld(3);
        t.player.method_5728(true);
        t.player.method_18799(new class_243(0.2, 0, 0));
        t.player.move(new class_243(0.2, -0.08, 0));
        assertTrue(t.world.method_8320(PILE).method_26215());
        assertEquals(10, t.world.particles.stream().filter(p -> p.effect() == ModParticles.RED_MAPLE_LEAF).count());
        assertEquals(class_3417.field_28567, t.world.sounds.get(t.world.sounds.size() - 1).sound());

        // A fall of ten blocks onto four layers: half the fall damage, and the pile bursts.
        TestWorld f = pileWorld(4);
        // The player starts at y 74.5 and is moved down one block at a time until method_24828
        // reports ground.
        f.player.method_5814(0.5, 74.5, 0.5);
        while (!f.player.method_24828()) {
            f.player.move(new class_243(0, -1, 0));
        }
        assertEquals(16.0F, f.player.method_6032());
        assertTrue(f.world.method_8320(PILE).method_26215());
    }

    @Test
    void pileBurstRules() {
        assertFalse(walkOver(3, false, false)); // up to six layers only a sprint or a jump bursts
        assertTrue(walkOver(7, false, false)); // seven or more burst on a walk...
        assertFalse(walkOver(7, false, true)); // ...but not when sneaking
    }

    /**
     * Gives the layer count, or 0 for anything that is not a red maple pile, so air counts as no
     * pile.
     */
    private static int layers(class_2680 state) {
        return state.method_27852(ModBlocks.RED_MAPLE_LEAVES_PILE) ? state.method_11654(class_2488.field_11518) : 0;
    }

    @Test
    void decayingParticleLeavesBuildAndThickenTheirPileBelow() {
        TestWorld t = new TestWorld();
        class_2338 ground = new class_2338(0, 60, 0);
        class_2338 leaves = ground.method_10086(6);
        t.world.method_8652(ground, class_2246.field_10253.method_9564(), 3);
        int ticks = 0;
        // The leaves are set again on every pass, since a tick may remove them; the loop ends at
        // two layers above ground or after 2000 passes, and the assertion then catches the
        // timeout.
        while (layers(t.world.method_8320(ground.method_10084())) < 2 && ticks++ < 2000) {
            // Only leaves that decay (far from logs, not placed by a player) tick randomly.
            t.world.method_8652(leaves, ModBlocks.RED_AUTUMN_LEAVES.method_9564(), 3);
            t.world.randomTick(leaves);
        }
        assertEquals(2, layers(t.world.method_8320(ground.method_10084())));
    }

    @Test
    void anAxeStripsTheModsLogsKeepingTheAxis() {
        TestWorld t = new TestWorld();
        class_2338 pos = new class_2338(2, 64, 2);
        // The log lies along field_11048, so the check shows that axis carried over to the
        // stripped log.
        t.world.method_8652(pos, ModBlocks.SPICEWOOD_LOG.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048), 3);
        // The axe item is fetched from registry field_41178 by the id iron_axe.
        class_1799 axe = t.hold(class_7923.field_41178.method_10223(class_2960.method_60656("iron_axe")), 1);
        t.use(pos, class_2350.field_11036);
        class_2680 stripped = t.world.method_8320(pos);
        assertTrue(stripped.method_27852(ModBlocks.STRIPPED_SPICEWOOD_LOG));
        assertEquals(class_2350.class_2351.field_11048, stripped.method_11654(class_2465.field_11459));
        // Stripping costs the axe 1 damage and makes class_3417.field_14675 the last sound.
        assertEquals(1, axe.method_7919());
        assertEquals(class_3417.field_14675, t.world.sounds.get(t.world.sounds.size() - 1).sound());
    }

    @Test
    void saplingTreeKeysFireOddsAndCinderConversions() {
        new TestWorld();
        // The spicewood grower's regular variant must be a key of registry field_41239 with the id
        // fabulous-furnished:spicewood_redwood_sapling.
        assertEquals(class_7924.field_41239.method_29177(), FFTreeGrowers.SPICEWOOD.regularVariant.get().method_41185());
        assertEquals("fabulous-furnished:spicewood_redwood_sapling", FFTreeGrowers.SPICEWOOD.regularVariant.get().method_29177().toString());

        // Ignite odds are 5 for maple logs; burn odds are 60 for piles, 100 for saplings and 20
        // for the first lantern; leaves with class_2741.field_12508 set true have ignite odds 0,
        // and class_2246.field_10161 gives -1.
        assertEquals(5, ModFlammability.getIgniteOdds(ModBlocks.MAPLE_LOG.method_9564()));
        assertEquals(60, ModFlammability.getBurnOdds(ModBlocks.ORANGE_MAPLE_LEAVES_PILE.method_9564()));
        assertEquals(100, ModFlammability.getBurnOdds(ModBlocks.SPICEWOOD_SAPLING.method_9564()));
        assertEquals(20, ModFlammability.getBurnOdds(ModBlocks.LANTERNS.get(0).method_9564()));
        assertEquals(0, ModFlammability.getIgniteOdds(ModBlocks.RED_AUTUMN_LEAVES.method_9564().method_11657(class_2741.field_12508, true)));
        assertEquals(-1, ModFlammability.getIgniteOdds(class_2246.field_10161.method_9564()));

        // convert swaps a block for its cinder form and copies its properties, so the log keeps
        // its axis and the stairs keep facing and half; class_2246.field_10253 has no conversion
        // and yields null.
        class_2680 log = CinderBurningConversions.convert(class_2246.field_10431.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11051));
        assertEquals(ModBlocks.CINDER_LOG.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11051), log);
        class_2680 stairs = CinderBurningConversions.convert(ModBlocks.BIG_PLANKS_MAPLE_STAIRS.method_9564()
                .method_11657(class_2510.field_11571, class_2350.field_11034).method_11657(class_2510.field_11572, class_2760.field_12619));
        assertTrue(stairs.method_27852(ModBlocks.BIG_PLANKS_CINDER_STAIRS));
        assertEquals(class_2350.field_11034, stairs.method_11654(class_2510.field_11571));
        assertEquals(class_2760.field_12619, stairs.method_11654(class_2510.field_11572));
        assertNull(CinderBurningConversions.convert(class_2246.field_10253.method_9564()));
    }
}
