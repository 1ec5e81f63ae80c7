/*
 * Exercises the mod's world generation in fresh TestWorld server worlds. place looks a feature up
 * by id in the feature registry and runs it with a random seeded from the argument, so a given
 * seed always drives the same choices, and fill lays flat layers of blocks to stand on. Other
 * tests read the biome modification list and registries after Launcher.start, grow saplings with
 * random ticks, check that a start with an unbound placed-feature key fails, and call the two
 * worldgen mixins' private methods by reflection. The biome-source test builds its own biome list
 * and noise sampler, so the region maths runs without real terrain.
 */
package com.quavemex.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Pair;
import com.quavemex.TestWorld;
import com.quavemex.block.ModBlocks;
import com.quavemex.data.FeldsparWorldGen;
import com.quavemex.mixin.worldgen.MultiNoiseBiomeSourceMixin;
import com.quavemex.mixin.worldgen.OverworldBiomeBuilderMixin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2473;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_3499;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6544;
import net.minecraft.class_6796;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;

/** The mod's features placed from a context, its world-gen data and saplings, the feldspar ore hook, the biome keys and the worldgen mixins' maths. */
class WorldGenTest {
    /**
     * The id under which the spicewood test gets its template from the server's method_27727
     * manager, and which its configurations name.
     */
    private static final class_2960 SPICEWOOD_TEMPLATE = class_2960.method_60655("fabulous-furnished", "test_spicewood");

    @SuppressWarnings("unchecked")
    private static <C extends net.minecraft.class_3037> boolean place(class_3218 world, String feature, class_2338 origin, C config, long seed) {
        // The feature is looked up in the fabulous-furnished namespace. The unchecked cast ties
        // its config type to the config passed in.
        class_3031<C> f = (class_3031<C>) class_7923.field_41144.method_10223(class_2960.method_60655("fabulous-furnished", feature));
        class_5819 random = class_5819.method_43047();
        // Seeding makes the feature's random choices the same on every run for a given seed.
        random.method_43052(seed);
        return f.method_13151(new class_5821<>(world, random, origin, config));
    }

