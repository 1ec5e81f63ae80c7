/*
 * Runs several small furniture blocks through a TestWorld, checking state properties, block entity
 * contents, carried items and drops after uses. Shelves take items into slots chosen by the
 * clicked quadrant, and sneaking returns them. The plant pot fills, ages under random ticks,
 * yields a harvest and gives the plant back. The sink opens, shows a particle in a client world
 * and fills a bucket. The laptop cycles screens, books pile and turn, and the paper bin takes one
 * item. The gnome varies and reacts to uses, the wall clock ticks near the player, and the
 * television follows the weather.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.block.entity.ShelvesBlockEntity;
import com.quavemex.data.EnergyWorldSettings;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import net.minecraft.class_6880;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Shelves, small plant pot, kitchen sink, laptop, stacked books, paper bin, garden gnome, wall clock, television. */
class SmallFurnitureTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    private static void emptyHand(TestWorld t) {
        t.player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    private static class_2680 state(TestWorld t) {
        return t.world.method_8320(POS);
    }

    @Test
    void shelvesSlotsByQuadrantAndSneak() {
        TestWorld t = new TestWorld();
        t.place(ModBlocks.OAK_SHELVES, POS, class_2350.field_11043); // front faces south; its left is east
        ShelvesBlockEntity shelves = (ShelvesBlockEntity) t.world.method_8321(POS);
        t.hold(class_1802.field_8695, 5);
        // Seen from the front, x 0.8 lies on the left (east) half and y 64.8 on the upper half of
        // the face at z 1.0. That quadrant is slot 0, and the whole stack of five goes in, leaving
        // the hand empty.
        t.useAt(POS, class_2350.field_11035, new class_243(0.8, 64.8, 1.0));
        assertEquals(5, shelves.getItem(0).method_7947());
        assertTrue(t.player.method_6047().method_7960());
        t.hold(class_1802.field_8687, 1);
        // The opposite quadrant, right and lower, maps to slot 3.
        t.useAt(POS, class_2350.field_11035, new class_243(0.2, 64.2, 1.0));
        assertEquals(class_1802.field_8687, shelves.getItem(3).method_7909());
        t.useAt(POS, class_2350.field_11035, new class_243(0.8, 64.8, 1.0)); // empty hand takes slot 0 back
        assertTrue(!shelves.hasItem(0));
        assertEquals(5, CabinetTest.carried(t, class_1802.field_8695));

        // The inventory is cleared before each sneak use, so the carried counts only show what the
        // shelf gives back.
        t.player.method_31548().method_5448();
        t.player.method_5660(true);
        t.use(POS, class_2350.field_11035); // sneak: everything back
        // A value of -1 means no slot is occupied.
        assertEquals(-1, shelves.getLastOccupiedSlot());
        assertEquals(1, CabinetTest.carried(t, class_1802.field_8687));
        t.player.method_31548().method_5448();
        t.player.method_31548().method_5447(2, new class_1799(class_1802.field_8477, 3));
        t.use(POS, class_2350.field_11035); // sneak on an empty shelf: one of each of the first four slots
        assertEquals(class_1802.field_8477, shelves.getItem(2).method_7909());
        // Only one item leaves inventory slot 2, taking it from 3 to 2, and it lands in the
        // shelf's slot 2.
        assertEquals(2, t.player.method_31548().method_5438(2).method_7947());
    }

    @Test
    void plantPotPlantsAgesHarvestsAndGivesBack() {
        TestWorld t = new TestWorld();
        t.place(ModBlocks.SMALL_PLANT_POT, POS, class_2350.field_11043);
        t.hold(class_1802.field_16998, 2);
        t.use(POS, class_2350.field_11036);
        assertTrue(state(t).method_11654(SmallPlantPotBlock.FILLED));
        SmallPlantPotBlockEntity pot = (SmallPlantPotBlockEntity) t.world.method_8321(POS);
        // Filling the pot takes one of the two held items.
        assertEquals(1, t.player.method_6047().method_7947());

        emptyHand(t);
        t.use(POS, class_2350.field_11036); // age 0: nothing to harvest
        assertTrue(CabinetTest.drops(t).isEmpty());
        for (int i = 0; i < 4; i++) t.world.randomTick(POS);
        assertEquals(3, pot.getPlantAge());
        t.use(POS, class_2350.field_11036);
        // Index 1 of the world's entity list is read as the harvest's item entity, so this depends
        // on the order entities were added. The count varies, so both 2 and 3 are accepted.
        int harvested = ((class_1542) t.world.entities.get(1)).method_6983().method_7947();
        assertTrue(harvested == 2 || harvested == 3, "harvested " + harvested);
        // Harvesting sets the age back to 1 rather than 0.
        assertEquals(1, pot.getPlantAge());

        t.player.method_5660(true);
        t.use(POS, class_2350.field_11036);
        assertTrue(!state(t).method_11654(SmallPlantPotBlock.FILLED));
        assertTrue(pot.getPlant().method_7960());
        // There are two drops in all: the earlier harvest and the plant given back by the sneaking
        // use.
        assertEquals(2, CabinetTest.drops(t).size());
    }

