/*
 * Tests that using a cabinet, a generator or a carpentry table as the connected player opens that
 * block's screen on the client. Each screen is then drawn into a graphics object that records
 * every draw, and the test checks what was recorded. The use helper runs the server-side
 * interaction and returns the screen the client now shows. render draws one frame at a chosen
 * mouse position, and texture and tooltip search that frame's records. Coordinates are worked out
 * from the screen size minus the background size, halved, so the background is centred. Each test
 * places its block at its own position and removes it in finally.
 */
package com.quavemex.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.block.CabinetBlock;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.entity.CabinetBlockEntity;
import com.quavemex.block.entity.CarpentryTableMenu;
import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.energy.Connection;
import com.quavemex.energy.EnergyConnectionsData;
import com.quavemex.network.CarpentryPackets;
import com.quavemex.recipe.CarpentryTableRecipe;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_332.Drawn;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** A menu opened by the connected player opens its registered screen on the client, which draws what its menu holds. */
class MenuScreensTest {
    /**
     * GEN is 4 blocks and TABLE 8 blocks along x from CABINET, so the three test blocks never
     * share a position.
     */
    private static final class_2338 CABINET = new class_2338(-340, 64, 60), GEN = CABINET.method_10069(4, 0, 0),
            TABLE = CABINET.method_10069(8, 0, 0);

    /** The connected player clicks the block's side, empty-handed; returns the client's screen. */
    private static class_437 use(class_2338 pos, class_2350 side, double y) {
        // The main hand is emptied first, so the click is an empty-handed use of the block and not
        // an item's use on it.
        Launcher.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        // The hit point is at the block's centre across the face, at height y on the given side.
        // For example, 64.75 is three quarters of the way up a block whose base is at 64.
        Launcher.player.field_13974.method_14262(Launcher.player, Launcher.overworld, class_1799.field_8037, class_1268.field_5808,
                new class_3965(new class_243(pos.method_10263() + 0.5, y, pos.method_10260() + 0.5), side, pos, false));
        // This is read right after the use, with no tick in between. Callers assert on the result,
        // so the menu's screen must already be set by then.
        return Launcher.client.field_1755;
    }

    /**
     * A new recording object for each frame, drawn with partial tick 0, so the records hold only
     * this frame's draws.
     */
    private static class_332 render(class_437 screen, int mouseX, int mouseY) {
        class_332 g = new class_332();
        screen.method_25394(g, mouseX, mouseY, 0);
        return g;
    }

    /** The corners of the first texture drawn whose path ends so, or null. */
    private static List<Integer> texture(class_332 g, String pathEnd) {
        // Walks the draws in order, skipping any with no texture, and returns the first whose path
        // ends with pathEnd as [x1, y1, x2, y2]. For the cabinet background this is [left, top,
        // left + 176, top + 133].
        return g.drawn.stream().filter(d -> d.texture() != null && d.texture().method_12832().endsWith(pathEnd))
                .map(d -> List.of(d.x1(), d.y1(), d.x2(), d.y2())).findFirst().orElse(null);
    }

    private static String tooltip(class_332 g) {
        // Only tooltip draws count, and the last one in the frame is taken. The result is null
        // when the frame drew none.
        List<Drawn> tips = g.of("tooltip");
        return tips.isEmpty() ? null : tips.get(tips.size() - 1).text();
    }

