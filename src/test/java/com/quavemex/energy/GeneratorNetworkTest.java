/*
 * Builds small energy networks in a TestWorld and checks how a generator, fuelled through its
 * slot, powers linked switches, outlets and the devices behind them. Blocks sit in one row given
 * by at(), are linked with WrenchTest's link() helper, and are driven by empty-handed presses and
 * world ticks. Results are read from block-state properties, chat keys through last(), the world's
 * explosion and entity lists, and EnergyConnectionsData. One test takes a full network through
 * fuelling, switching on, shutdown and block removal; one covers loaded energy values, infinite
 * energy from fuel and from world settings, and a disabled system; one covers the outlet's fork
 * countdown.
 */
package com.quavemex.energy;

import static com.quavemex.energy.WrenchTest.at;
import static com.quavemex.energy.WrenchTest.last;
import static com.quavemex.energy.WrenchTest.link;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.block.CeilingFanBlock;
import com.quavemex.block.GeneratorBlock;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModernSwitchBlock;
import com.quavemex.block.OutletBlock;
import com.quavemex.block.TelevisionBlock;
import com.quavemex.block.WoodenLampBlock;
import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.data.EnergyWorldSettings;
import com.quavemex.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The generator's ticker feeds switches and outlets, which run fans, lights, lamps and televisions. */
class GeneratorNetworkTest {
    /**
     * Resolves a bare id such as "lava_bucket" to its item through the game's item registry, with
     * method_60656 building the identifier from the string.
     */
    static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60656(id));
    }

    /** An empty-handed use of the block. */
    static void press(TestWorld w, class_2338 pos) {
        // Clears the main hand first, because use() acts with whatever the player holds, as the
        // fork test shows, and earlier helpers such as wrench() leave items in it.
        w.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        w.use(pos, class_2350.field_11043);
    }

    /**
     * Reads one property from the block state currently at pos, so each assertion sees the state
     * after the latest tick or press.
     */
    static <T extends Comparable<T>> T get(TestWorld w, class_2338 pos, class_2769<T> property) {
        return w.world.method_8320(pos).method_11654(property);
    }

    @Test
    void generatorFeedsItsNetworkAndSwitchesItOffWhenItStops() {
        TestWorld w = new TestWorld();
        // Every second x position keeps the blocks apart in one row; the lamp stack takes x 8 and
        // the position above it.
        class_2338 gen = at(0), sw = at(2), out = at(4), fan = at(6), lamp = at(8), tv = at(10);
        w.place(ModBlocks.GENERATOR, gen, class_2350.field_11043);
        w.place(ModBlocks.MODERN_SWITCH, sw, class_2350.field_11043);
        w.place(ModBlocks.OUTLET, out, class_2350.field_11043);
        w.place(ModBlocks.CEILING_FAN_OAK, fan, class_2350.field_11043);
        w.place(ModBlocks.LAMP_OAK, lamp, class_2350.field_11043);
        w.place(ModBlocks.LAMP_OAK, lamp.method_10084(), class_2350.field_11043); // a stack linked at its bottom lamp
        w.place(ModBlocks.PLASMA_TV, tv, class_2350.field_11043);
        link(w, gen, sw);
        link(w, gen, out);
        link(w, sw, fan);
        link(w, out, lamp);
        link(w, out, tv);
        GeneratorBlockEntity g = (GeneratorBlockEntity) w.world.method_8321(gen);
        // Fuels the generator by putting a lava bucket straight into slot 0 of its fuel container,
        // with no player interaction.
        g.getFuelContainer().method_5447(0, new class_1799(item("lava_bucket")));

        // Pressed before any tick has burned the fuel, so the switch refuses with no_energy; the
        // press further down is the one that turns it on.
        press(w, sw);
        assertEquals("no_energy", last(w));
        w.tick(10);
        // Ten ticks burn the bucket and fill the store to MAX_ENERGY while the generator is still
        // off, and the slot is left holding class_1802.field_8550.
        assertEquals(GeneratorBlockEntity.MAX_ENERGY, g.getEnergy());
        assertTrue(g.getFuelContainer().method_5438(0).method_31574(class_1802.field_8550));
        // toggleEnabled turns the generator on here, and the later call with true turns it off
        // again, so each call flips the state.
        g.toggleEnabled(g.hasAvailableEnergy(w.world));
        w.tick(10);
        assertTrue(get(w, gen, GeneratorBlock.ACTIVE));
        // Once running, the generator has spent 2 energy over these 10 ticks, before any device is
        // switched on.
        assertEquals(GeneratorBlockEntity.MAX_ENERGY - 2, g.getEnergy());

        press(w, sw);
        // Pressing only the bottom lamp lights both lamps of the stack, since the link is held by
        // the bottom one.
        press(w, lamp);
        press(w, tv);
        assertTrue(get(w, sw, ModernSwitchBlock.SWITCH_ON));
        assertTrue(get(w, fan, CeilingFanBlock.LIT) && get(w, fan, CeilingFanBlock.SPINNING));
        assertTrue(get(w, lamp, WoodenLampBlock.LIT) && get(w, lamp.method_10084(), WoodenLampBlock.LIT));
        assertTrue(get(w, tv, TelevisionBlock.POWERED));

        // Turning the generator off must cut power along both the switch path and the outlet path
        // within the next ticks.
        g.toggleEnabled(true);
        w.tick(10);
        assertFalse(get(w, gen, GeneratorBlock.ACTIVE));
        assertFalse(get(w, fan, CeilingFanBlock.LIT) || get(w, fan, CeilingFanBlock.SPINNING));
        assertFalse(get(w, lamp, WoodenLampBlock.LIT) || get(w, lamp.method_10084(), WoodenLampBlock.LIT));
        // The television shows it is off through its CHANNEL property rather than through POWERED.
        assertEquals(TelevisionBlock.Channel.OFF, get(w, tv, TelevisionBlock.CHANNEL));

        EnergyConnectionsData data = EnergyConnectionsData.get(w.world);
        w.breakBlock(sw);
        w.breakBlock(tv);
        // Five links existed: breaking the switch drops generator to switch and switch to fan,
        // breaking the TV drops outlet to TV, leaving generator to outlet and outlet to lamp.
        assertEquals(2, data.getConnections().size());
        w.breakBlock(gen);
        // Breaking the generator removes generator to outlet, so only outlet to lamp stays, and
        // its fuel slot's content lands in the world as a dropped item entity.
        assertEquals(1, data.getConnections().size());
        assertTrue(w.world.entities.stream().anyMatch(e -> e instanceof class_1542 i && i.method_6983().method_31574(class_1802.field_8550)));
    }

    @Test
    void lowEnergyInfiniteEnergyAndTheSystemSwitchedOff() {
        TestWorld w = new TestWorld();
        class_2338 gen = at(0), sw = at(2), fan = at(4);
        // Places the player three blocks along z from the row of blocks; the low_energy check
        // below reads this player's chat.
        w.player.method_5814(0, 64, 3);
        w.place(ModBlocks.GENERATOR, gen, class_2350.field_11043);
        w.place(ModBlocks.MODERN_SWITCH, sw, class_2350.field_11043);
        w.place(ModBlocks.CEILING_FAN_OAK, fan, class_2350.field_11043);
        link(w, gen, sw);
        GeneratorBlockEntity g = (GeneratorBlockEntity) w.world.method_8321(gen);
        // Starts the generator from a saved compound instead of fuel: enabled, with 3401 energy.
        class_2487 saved = new class_2487();
        saved.method_10569("Energy", 3401);
        saved.method_10556("Enabled", true);
        g.method_58690(saved, w.world.method_30349());
        w.tick(20);
        // Twenty ticks spend 2 energy, bringing 3401 to 3399, and exactly one low_energy message
        // is sent in that span rather than one per tick.
        assertEquals(3399, g.getEnergy());
        assertEquals(1, w.player.chatMessages.stream().filter(m -> m.getString().endsWith("low_energy")).count());

        // A class_1802.field_8137 stack in the fuel slot makes the generator infinite and holds it
        // at MAX_ENERGY.
        g.getFuelContainer().method_5447(0, new class_1799(class_1802.field_8137));
        w.tick(10);
        assertTrue(g.isInfinite() && g.getEnergy() == GeneratorBlockEntity.MAX_ENERGY);
        // Emptying the slot ends that: within 10 ticks the generator is disabled and its block is
        // no longer ACTIVE.
        g.getFuelContainer().method_5447(0, class_1799.field_8037);
        w.tick(10);
        assertFalse(g.isEnabled() || get(w, gen, GeneratorBlock.ACTIVE));

        EnergyWorldSettings settings = EnergyWorldSettings.get(w.world);
        try {
            // The world-wide infinite setting re-enables and activates the generator with no fuel
            // at all and fills it to MAX_ENERGY.
            settings.setInfiniteEnergy(true);
            w.tick(10);
            assertTrue(g.isEnabled() && get(w, gen, GeneratorBlock.ACTIVE));
            assertEquals(GeneratorBlockEntity.MAX_ENERGY, g.getEnergy());
            // With the energy system off the generator goes inactive, the fan lights from a plain
            // press with no power, and pressing the generator only answers system_disabled.
            settings.setEnergySystemEnabled(false);
            w.tick(10);
            assertFalse(get(w, gen, GeneratorBlock.ACTIVE));
            press(w, fan);
            assertTrue(get(w, fan, CeilingFanBlock.LIT));
            press(w, gen);
            assertEquals("system_disabled", last(w));
        } finally {
            // Runs whether or not an assertion failed, putting infinite energy back off and the
            // system back on in the settings object that EnergyWorldSettings.get returned.
            settings.setInfiniteEnergy(false);
            settings.setEnergySystemEnabled(true);
        }
    }

    @Test
    void forkInTheOutletEndsInAnExplosion() {
        TestWorld w = new TestWorld();
        class_2338 out = at(0);
        w.place(ModBlocks.OUTLET, out, class_2350.field_11043);
        // Holding a single fork and using the outlet inserts it: STAGE becomes 1 and the held
        // stack is used up.
        class_1799 fork = w.hold(ModItems.FORK, 1);
        w.use(out, class_2350.field_11043);
        assertEquals(1, get(w, out, OutletBlock.STAGE));
        assertTrue(fork.method_7960());
        // An empty-handed press at stage 1 pulls the fork back out, resets STAGE to 0 and drops
        // the fork as an item entity.
        press(w, out);
        assertEquals(0, get(w, out, OutletBlock.STAGE));
        assertTrue(w.world.entities.stream().anyMatch(e -> e instanceof class_1542 i && i.method_6983().method_31574(ModItems.FORK)));

        w.hold(ModItems.FORK, 1);
        w.use(out, class_2350.field_11043);
        // With the fork left in for 300 ticks, the countdown reaches stage 2.
        w.tick(300);
        assertEquals(2, get(w, out, OutletBlock.STAGE));
        // Too late to pull it: the warning goes to the action bar, the countdown goes on.
        press(w, out);
        assertEquals("message.fabulous-furnished.outlet.too_late", ((class_5250) w.player.actionBarMessages.get(0)).getKey());
        w.tick(300);
        // Another 300 ticks reach stage 3, and 5 more set off a single explosion that leaves the
        // outlet's position empty.
        assertEquals(3, get(w, out, OutletBlock.STAGE));
        w.tick(5);
        assertEquals(1, w.world.explosions.size());
        assertTrue(w.world.method_8320(out).method_26215());
    }
}