    @Test
    void sinkLaptopBooksAndPaperBin() {
        TestWorld t = new TestWorld();
        t.place(ModBlocks.KITCHEN_SINK_MARBLE_OAK, POS, class_2350.field_11043);
        emptyHand(t);
        t.use(POS, class_2350.field_11036);
        assertTrue(state(t).method_11654(KitchenSinkBlock.OPEN));
        // The sink's current server state is copied into this client world before each display
        // tick, which then reads it at POS.
        class_638 client = new class_638(Launcher.server.method_3772(), Launcher.server.method_30611());
        client.method_8652(POS, state(t), 3);
        client.randomBlockDisplayTick(POS);
        assertEquals(1, client.particles.size());
        assertEquals(class_2398.field_11232, client.particles.get(0).effect());
        t.hold(class_1802.field_8550, 1);
        t.use(POS, class_2350.field_11036);
        // Using the held item on the open sink yields one water bucket (field_8705), and the sink
        // stays open.
        assertEquals(1, CabinetTest.carried(t, class_1802.field_8705));
        assertTrue(state(t).method_11654(KitchenSinkBlock.OPEN));
        emptyHand(t);
        t.use(POS, class_2350.field_11036);
        assertTrue(!state(t).method_11654(KitchenSinkBlock.OPEN));
        client.method_8652(POS, state(t), 3);
        client.randomBlockDisplayTick(POS);
        // The particle list is not cleared, so a size still at 1 means the closed sink added no
        // particle.
        assertEquals(1, client.particles.size());

        class_2338 laptop = new class_2338(2, 64, 0);
        t.place(ModBlocks.LAPTOP, laptop, class_2350.field_11043);
        emptyHand(t);
        int[] screens = new int[5];
        for (int i = 0; i < 5; i++) {
            t.use(laptop, class_2350.field_11036);
            screens[i] = t.world.method_8320(laptop).method_11654(LaptopBlock.SCREEN);
        }
        // Screens cycle 1 to 4 and wrap back to 1, never returning to 0 by a plain use. Only the
        // sneaking use below sets 0.
        assertEquals("[1, 2, 3, 4, 1]", java.util.Arrays.toString(screens));
        t.player.method_5660(true);
        t.use(laptop, class_2350.field_11036);
        assertEquals(0, t.world.method_8320(laptop).method_11654(LaptopBlock.SCREEN));

        class_2338 books = new class_2338(4, 64, 0);
        t.player.method_5660(false);
        t.place(ModBlocks.STACKED_BOOKS, books, class_2350.field_11043);
        t.hold(ModBlocks.STACKED_BOOKS, 2);
        t.use(books, class_2350.field_11036);
        t.use(books, class_2350.field_11036);
        // Two uses with the held pile bring BOOKS to 2. One sneaking use then takes a book off and
        // drops it as a single stacked-books item.
        assertEquals(2, t.world.method_8320(books).method_11654(StackedBooksBlock.BOOKS));
        t.player.method_5660(true);
        t.use(books, class_2350.field_11036);
        assertEquals(1, t.world.method_8320(books).method_11654(StackedBooksBlock.BOOKS));
        assertEquals(java.util.List.of(ModBlocks.STACKED_BOOKS.method_8389()), CabinetTest.drops(t));
        t.world.method_8652(books, t.world.method_8320(books).method_11657(StackedBooksBlock.BOOKS, 3), 3);
        // The player is still sneaking here, so a pile set to 3 turns vertical instead of losing a
        // book.
        t.use(books, class_2350.field_11036); // a full pile turns instead
        assertTrue(t.world.method_8320(books).method_11654(StackedBooksBlock.VERTICAL));
        t.player.method_5660(false);

        class_2338 bin = new class_2338(6, 64, 0);
        t.place(ModBlocks.PAPER_BIN, bin, class_2350.field_11043);
        class_1799 paper = t.hold(class_1802.field_8695, 5);
        t.use(bin, class_2350.field_11036);
        // The bin takes one item from the held stack of five.
        assertEquals(4, paper.method_7947());

        // With a full inventory the sink's water bucket is dropped, not lost.
        emptyHand(t);
        // The sink was closed above, so this empty-hand use opens it again before the bucket is
        // used.
        t.use(POS, class_2350.field_11036);
        // All 36 slots are filled with full stacks. With two items held, one remains after
        // filling, which leaves no place for the filled bucket.
        for (int i = 0; i < 36; i++) t.player.method_31548().method_5447(i, new class_1799(class_1802.field_8695, 64));
        t.hold(class_1802.field_8550, 2);
        t.use(POS, class_2350.field_11036);
        assertTrue(CabinetTest.drops(t).contains(class_1802.field_8705));
    }

