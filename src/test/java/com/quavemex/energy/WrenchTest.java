/*
 * Drives the wrench through sneaking uses and checks the answer key each use leaves in chat:
 * selecting a source, linking it to a target, and the refusals for wrong pairs, duplicates,
 * cleared or expired selections and full switches or generators. Links are stored in
 * EnergyConnectionsData, which is also saved and loaded back for comparison. The static helpers
 * at, last, wrench and link are shared with GeneratorNetworkTest, and link asserts both of its
 * steps, so any failed link stops the calling test. A non-sneaking wrench use on a garden gnome is
 * checked on its own.
 */
package com.quavemex.energy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.block.GardenGnomeBlock;
import com.quavemex.block.ModBlocks;
import com.quavemex.item.ModItems;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

/** The wrench selects energy blocks and links them within the limits; it also turns gnomes. */
class WrenchTest {
    /**
     * All test blocks sit at y 64, z 0, so x alone picks a position; callers space devices two
     * apart.
     */
    static class_2338 at(int x) {
        return new class_2338(x, 64, 0);
    }

    /** The last chat message's key without "message.fabulous-furnished.energy.". */
    static String last(TestWorld w) {
        String key = ((class_5250) w.lastMessage()).getKey();
        // Keeps what follows the last dot, so "message.fabulous-furnished.energy.link_success"
        // becomes "link_success"; a key with no dot comes back whole.
        return key.substring(key.lastIndexOf('.') + 1);
    }

    /** A sneaking use of the wrench on the block (sneaking skips the block's own use); the answer. */
    static String wrench(TestWorld w, class_2338 pos) {
        // Sneaking is turned off again after the use, so later presses reach the block's own use.
        w.player.method_5660(true);
        w.hold(ModItems.WRENCH, 1);
        w.use(pos, class_2350.field_11036);
        w.player.method_5660(false);
        return last(w);
    }

    static void link(TestWorld w, class_2338 source, class_2338 target) {
        // The first use must select the source and the second must link it; any other answer fails
        // the test at once.
        assertEquals("block_selected", wrench(w, source));
        assertEquals("link_success", wrench(w, target));
    }

    @Test
    void wrenchLinksByTheRulesAndTheLinksAreSaved() {
        TestWorld w = new TestWorld();
        class_2338 gen = at(0), sw = at(2), out = at(4), fan = at(6), lamp = at(8), out2 = at(10);
        w.place(ModBlocks.GENERATOR, gen, class_2350.field_11043);
        w.place(ModBlocks.MODERN_SWITCH, sw, class_2350.field_11043);
        w.place(ModBlocks.OUTLET, out, class_2350.field_11043);
        w.place(ModBlocks.CEILING_FAN_OAK, fan, class_2350.field_11043);
        w.place(ModBlocks.LAMP_OAK, lamp, class_2350.field_11043);
        w.place(ModBlocks.LAMP_OAK, lamp.method_10084(), class_2350.field_11043);
        w.place(ModBlocks.OUTLET, out2, class_2350.field_11043);

        // With nothing selected, a fan cannot start a link.
        assertEquals("select_first", wrench(w, fan));
        wrench(w, gen);
        // With the generator selected, a fan is refused with generator_only_switch.
        assertEquals("generator_only_switch", wrench(w, fan));
        link(w, gen, sw);
        link(w, gen, out);
        link(w, sw, fan);
        link(w, out, lamp);
        wrench(w, gen);
        assertEquals("connection_exists", wrench(w, sw));
        wrench(w, out);
        // With the outlet selected, the fan, already linked from the switch, is refused with
        // could_not_link.
        assertEquals("could_not_link", wrench(w, fan));
        // The lamp above the linked one is in the same stack.
        wrench(w, out2);
        assertEquals("connection_exists", wrench(w, lamp.method_10084()));
        wrench(w, sw);
        // Using the wrench again on the block it has just selected clears the selection.
        assertEquals("selection_cleared", wrench(w, sw));
        wrench(w, sw);
        // 601 ticks after the switch is selected the selection has run out, so the next use
        // reports expiry instead of linking.
        w.tick(601);
        assertEquals("selection_expired", wrench(w, fan));

        EnergyConnectionsData data = EnergyConnectionsData.get(w.world);
        // Connections keep the order in which they were made and name each block by its id string;
        // the lamp stack is recorded through its bottom lamp as lamp_off_oak.
        assertEquals(List.of(new Connection("generator", gen, "modern_switch", sw), new Connection("generator", gen, "outlet", out),
                new Connection("modern_switch", sw, "oak_ceiling_fan", fan), new Connection("outlet", out, "lamp_off_oak", lamp)),
                data.getConnections());
        // Saves the world's persistent data so the saved map holds the ff_energy_connections
        // compound, then loads that compound back, with null as the second argument, and expects
        // the same list.
        w.world.method_17983().method_125();
        assertEquals(data.getConnections(), EnergyConnectionsData.load(
                w.world.method_17983().saved.get("ff_energy_connections"), null).getConnections());
    }