    private static void fill(class_3218 world, int x0, int z0, int x1, int z1, int y, class_2680 state) {
        // Both bounds are inclusive, so 0 to 31 covers 32 columns on each axis.
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                world.method_8652(new class_2338(x, y, z), state, 2);
            }
        }
    }

    @Test
    void mapleFeaturesPlaceTulipsAndLeafPiles() {
        class_3218 world = new TestWorld().world;
        class_2680 dirt = class_2246.field_10253.method_9564();
        fill(world, 0, 0, 31, 31, 63, dirt);
        class_2338 top = new class_2338(3, 64, 3);
        class_2338 covered = new class_2338(5, 64, 5);
        // top has the flower as its column's top block. covered has the same flower with a dirt
        // block on it, so only top is a column's top.
        world.method_8652(top, class_2246.field_10449.method_9564(), 2);
        world.method_8652(covered, class_2246.field_10449.method_9564(), 2);
        world.method_8652(covered.method_10084(), dirt, 2);
        // Returns true when the feature placed something. Here the flower at top became
        // class_2246.field_10048.
        assertTrue(place(world, "maple_poppy_replacement", new class_2338(0, 0, 0), class_3111.field_13603, 1L));
        assertTrue(world.method_8320(top).method_27852(class_2246.field_10048));
        assertTrue(world.method_8320(covered).method_27852(class_2246.field_10449)); // not the column's top block

        // Canopy piles: red leaves over half of the area, orange leaves below them over a quarter.
        class_3218 canopy = new TestWorld().world;
        // The floor is at y 63, so piles land at y 64. Red leaves at y 72 cover z 0 to 7, and
        // orange leaves at y 70 cover z 0 to 3 beneath them.
        fill(canopy, 0, 0, 15, 15, 63, dirt);
        fill(canopy, 0, 0, 15, 7, 72, ModBlocks.RED_AUTUMN_LEAVES.method_9564());
        fill(canopy, 0, 0, 15, 3, 70, ModBlocks.ORANGE_AUTUMN_LEAVES.method_9564());
        assertTrue(place(canopy, "maple_canopy_leaf_piles", new class_2338(0, 0, 0), class_3111.field_13603, 7L));
        int piles = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                class_2680 ground = canopy.method_8320(new class_2338(x, 64, z));
                if (!ground.method_26215()) {
                    piles++;
                    // Under orange cover (z below 4) a pile must be orange, and elsewhere red.
                    assertSame(z < 4 ? ModBlocks.ORANGE_MAPLE_LEAVES_PILE : ModBlocks.RED_MAPLE_LEAVES_PILE, ground.method_26204());
                    // No pile forms outside the leaf cover at z 8 to 15, and none is more than 3
                    // layers high.
                    assertTrue(z < 8 && ground.method_11654(class_2488.field_11518) <= 3);
                }
            }
        }
        // Of the 128 covered columns, between 4 and 39 get a pile, so some columns do and most do
        // not.
        assertTrue(piles > 3 && piles < 40, "piles: " + piles);
    }

    @Test
    void spicewoodStructureIsPlacedFromItsTemplate() {
        class_3218 world = new TestWorld().world;
        class_2680 log = ModBlocks.SPICEWOOD_LOG.method_9564();
        // The template (3x12x3): a three-log base row, a trunk, a layer of leaves on top.
        class_2338 src = new class_2338(500, 64, 500);
        // The base row runs along x at z + 1, and the trunk stands at x + 1, z + 1 for y 1 to 10.
        for (int i = 0; i < 3; i++) {
            world.method_8652(src.method_10069(i, 0, 1), log, 2);
        }
        for (int y = 1; y <= 10; y++) {
            world.method_8652(src.method_10069(1, y, 1), log, 2);
        }
        // The leaves are at y 75, which is src's 64 plus 11, across the 3x3 top.
        fill(world, 500, 500, 502, 502, 75, ModBlocks.SPICEWOOD_LEAVES.method_9564());
        class_3499 template = Launcher.server.method_27727().method_15091(SPICEWOOD_TEMPLATE);
        // The template is taken from the 3x12x3 box at src.
        template.method_15174(world, src, new class_2382(3, 12, 3), false, null);

        // Dirt ground with a pit beside the origin on each side.
        class_2680 dirt = class_2246.field_10253.method_9564();
        // Two dirt layers, at y 62 and 63, from -12 to 12 on both axes.
        fill(world, -12, -12, 12, 12, 62, dirt);
        fill(world, -12, -12, 12, 12, 63, dirt);
        class_2338 origin = new class_2338(0, 64, 0);
        // One pit on each of the four sides of the origin, in the y 63 layer.
        class_2338[] pits = {origin.method_10069(1, -1, 0), origin.method_10069(-1, -1, 0), origin.method_10069(0, -1, 1), origin.method_10069(0, -1, -1)};
        for (class_2338 pit : pits) {
            world.method_8650(pit, false);
        }
        SpicewoodStructureConfiguration config = new SpicewoodStructureConfiguration(SPICEWOOD_TEMPLATE);
        assertTrue(place(world, "spicewood_structure", origin, config, 3L));
        // The trunk's top log at origin + 10 and the leaves at + 11 show the template's base row
        // sits at the origin's height.
        assertTrue(world.method_8320(origin.method_10086(10)).method_27852(ModBlocks.SPICEWOOD_LOG));
        assertTrue(world.method_8320(origin.method_10086(11)).method_27852(ModBlocks.SPICEWOOD_LEAVES));
        int roots = 0;
        for (class_2338 pit : pits) {
            // A pit holds wood exactly when a log of the base row is above it. A three-wide row
            // has only its two ends over pits, whichever way it is turned.
            boolean rowAbove = world.method_8320(pit.method_10084()).method_27852(ModBlocks.SPICEWOOD_LOG);
            assertEquals(rowAbove, world.method_8320(pit).method_27852(ModBlocks.SPICEWOOD_WOOD));
            roots += rowAbove ? 1 : 0;
        }
        assertEquals(2, roots); // the base row ends got roots down into their pits

        assertFalse(place(world, "spicewood_structure", origin.method_10069(2, 0, 2), config, 3L)); // too close to the first
        assertFalse(place(world, "spicewood_structure", new class_2338(0, 80, 0), config, 3L)); // no dirt below
        assertFalse(place(world, "spicewood_structure", new class_2338(9, 64, 9),
                new SpicewoodStructureConfiguration(class_2960.method_60655("fabulous-furnished", "missing")), 3L)); // blank template
    }

    @Test
    void feldsparOreIsAddedToTheOverworld() {
        // Called here because this test reads the modification list and registries that the start
        // fills.
        Launcher.start();
        BiomeModifications.FeatureAddition ore = BiomeModifications.FEATURES.stream()
                .filter(a -> a.feature().equals(FeldsparWorldGen.FELDSPAR_ORE_PLACED)).findFirst().orElseThrow();
        assertEquals("fabulous-furnished:feldspar_ore", ore.feature().method_29177().toString());
        assertEquals(class_2893.class_2895.field_13176, ore.step());
        // The selector is tested with a lambda that matches one dimension id, so the overworld
        // passes and the nether does not.
        assertTrue(ore.selector().test(dim -> dim.equals(class_2960.method_60656("overworld"))));
        assertFalse(ore.selector().test(dim -> dim.equals(class_2960.method_60656("the_nether"))));
        // The placed feature its key names was loaded at start, bound to the configured feature of the same id.
        class_5455 registries = Launcher.server.method_30611();
        // The placed feature is read from the registry by the key's id. Its holder's value must be
        // the very object registered under the configured feature's key.
        class_6796 placed = registries.method_30530(class_7924.field_41245).method_10223(FeldsparWorldGen.FELDSPAR_ORE_PLACED.method_29177());
        assertSame(registries.method_30530(class_7924.field_41239).method_10223(FeldsparWorldGen.FELDSPAR_ORE_CONFIGURED.method_29177()),
                placed.comp_334().comp_349());
    }

    /** Random ticks on the sapling at pos until it is no longer one; its stage went to 1 on the way. */
    private static void growSapling(TestWorld t, class_2338 pos) {
        // Random ticks, at most 1000, until the stage leaves 0.
        for (int i = 0; i < 1000 && t.world.method_8320(pos).method_11654(class_2473.field_10641) == 0; i++) {
            t.world.randomTick(pos);
        }
        // After that the stage is 1, and further ticks, at most 1000 more, run until the block is
        // no longer a sapling. If it never grows, the loop ends quietly and the caller's block
        // checks fail.
        assertEquals(1, t.world.method_8320(pos).method_11654(class_2473.field_10641));
        for (int i = 0; i < 1000 && t.world.method_8320(pos).method_26204() instanceof class_2473; i++) {
            t.world.randomTick(pos);
        }
    }

    @Test
    void saplingsGrowTheirGrowersTrees() {
        TestWorld t = new TestWorld();
        // Dirt at y 63 from x -20 to 20 and z -6 to 6, with room for both trees 24 blocks apart.
        fill(t.world, -20, -6, 20, 6, 63, class_2246.field_10253.method_9564());
        class_2338 maple = new class_2338(-12, 64, 0);
        class_2338 spicewood = new class_2338(12, 64, 0);
        t.hold(ModBlocks.RED_MAPLE_SAPLING, 1);
        // Using the dirt's top face places the held sapling one block up, at maple.
        t.use(maple.method_10074(), class_2350.field_11036);
        t.hold(ModBlocks.SPICEWOOD_SAPLING, 1);
        t.use(spicewood.method_10074(), class_2350.field_11036);
        assertSame(ModBlocks.RED_MAPLE_SAPLING, t.world.method_8320(maple).method_26204());

        // The red maple: the data's five-log maple trunk under red maple leaves.
        growSapling(t, maple);
        // The trunk is logs from y 0 to 4, with red leaves at y 5 above it and at (2, 4, 0) beside
        // it.
        for (int y = 0; y < 5; y++) {
            assertSame(ModBlocks.MAPLE_LOG, t.world.method_8320(maple.method_10086(y)).method_26204());
        }
        assertSame(ModBlocks.RED_AUTUMN_LEAVES, t.world.method_8320(maple.method_10086(5)).method_26204());
        assertSame(ModBlocks.RED_AUTUMN_LEAVES, t.world.method_8320(maple.method_10069(2, 4, 0)).method_26204());

        // The spicewood: the template's ten-log trunk and its leaves, placed by the mod's structure feature.
        growSapling(t, spicewood);
        // Logs from y 0 to 9, then leaves at y 11. The block at y 10 is not checked.
        for (int y = 0; y < 10; y++) {
            assertSame(ModBlocks.SPICEWOOD_LOG, t.world.method_8320(spicewood.method_10086(y)).method_26204());
        }
        assertSame(ModBlocks.SPICEWOOD_LEAVES, t.world.method_8320(spicewood.method_10086(11)).method_26204());
    }

    @Test
    void aKeyNamingNothingFailsTheStart() throws Exception {
        // WithAnUnboundOre runs in a start of its own, so the failing start is kept apart from the
        // one the other tests share.
        TestWorld.runInOwnStart("", WithAnUnboundOre.class);
    }

    /** Runs in a start where a biome modification names a placed feature that no data defines. */
    public static final class WithAnUnboundOre implements Callable<Void> {
        @Override
        public Void call() {
            class_5321<class_6796> missing = class_5321.method_29179(class_7924.field_41245, class_2960.method_60655("fabulous-furnished", "missing_ore"));
            // The modification is added before the start, so the start meets the unbound key.
            BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176, missing);
            IllegalStateException failure = assertThrows(IllegalStateException.class, Launcher::start);
            // The message names the key and says it is used by a biome modification.
            assertEquals("Unbound key fabulous-furnished:missing_ore used by a biome modification", failure.getMessage());
            return null;
        }
    }

    @Test
    void biomeBuilderCopiesBirchAndPineTaigaPointsForTheModsForests() throws Exception {
        // The mixin method is private, so it is fetched by name and made accessible. It takes the
        // consumer to feed and returns a wrapping consumer.
        Method add = OverworldBiomeBuilderMixin.class.getDeclaredMethod("fabulousFurnished$addMapleForest", Consumer.class);
        add.setAccessible(true);
        List<Pair<class_6544.class_4762, class_5321<class_1959>>> added = new ArrayList<>();
        @SuppressWarnings("unchecked")
        Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> consumer =
                (Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>>) add.invoke(new OverworldBiomeBuilderMixin() { }, (Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>>) added::add);
        class_6544.class_4762 birchPoint = new class_6544.class_4762();
        class_6544.class_4762 pinePoint = new class_6544.class_4762();
        consumer.accept(Pair.of(birchPoint, class_1972.field_9412));
        consumer.accept(Pair.of(pinePoint, class_1972.field_35119));
        consumer.accept(Pair.of(new class_6544.class_4762(), FFBiomes.MAPLE_FOREST));
        // Each birch point is passed on and then repeated for the maple forest, and each pine
        // taiga point is repeated for the spicewood forest. An existing maple forest entry passes
        // through alone, so three inputs become five outputs.
        assertEquals(List.of(class_1972.field_9412, FFBiomes.MAPLE_FOREST, class_1972.field_35119, FFBiomes.SPICEWOOD_FOREST, FFBiomes.MAPLE_FOREST),
                added.stream().map(Pair::getSecond).toList());
        // The repeated entries reuse the same point object.
        assertSame(birchPoint, added.get(1).getFirst());
        assertSame(pinePoint, added.get(3).getFirst());
    }

    private static class_6880<class_1959> holder(class_5321<class_1959> key) {
        // Every holder gets the same biome settings, so only the key tells them apart.
        return new class_6880.class_6883<>(key, new class_1959(true, 0.7f));
    }

    @Test
    void biomeSourceRerollsBirchAndMapleByRegion() throws Exception {
        class_6880<class_1959> birch = holder(class_1972.field_9412);
        class_6880<class_1959> maple = holder(FFBiomes.MAPLE_FOREST);
        class_6880<class_1959> pine = holder(class_1972.field_35119);
        class_6880<class_1959> spicewood = holder(FFBiomes.SPICEWOOD_FOREST);
        class_6880<class_1959> plains = holder(class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("plains")));
        List<Pair<class_6544.class_4762, class_6880<class_1959>>> entries = new ArrayList<>();
        // The order matters: index 2 is the maple entry that is removed later.
        for (class_6880<class_1959> h : List.of(plains, birch, maple, pine, spicewood)) {
            entries.add(Pair.of(new class_6544.class_4762(), h));
        }
        MultiNoiseBiomeSourceMixin source = source(entries);
        Method reroll = MultiNoiseBiomeSourceMixin.class.getDeclaredMethod("fabulousFurnished$replaceBirchForest",
                int.class, int.class, int.class, class_6544.class_6552.class, CallbackInfoReturnable.class);
        reroll.setAccessible(true);
        // A sampler built from six simple functions of position, so its values, and with them the
        // region choice, vary smoothly across the grid.
        class_6544.class_6552 sampler = new class_6544.class_6552((x, y, z) -> Math.sin(x * 0.002), (x, y, z) -> Math.cos(z * 0.003),
                (x, y, z) -> 0.3, (x, y, z) -> -0.2, (x, y, z) -> 0.0, (x, y, z) -> Math.sin((x + z) * 0.001));
        int mapleCount = 0;
        int spicewoodCount = 0;
        int n = 0;
        // A 100 by 100 grid of positions 40 apart, from -2000 to 1960, so n ends at 10000.
        for (int qx = -2000; qx < 2000; qx += 40) {
            for (int qz = -2000; qz < 2000; qz += 40, n++) {
                class_6880<class_1959> fromBirch = call(reroll, source, qx, qz, sampler, birch);
                assertSame(fromBirch, call(reroll, source, qx, qz, sampler, maple)); // only the region decides
                mapleCount += fromBirch == maple ? 1 : 0;
                spicewoodCount += call(reroll, source, qx, qz, sampler, pine) == spicewood ? 1 : 0;
                // Biomes other than birch and pine come back unchanged.
                assertSame(plains, call(reroll, source, qx, qz, sampler, plains));
            }
        }
        // Between 80% and 97% of the cells, more than 8000 and fewer than 9700 of 10000, turn
        // birch into maple. The same bounds apply to pine turning into spicewood.
        assertTrue(mapleCount > n * 0.8 && mapleCount < n * 0.97, "maple regions: " + mapleCount + " of " + n);
        assertTrue(spicewoodCount > n * 0.8 && spicewoodCount < n * 0.97, "spicewood regions: " + spicewoodCount + " of " + n);

        entries.remove(2); // no maple forest in the biome list: birch stays birch
        assertSame(birch, call(reroll, source(entries), 0, 0, sampler, birch));
    }

    /** The mixin as applied to a biome source with these biomes: its invoker gives their list. */
    private static MultiNoiseBiomeSourceMixin source(List<Pair<class_6544.class_4762, class_6880<class_1959>>> entries) {
        return new MultiNoiseBiomeSourceMixin() {
            @Override
            protected class_6544.class_6547<class_6880<class_1959>> fabulousFurnished$parameters() {
                // The parameter list is built afresh from entries on each call, so later changes
                // to entries are seen.
                return new class_6544.class_6547<>(entries);
            }
        };
    }

    private static class_6880<class_1959> call(Method reroll, MultiNoiseBiomeSourceMixin source, int qx, int qz,
                                              class_6544.class_6552 sampler, class_6880<class_1959> result) throws Exception {
        // A cancellable callback already holding result as its return value. The method may set a
        // new one, and that value is read back.
        CallbackInfoReturnable<class_6880<class_1959>> cir = new CallbackInfoReturnable<>("getNoiseBiome", true, result);
        // y is fixed at 16 for every call.
        reroll.invoke(source, qx, 16, qz, sampler, cir);
        return cir.getReturnValue();
    }
}