    @Test
    void gnomeVariantsPhrasesAndRolls() {
        TestWorld t = new TestWorld();
        Set<GardenGnomeBlock.Variant> variants = new HashSet<>();
        for (int x = 0; x < 20; x++) {
            t.place(ModBlocks.GARDEN_GNOME, new class_2338(x * 8, 70, 50), class_2350.field_11043);
            variants.add(t.world.method_8320(new class_2338(x * 8, 70, 50)).method_11654(GardenGnomeBlock.VARIANT));
        }
        // Twenty placements eight blocks apart must show more than one variant, since a single
        // variant would mean no variation.
        assertTrue(variants.size() > 1);

        // Fills y 63 under a 7 by 7 area around POS, so the 5 by 5 area checked for spawned gnomes
        // has a floor.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                t.world.method_8652(new class_2338(x, 63, z), class_2246.field_10161.method_9564(), 3);
            }
        }
        t.place(ModBlocks.GARDEN_GNOME, POS, class_2350.field_11043);
        emptyHand(t);
        // Four hundred uses give the varying outcomes checked below many chances to appear, and
        // each use must post exactly one phrase message.
        for (int i = 0; i < 400; i++) t.use(POS, class_2350.field_11035);
        assertEquals(400, t.player.chatMessages.stream().filter(m -> ((class_5250) m).getKey().startsWith("block.fabulous-furnished.garden_gnome.phrase.")).count());
        long gnomes = 0;
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // The count includes the gnome at POS itself, so more than one means at least one
                // more gnome appeared around it.
                gnomes += t.world.method_8320(new class_2338(x, 64, z)).method_27852(ModBlocks.GARDEN_GNOME) ? 1 : 0;
            }
        }
        assertTrue(gnomes > 1, "gnomes spawned around");
        // Each of these two checks accepts either of two effects, as does the gift check with its
        // four items.
        assertTrue(t.player.method_6112(class_1294.field_5904) != null || t.player.method_6112(class_1294.field_5926) != null);
        assertTrue(t.player.method_6112(class_1294.field_5902) != null || t.player.method_6112(class_1294.field_5911) != null);
        assertTrue(CabinetTest.drops(t).stream().anyMatch(i -> i == class_1802.field_8477 || i == class_1802.field_8687
                || i == class_1802.field_8695 || i == class_1802.field_8229), "a gift");
    }

    @Test
    void wallClockTicksAndTelevisionFollowsWeather() {
        TestWorld t = new TestWorld();
        t.player.method_5814(0.5, 64, 2.5);
        t.place(ModBlocks.OAK_WALL_CLOCK, POS, class_2350.field_11043);
        t.world.method_8652(POS.method_10069(1, 0, 0), ModBlocks.OAK_WALL_CLOCK.method_9564(), 3); // onBlockAdded starts it
        t.world.sounds.clear();
        t.tick(40);
        // While the player stands two blocks away, 40 ticks give four ticking sounds.
        assertEquals(4, t.world.sounds.stream().filter(s -> s.sound() == class_3417.field_15204.comp_349()).count());
        t.player.method_5814(0.5, 64, 20.5);
        t.tick(40);
        // The sound list is not cleared, so the count still at 4 means nothing played with the
        // player 18 blocks further off. Both clocks still have a scheduled tick, so they keep
        // running.
        assertEquals(4, t.world.sounds.stream().filter(s -> s.sound() == class_3417.field_15204.comp_349()).count());
        assertEquals(2, t.world.scheduledTicks.size());

        class_2338 tv = new class_2338(3, 64, 0);
        EnergyWorldSettings energy = EnergyWorldSettings.get(t.world); // the server's setting, shared by all tests
        // With the energy system off, the television works without power. The finally block turns
        // it back on so later tests see it enabled.
        energy.setEnergySystemEnabled(false);
        try {
            t.place(ModBlocks.WOODEN_RUSTIC_OAK_TV, tv, class_2350.field_11043);
            emptyHand(t);
            t.use(tv, class_2350.field_11035);
            // The first use switches the set on, to CLEAR under clear weather.
            assertEquals(TelevisionBlock.Channel.CLEAR, t.world.method_8320(tv).method_11654(TelevisionBlock.CHANNEL));
            t.world.raining = true;
            t.tick(10);
            assertEquals(TelevisionBlock.Channel.RAIN, t.world.method_8320(tv).method_11654(TelevisionBlock.CHANNEL));
            t.world.biome = class_6880.method_40223(new class_1959(true, 0.0f));
            t.tick(10);
            // A biome built with true and 0.0 turns the rain channel into SNOW. Thunder then wins
            // over both rain and snow.
            assertEquals(TelevisionBlock.Channel.SNOW, t.world.method_8320(tv).method_11654(TelevisionBlock.CHANNEL));
            t.world.thundering = true;
            t.tick(10);
            assertEquals(TelevisionBlock.Channel.THUNDER, t.world.method_8320(tv).method_11654(TelevisionBlock.CHANNEL));
            t.use(tv, class_2350.field_11035);
            // Another use switches it OFF from any channel.
            assertEquals(TelevisionBlock.Channel.OFF, t.world.method_8320(tv).method_11654(TelevisionBlock.CHANNEL));
        } finally {
            energy.setEnergySystemEnabled(true);
        }
    }
}
