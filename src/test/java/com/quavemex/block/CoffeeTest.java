/*
 * Tests the coffee machine through its block state and the cup and jar blocks and items around it.
 * The machine takes an empty jar, starts brewing when class_1802.field_8116 is used on it, moves
 * STAGE forward over ticks and ends with HAS_COFFEE set; a held cup or an empty hand then takes
 * the coffee out. The second test fills, drinks and picks up placed cups and jars, then drinks a
 * held cup as a normal and as a creative player. Steps run in order and rely on the inventory left
 * by earlier ones.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/** The coffee machine brews from a jar and cocoa over ticks; cups and jars are filled, drunk and picked up. */
class CoffeeTest {
    /**
     * One use with field_8116 sets stage 1, 399 ticks reach stage 4 and 101 more, 500 in all,
     * finish; the caller reads the final state from the return.
     */
    private static class_2680 brew(TestWorld t, class_2338 pos) {
        t.hold(class_1802.field_8116, 1);
        t.use(pos, class_2350.field_11035);
        assertEquals(1, t.world.method_8320(pos).method_11654(CoffeeMachineBlock.STAGE));
        t.tick(399);
        assertEquals(4, t.world.method_8320(pos).method_11654(CoffeeMachineBlock.STAGE));
        t.tick(101);
        return t.world.method_8320(pos);
    }

    @Test
    void machineBrewsAndFillsCupAndJar() {
        TestWorld t = new TestWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        t.place(ModBlocks.COFFEE_MACHINE, pos, class_2350.field_11043);
        // Putting the empty jar in sets HAS_JAR and takes it out of the hand.
        t.hold(ModBlocks.EMPTY_COFFEE_GLASS_JAR, 1);
        t.use(pos, class_2350.field_11035);
        assertTrue(t.world.method_8320(pos).method_11654(CoffeeMachineBlock.HAS_JAR));
        assertTrue(t.player.method_6047().method_7960());

        class_2680 done = brew(t, pos);
        // Stage 5 with HAS_COFFEE is the finished state that a cup or an empty hand takes from.
        assertEquals(5, done.method_11654(CoffeeMachineBlock.STAGE));
        assertTrue(done.method_11654(CoffeeMachineBlock.HAS_COFFEE));
        t.hold(ModBlocks.EMPTY_COFFEE_CUP, 1);
        // An empty cup takes the coffee: one filled cup is carried and the stage resets to 0,
        // while the jar stays in, so the next brew needs no new jar.
        t.use(pos, class_2350.field_11035);
        assertEquals(1, CabinetTest.carried(t, ModBlocks.COFFEE_CUP.method_8389()));
        assertEquals(0, t.world.method_8320(pos).method_11654(CoffeeMachineBlock.STAGE));

        brew(t, pos);
        // With an empty hand the use takes the filled jar out instead, clearing HAS_JAR.
        t.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        t.use(pos, class_2350.field_11035);
        assertEquals(1, CabinetTest.carried(t, ModBlocks.COFFEE_GLASS_JAR.method_8389()));
        assertTrue(!t.world.method_8320(pos).method_11654(CoffeeMachineBlock.HAS_JAR));

        // A filled jar put in keeps its coffee and comes back filled.
        t.player.method_31548().method_5448();
        t.hold(ModBlocks.COFFEE_GLASS_JAR, 1);
        t.use(pos, class_2350.field_11035);
        assertTrue(t.world.method_8320(pos).method_11654(CoffeeMachineBlock.HAS_COFFEE));
        // A second use takes the jar back out, still counted as a filled COFFEE_GLASS_JAR.
        t.use(pos, class_2350.field_11035);
        assertEquals(1, CabinetTest.carried(t, ModBlocks.COFFEE_GLASS_JAR.method_8389()));
    }

    @Test
    void cupsAndJarsFilledDrunkAndPickedUp() {
        TestWorld t = new TestWorld();
        class_2338 cup = new class_2338(0, 64, 0);
        t.place(ModBlocks.EMPTY_COFFEE_CUP, cup, class_2350.field_11043);
        // Using a filled jar on an empty placed cup fills the cup and leaves one empty jar in the
        // inventory.
        t.hold(ModBlocks.COFFEE_GLASS_JAR, 1);
        t.use(cup, class_2350.field_11036);
        assertEquals(ModBlocks.COFFEE_CUP, t.world.method_8320(cup).method_26204());
        assertEquals(1, CabinetTest.carried(t, ModBlocks.EMPTY_COFFEE_GLASS_JAR.method_8389()));

        // Clearing the inventory makes the next use an empty-hand one, which drinks the placed
        // cup.
        t.player.method_31548().method_5448();
        t.use(cup, class_2350.field_11036); // drink the placed cup
        // Drinking gives the class_1294.field_5922 effect and turns the placed cup back to empty.
        assertNotNull(t.player.method_6112(class_1294.field_5922));
        assertEquals(ModBlocks.EMPTY_COFFEE_CUP, t.world.method_8320(cup).method_26204());

        // A sneaking use removes the placed cup, leaving class_2246.field_10124, and gives one
        // empty cup item.
        t.player.method_5660(true);
        t.use(cup, class_2350.field_11036);
        assertEquals(class_2246.field_10124, t.world.method_8320(cup).method_26204());
        assertEquals(1, CabinetTest.carried(t, ModBlocks.EMPTY_COFFEE_CUP.method_8389()));
        class_2338 jar = new class_2338(2, 64, 0);
        t.world.method_8652(jar, ModBlocks.COFFEE_GLASS_JAR.method_9564(), 3);
        t.player.method_31548().method_5448(); // the picked-up cup went to the hand
        // The sneaking use on the placed jar picks it up as one filled jar.
        t.use(jar, class_2350.field_11036);
        assertEquals(1, CabinetTest.carried(t, ModBlocks.COFFEE_GLASS_JAR.method_8389()));
        t.player.method_5660(false);

        t.player.method_31548().method_5448();
        // Food is set to 10 so a single drink can be measured: 32 ticks of use finish it and add
        // 1, giving 11, and the held stack becomes an empty cup.
        t.player.foodLevel = 10;
        t.hold(ModBlocks.COFFEE_CUP, 1);
        t.player.field_13974.method_14256(t.player, t.world, t.player.method_6047(), class_1268.field_5808);
        t.tick(32);
        assertEquals(11, t.player.foodLevel);
        assertEquals(ModBlocks.EMPTY_COFFEE_CUP.method_8389(), t.player.method_6047().method_7909());

        // A creative player keeps the cup and gets no empty one besides.
        t.player.method_31549().field_7477 = true;
        t.hold(ModBlocks.COFFEE_CUP, 1);
        t.player.field_13974.method_14256(t.player, t.world, t.player.method_6047(), class_1268.field_5808);
        t.tick(32);
        t.player.method_31549().field_7477 = false;
        // Food still rises from 11 to 12 in creative.
        assertEquals(12, t.player.foodLevel);
        assertEquals(0, CabinetTest.carried(t, ModBlocks.EMPTY_COFFEE_CUP.method_8389()));
    }
}