    /**
     * Each tick is passed a supplier that always returns true, so no tick is cut short for lack of
     * time.
     */
    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            Launcher.overworld.method_18765(() -> true);
        }
    }

    @Test
    void cabinetScreenShowsTheDrawer() {
        Launcher.start();
        class_3218 world = Launcher.overworld;
        // The cabinet faces the same side the click below hits, so the use lands on that face. The
        // next line puts 5 sticks into slot 2 of the upper drawer.
        world.method_8652(CABINET, ModBlocks.OAK_CABINET.method_9564().method_11657(CabinetBlock.FACING, class_2350.field_11035), 3);
        ((CabinetBlockEntity) world.method_8321(CABINET)).getUpperDrawerItems().set(2, new class_1799(class_1802.field_8600, 5));
        // The click at 64.75 is in the upper part of the face, and it must open a CabinetScreen.
        CabinetScreen screen = assertInstanceOf(CabinetScreen.class, use(CABINET, class_2350.field_11035, 64.75));
        try {
            // The background is 176 by 133, centred. On a 320 px wide screen, left = (320 - 176) /
            // 2 = 72.
            int left = (screen.field_22789 - 176) / 2, top = (screen.field_22790 - 133) / 2;
            // The mouse is at left + 44, top + 20: an 8 px border plus 2 × 18 px reaches the third
            // slot, which holds the sticks. This makes the frame draw that slot's tooltip as well.
            class_332 g = render(screen, left + 8 + 36, top + 20);
            assertEquals(List.of(left, top, left + 176, top + 133), texture(g, "hopper.png"));
            // The first item drawn must be the stick, at the third slot's corner. The check covers
            // its type and position but not its count.
            Drawn stick = g.of("item").get(0);
            assertTrue(stick.item().method_31574(class_1802.field_8600) && stick.x1() == left + 44 && stick.y1() == top + 20);
            // Tooltip text comes back as the untranslated key.
            assertEquals("item.minecraft.stick", tooltip(g));
        } finally {
            // This runs even when an assertion fails, so the screen is closed and the cabinet
            // removed for the tests that follow.
            screen.method_25419();
            world.method_8650(CABINET, false);
        }
    }

    @Test
    void generatorScreenDrawsEnergyStateTooltipsAndPopups() {
        Launcher.start();
        Launcher.overworld.method_8652(GEN, ModBlocks.GENERATOR.method_9564(), 3);
        GeneratorBlockEntity gen = (GeneratorBlockEntity) Launcher.overworld.method_8321(GEN);
        EnergyConnectionsData data = EnergyConnectionsData.get(Launcher.overworld);
        for (int i = 1; i <= 5; i++) { // five outlets: the fifth one's slot is in the lower row
            // Only links are stored: no outlet blocks are placed at these five positions, each i
            // blocks along z from the generator.
            data.addConnection(new Connection("generator", GEN, "outlet", GEN.method_10069(0, 0, i)));
        }
        // Coal, looked up by its id in the item registry, goes into fuel slot 0.
        gen.getFuelContainer().method_5447(0, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656("coal"))));
        // The player stands two blocks from the generator along z. finally moves them back to the
        // origin.
        Launcher.player.method_5814(GEN.method_10263(), 64, GEN.method_10260() - 2);
        try {
            GeneratorScreen screen = assertInstanceOf(GeneratorScreen.class, use(GEN, class_2350.field_11043, 64.5));
            // By the time these ticks have run, the assertions expect the burnt coal to show as
            // 6800 energy on the screen.
            tick(11);
            // The generator background is 176 by 166, so top uses 166 where the cabinet used 133.
            int left = (screen.field_22789 - 176) / 2, top = (screen.field_22790 - 166) / 2;
            // Energy 6800 of 20400 fills a third of the 48 px bar; switched off: icon and slider off.
            class_332 g = render(screen, left + 156, top + 51);
            // 6800 / 20400 is one third, and a third of the 48 px bar is 16 px. So the full-bar
            // texture runs from left + 104 to left + 120, and 16 px high.
            assertEquals(List.of(left + 104, top + 50, left + 120, top + 66), texture(g, "energy_bar_full.png"));
            assertTrue(texture(g, "energy_icon_off.png") != null && texture(g, "slider_off.png") != null);
            assertEquals("Energy Info\n- Energy: 6800/20400\n- Connections: 5 - x5\nStatus: High", tooltip(g));
            // The point left + 153, top + 21 is on the on/off toggle. While the generator is off,
            // its tooltip offers to turn it on.
            assertEquals("ff_gui.generator.turn_on", tooltip(render(screen, left + 153, top + 21)));
            // The click goes through the screen. The ten ticks after it let the server apply the
            // change and sync it back.
            screen.method_25402(left + 153, top + 21, 0);
            tick(10);
            g = render(screen, left + 153, top + 21);
            assertTrue(texture(g, "energy_icon.png") != null && texture(g, "slider_on.png") != null);
            assertEquals("ff_gui.generator.turn_off", tooltip(g));
            // A nether star makes it infinite: the full infinite bar.
            gen.getFuelContainer().method_5447(0, new class_1799(class_1802.field_8137));
            tick(10);
            g = render(screen, left + 156, top + 51);
            // The infinite bar fills all 48 px: 104 + 48 puts its right edge at left + 152.
            assertEquals(left + 152, texture(g, "energy_bar_full_infinite.png").get(2));
            assertEquals("Energy Info (Infinite)\n- Energy: ∞/∞\n- Connections: 5 - x5\nStatus: High", tooltip(g));

            // A connection's popup: above an upper-row slot, below a lower-row one; its buttons' tooltips.
            class_1735 first = screen.method_17577().method_7611(1), fifth = screen.method_17577().method_7611(5);
            // Clicking 1 px inside the slot's corner opens that connection's popup.
            screen.method_25402(left + first.field_7873 + 1, top + first.field_7872 + 1, 0);
            // The popup is 51 px wide and is centred on the 16 px slot, so x = slot + 8 - 25. Its
            // top is 32 px above the slot.
            int popX = left + first.field_7873 + 8 - 25, popY = top + first.field_7872 - 32;
            // The mouse is 2 px into the popup at its offset (8, 5), where the unlink tooltip is
            // expected.
            g = render(screen, popX + 8 + 2, popY + 5 + 2);
            assertEquals(List.of(popX, popY, popX + 51, popY + 31), texture(g, "link_bubble_top.png"));
            assertEquals("ff_gui.generator.unlink", tooltip(g));
            screen.method_25402(left + fifth.field_7873 + 1, top + fifth.field_7872 + 1, 0);
            g = render(screen, 0, 0);
            // For a lower-row slot the popup hangs below: its top is 17 px under the slot's top,
            // just past the slot's 16 px.
            assertEquals(top + fifth.field_7872 + 17, texture(g, "link_bubble_bottom.png").get(1));
            // The popup goes when its connection does.
            data.removeConnectionAt(GEN, GEN.method_10069(0, 0, 5));
            tick(10);
            assertEquals(null, texture(render(screen, 0, 0), "link_bubble_bottom.png"));
            screen.method_25419();
        } finally {
            // This cleanup undoes the position, links and block set up before try, whether or not
            // the assertions passed.
            Launcher.player.method_5814(0, 0, 0);
            data.removeAllAt(GEN);
            Launcher.overworld.method_8650(GEN, false);
        }
    }

    @Test
    void carpentryScreenDrawsTheHammerToggleAndGhostIngredients() {
        Launcher.start();
        // The inventory is cleared so the ghost colours depend only on the planks given near the
        // end.
        Launcher.player.method_31548().method_5448();
        // Both carpentry preference flags are set to false before the table opens. The checks
        // after expect the background at left at first.
        ClientPlayNetworking.send(new CarpentryPackets.UpdateCarpentryPrefsPayload(false, false));
        Launcher.overworld.method_8652(TABLE, ModBlocks.CARPENTRY_TABLE.method_9564(), 3);
        // The click hits the top face at y 65, the top of a block whose base is at 64.
        CarpentryTableScreen screen = assertInstanceOf(CarpentryTableScreen.class, use(TABLE, class_2350.field_11036, 65));
        try {
            int left = (screen.field_22789 - 176) / 2, top = (screen.field_22790 - 166) / 2;
            class_332 g = render(screen, 0, 0);
            assertEquals(left, texture(g, "crafting_table.png").get(0));
            // The carpentry button is a 16 px square at (8, 35) on the background.
            assertEquals(List.of(left + 8, top + 35, left + 24, top + 51), texture(g, "carpentry_button"));
            assertEquals(List.of(left + 10, top + 37, left + 22, top + 49), texture(g, "hammer.png")); // inset 1.5, scaled 0.8
            assertEquals("ff_recipe_book.toggle", tooltip(render(screen, left + 9, top + 36)));
            // Clicking the button shifts the whole background 55 px right.
            screen.method_25402(left + 9, top + 36, 0);
            assertEquals(left + 55, texture(render(screen, 0, 0), "crafting_table.png").get(0));
            // The button moved with the background, so it is clicked at its new place. The slot
            // coordinates below are taken from left again.
            screen.method_25402(left + 55 + 9, top + 36, 0);

            // Ghost ingredients of the chosen recipe (2 wide) over the empty grid cells: red while the player lacks them.
            CarpentryTableMenu server = (CarpentryTableMenu) Launcher.player.field_7512;
            // A stick goes into craft cell 0, and the menu then sends its changes to the client.
            server.getCraftSlots().method_5447(0, new class_1799(class_1802.field_8600));
            server.method_7623();
            @SuppressWarnings("unchecked")
            class_8786<CarpentryTableRecipe> planks = (class_8786<CarpentryTableRecipe>) Launcher.server.method_3772()
                    .method_8130(class_2960.method_60655("fabulous-furnished", "smooth_planks_oak")).orElseThrow();
            // Choosing the recipe on the drawer is what makes the screen draw ghost ingredients
            // over the empty grid cells.
            screen.getDrawer().setActiveRecipe(planks);
            // The mouse rests on slot 4, so the frame also draws the ghost item's tooltip.
            class_1735 cell = screen.method_17577().method_7611(4);
            g = render(screen, left + cell.field_7873 + 1, top + cell.field_7872 + 1);
            // Each of slots 2, 4 and 5 must show a ghost plank at its corner and a 16 px red fill
            // with alpha 0x60.
            for (int slot : new int[] {2, 4, 5}) {
                int x = left + screen.method_17577().method_7611(slot).field_7873, y = top + screen.method_17577().method_7611(slot).field_7872;
                assertTrue(g.of("item").stream().anyMatch(d -> d.x1() == x && d.y1() == y && d.item().method_31574(class_2246.field_10161.method_8389())));
                assertTrue(g.drawn.contains(new Drawn("fill", x, y, x + 16, y + 16, 0x60FF5555, null, null, null)), "slot " + slot);
            }
            // Exactly three red fills are drawn, one for each ghost cell.
            assertEquals(3, g.of("fill").stream().filter(d -> d.color() == 0x60FF5555).count());
            assertEquals("block.minecraft.oak_planks", tooltip(g));
            // A single planks item in inventory slot 5 turns all three fills green (0x4055FF55).
            // One item is enough for every cell.
            Launcher.player.method_31548().method_5447(5, new class_1799(class_2246.field_10161));
            server.method_7623();
            assertEquals(3, render(screen, 0, 0).of("fill").stream().filter(d -> d.color() == 0x4055FF55).count());
        } finally {
            // The screen is closed, the inventory cleared and the table removed even when an
            // assertion fails.
            screen.method_25419();
            Launcher.player.method_31548().method_5448();
            Launcher.overworld.method_8650(TABLE, false);
        }
    }
}
