/*
 * Opens the generator's menu by having the player use the block, then drives its screen with
 * clicks at background coordinates. It checks both the client menu and the server state. The world
 * holds a generator linked to a switch and an outlet, and the switch is linked to a lit ceiling
 * fan, so unlinking the switch shows up as the fan going out. click turns background coordinates
 * into screen coordinates for the centred 176 by 166 background. tick runs the server eleven times
 * so synced values reach the menu. A second test checks that a display tick adds one smoke
 * particle only while the block is active.
 */
package com.quavemex.energy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.block.CeilingFanBlock;
import com.quavemex.block.GeneratorBlock;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.block.entity.GeneratorMenu;
import com.quavemex.client.screen.GeneratorScreen;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1937;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Loopback;

/** The generator's menu opens on the connected client, syncs its values, and its screen toggles, unlinks and locates. */
class GeneratorMenuTest {
    /**
     * The four blocks sit two apart along x, so none of them overlap.
     */
    private static final class_2338 GEN = new class_2338(-300, 64, 0), SW = GEN.method_10069(2, 0, 0), OUT = GEN.method_10069(4, 0, 0),
            FAN = GEN.method_10069(6, 0, 0);

    /** A left click on the generator screen at a point of its background. */
    private static void click(class_437 screen, int x, int y) {
        // The background is centred, and 1 is added so the point falls inside the element rather
        // than on its edge. On a 400 px wide screen, x 152 becomes (400 - 176) / 2 + 152 + 1 =
        // 265.
        screen.method_25402((screen.field_22789 - 176) / 2 + x + 1, (screen.field_22790 - 166) / 2 + y + 1, 0);
    }

    /**
     * The slot's own x and y are background coordinates, so they go straight to click.
     */
    private static void clickSlot(class_437 screen, GeneratorMenu menu, int slot) {
        class_1735 s = menu.method_7611(slot);
        click(screen, s.field_7873, s.field_7872);
    }

    private static void tick(class_3218 world) {
        for (int i = 0; i < 11; i++) { // the player syncs the menu before the block entities tick
            world.method_18765(() -> true);
        }
    }