    @Test
    void linkLimitsAndTheOverloadExplosion() {
        TestWorld w = new TestWorld();
        class_2338 gen = at(0);
        w.place(ModBlocks.GENERATOR, gen, class_2350.field_11043);
        // Each switch at x 1 to 11 gets a ceiling light two blocks above it.
        for (int i = 1; i <= 11; i++) {
            w.place(ModBlocks.MODERN_SWITCH, at(i), class_2350.field_11043);
            w.place(ModBlocks.CEILING_LIGHT_OAK, at(i).method_10086(2), class_2350.field_11043);
        }
        for (int i = 1; i <= 10; i++) {
            // Switch 1 takes ten lights and the eleventh is refused with switch_full, so ten
            // targets fill a switch.
            link(w, at(1), at(i).method_10086(2));
        }
        wrench(w, at(1));
        assertEquals("switch_full", wrench(w, at(11).method_10086(2)));

        for (int i = 1; i <= 8; i++) {
            // The generator takes switches 1 to 8; linking switch 9 is then refused.
            link(w, gen, at(i));
        }
        // Four attempts in a row answer generator_full; the fifth overloads instead, blowing up
        // the generator with power 4 centred at x 0.5, removing the block and every connection
        // from it.
        for (int i = 0; i < 4; i++) {
            wrench(w, gen);
            assertEquals("generator_full", wrench(w, at(9)));
        }
        wrench(w, gen);
        assertEquals("generator_overload", wrench(w, at(9)));
        class_1937.Explosion boom = w.world.explosions.get(0);
        assertEquals(4.0f, boom.power());
        assertEquals(0.5, boom.x());
        assertTrue(w.world.method_8320(gen).method_26215());
        assertTrue(EnergyConnectionsData.get(w.world).getConnectionsFrom(gen).isEmpty());
    }

    @Test
    void wrenchCyclesTheGnome() {
        TestWorld w = new TestWorld();
        w.place(ModBlocks.GARDEN_GNOME, at(0), class_2350.field_11043);
        GardenGnomeBlock.Variant before = w.world.method_8320(at(0)).method_11654(GardenGnomeBlock.VARIANT);
        class_1799 wrench = w.hold(ModItems.WRENCH, 1);
        w.use(at(0), class_2350.field_11043);
        GardenGnomeBlock.Variant[] all = GardenGnomeBlock.Variant.values();
        // A plain, non-sneaking wrench use moves the gnome to the next variant, wrapping from the
        // last back to the first; it also costs the wrench 1 damage and plays a sound.
        assertEquals(all[(before.ordinal() + 1) % all.length], w.world.method_8320(at(0)).method_11654(GardenGnomeBlock.VARIANT));
        assertEquals(1, wrench.method_7919());
        assertNotEquals(0, w.world.sounds.size());
    }
}