    @Test
    void generatorMenuSyncsAndItsScreenTogglesUnlinksAndLocates() {
        Launcher.start();
        class_3218 world = Launcher.overworld;
        class_3222 player = Launcher.player;
        // The player stands 3 blocks from the generator along z, in reach of it.
        player.method_5814(-300, 64, 3);
        world.method_8652(GEN, ModBlocks.GENERATOR.method_9564(), 3);
        world.method_8652(SW, ModBlocks.MODERN_SWITCH.method_9564(), 3);
        world.method_8652(OUT, ModBlocks.OUTLET.method_9564(), 3);
        // The fan starts lit, so its going out later can only come from the unlink.
        world.method_8652(FAN, ModBlocks.CEILING_FAN_OAK.method_9564().method_11657(CeilingFanBlock.LIT, true), 3);
        EnergyConnectionsData data = EnergyConnectionsData.get(world);
        data.addConnection(new Connection("generator", GEN, "modern_switch", SW));
        data.addConnection(new Connection("generator", GEN, "outlet", OUT));
        data.addConnection(new Connection("modern_switch", SW, "oak_ceiling_fan", FAN));
        GeneratorBlockEntity gen = (GeneratorBlockEntity) world.method_8321(GEN);
        try {
            player.method_6122(class_1268.field_5808, class_1799.field_8037);
            // A stick and coal are put into the player's inventory; the clicks below move them
            // through the menu's player slots.
            player.method_31548().method_5447(1, new class_1799(class_1802.field_8600));
            player.method_31548().method_5447(2, new class_1799(GeneratorNetworkTest.item("coal")));
            player.field_13974.method_14262(player, world, class_1799.field_8037, class_1268.field_5808,
                    new class_3965(new class_243(-299.5, 64.5, 0.5), class_2350.field_11035, GEN, false));
            GeneratorScreen screen = assertInstanceOf(GeneratorScreen.class, Launcher.client.field_1755);
            GeneratorMenu menu = screen.method_17577();
            assertEquals(GEN, menu.getGeneratorPos());

            // The fuel slot takes fuel only, and it tells the generator it changed.
            clickSlot(screen, menu, 37);
            // A stick carried onto fuel slot 0 is refused, so the fuel container stays empty.
            clickSlot(screen, menu, 0);
            assertTrue(gen.getFuelContainer().method_5442());
            // The stick goes back to slot 37, and then the coal in slot 38 is picked up.
            clickSlot(screen, menu, 37);
            clickSlot(screen, menu, 38);
            // The flag is cleared first, so only placing the coal can set it again.
            gen.dirty = false;
            clickSlot(screen, menu, 0);
            assertTrue(gen.dirty);
            tick(world);
            // The count is 2: the generator's own links to the switch and the outlet. The switch's
            // link to the fan is not counted.
            assertEquals(6800, menu.getEnergy());
            assertEquals(2, menu.getConnCount());
            assertFalse(menu.isEnabled() || menu.isInfinite());
            // Menu slot 2 shows the second connection's block as an outlet icon.
            assertTrue(menu.method_7611(2).method_7677().method_31574(ModBlocks.OUTLET.method_8389()));

            // The connection icons stay where they are.
            Loopback.clickSlot(1, 0, class_1713.field_7790);
            assertTrue(player.field_7512.method_34255().method_7960());

            // This is the on/off toggle. Ticking lets the server's state reach the menu.
            click(screen, 152, 20);
            tick(world);
            assertTrue(gen.isEnabled() && menu.isEnabled());

            clickSlot(screen, menu, 1); // the first icon's popup, above it: locate at (21, -4), unlink at (4, -4)
            click(screen, 21, -4);
            // The last chat message must carry the linked-to key, and arguments 1 to 3 must be the
            // switch's coordinates.
            class_5250 located = (class_5250) last(Launcher.client.field_1724.chatMessages);
            assertEquals("message.fabulous-furnished.energy.linked_to", located.getKey());
            assertEquals(List.of(SW.method_10263(), SW.method_10264(), SW.method_10260()), List.of(located.getArgs()).subList(1, 4));

            clickSlot(screen, menu, 1);
            click(screen, 4, -4);
            // Only the outlet link is left from the generator.
            assertEquals(List.of(new Connection("generator", GEN, "outlet", OUT)), data.getConnectionsFrom(GEN));
            assertFalse(world.method_8320(FAN).method_11654(CeilingFanBlock.LIT)); // what the unlinked switch fed goes off
            assertEquals("message.fabulous-furnished.energy.block_unlinked", ((class_5250) last(player.chatMessages)).getKey());

            // Out of reach, the toggle does nothing.
            player.method_5814(-300, 64, 20);
            click(screen, 152, 20);
            assertTrue(gen.isEnabled());
            tick(world); // and the server closes the menu
            assertNull(player.field_7512);
        } finally {
            // The server may already have closed the screen, so it is closed here only if one is
            // still open.
            if (Launcher.client.field_1755 != null) {
                Launcher.client.field_1755.method_25419();
            }
            player.method_5814(0, 0, 0);
            player.method_31548().method_5448();
            for (class_2338 pos : new class_2338[] {GEN, SW, OUT, FAN}) {
                world.method_8650(pos, false);
            }
        }
    }

    @Test
    void activeGeneratorSmokesOnRandomDisplayTicks() {
        Launcher.start();
        class_638 world = Launcher.client.field_1687;
        class_2680 idle = ModBlocks.GENERATOR.method_9564().method_11657(GeneratorBlock.FACING, class_2350.field_11039);
        world.method_8652(GEN, idle, 3);
        // The count is taken before the idle tick, so the assertions measure only what this test
        // adds.
        int before = world.particles.size();
        // An idle generator adds no particle.
        world.randomBlockDisplayTick(GEN);
        assertEquals(before, world.particles.size());
        world.method_8652(GEN, idle.method_11657(GeneratorBlock.ACTIVE, true), 3);
        world.randomBlockDisplayTick(GEN);
        // The block is removed before the assertions, so a failure does not leave it in the world.
        world.method_8650(GEN, false);
        assertEquals(before + 1, world.particles.size());
        class_1937.Particle smoke = last(world.particles);
        assertEquals(class_2398.field_11251, smoke.effect());
        // The smoke is 0.52 off the block's centre on x for this facing.
        assertEquals(GEN.method_10263() + 0.5 - 0.52, smoke.x(), 1e-9);
    }

    /**
     * The last element. An empty list throws IndexOutOfBoundsException.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
