/*
 * Drives the carpentry table as a player would and checks the recipes the server loads, item
 * movement in the grid, drawer prefs that survive a save and a reopen, and the drawer's list,
 * filters, paging and recipe placing. Most tests share the Launcher's running server, client,
 * overworld and connected player, so a test that changes prefs, inventory or loaded recipes puts
 * them back in a finally block or by repeating its clicks; the grid test uses its own TestWorld.
 * The click helpers take coordinates from the drawer's top left corner.
 */
package com.quavemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.block.ModBlocks;
import com.quavemex.block.entity.CarpentryTableMenu;
import com.quavemex.client.screen.CarpentryRecipeDrawer;
import com.quavemex.client.screen.CarpentryTableScreen;
import com.quavemex.data.CarpentryPlayerData;
import com.quavemex.network.CarpentryPackets;
import com.quavemex.recipe.CarpentryTableRecipe;
import com.quavemex.recipe.ModRecipes;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1863;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_26;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/** The carpentry table, its shipped recipes, its menu, the drawer and the saved drawer prefs. */
class CarpentryTableTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655(FabulousFurnished.MOD_ID, path);
    }

    /**
     * The item's path in the item registry without the namespace, such as "smooth_planks_oak".
     */
    private static String path(class_1799 stack) {
        return class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
    }

    /** Has the launcher's connected player use a carpentry table in the overworld; returns the screen the client shows. */
    private static CarpentryTableScreen openTable() {
        Launcher.start();
        class_2338 pos = new class_2338(18, 0, 18);
        // The table is set straight into the world rather than placed by the player, so no held
        // item or facing is needed.
        Launcher.overworld.method_8652(pos, ModBlocks.CARPENTRY_TABLE.method_9564(), 3);
        // Uses the table with an empty main hand at the centre of its top face: the block spans
        // 18..19 on x and z and 0..1 on y, so the hit point is (18.5, 1, 18.5).
        Launcher.player.field_13974.method_14262(Launcher.player, Launcher.overworld, class_1799.field_8037, class_1268.field_5808,
                new class_3965(new class_243(18.5, 1, 18.5), class_2350.field_11036, pos, false));
        // The client's current screen is read right after the use, so the open request must
        // already have reached the client; a screen of another type fails the cast.
        return (CarpentryTableScreen) Launcher.client.field_1755;
    }

    /** Clicks the screen at a point relative to the open drawer's top left corner. */
    private static void click(CarpentryTableScreen screen, int dx, int dy) {
        // The drawer sits 110 pixels left of the menu, which is 166 pixels tall and centred
        // vertically. With a left position of 200 and a screen height of 300 the drawer's corner
        // is (90, 67), so click(screen, 90, 15) presses button 0 at (180, 82).
        screen.method_25402(screen.getLeftPos() - 110 + dx, (screen.field_22790 - 166) / 2 + dy, 0);
    }

    private static void clickEntry(CarpentryTableScreen screen, int index) {
        // Entries sit four to a row on a 24 pixel pitch from (14, 47): index 5 is column 1 of row
        // 1, clicked at (38, 71).
        click(screen, 14 + index % 4 * 24, 47 + index / 4 * 24);
    }

    /** How many of the item the launcher's player holds in all. */
    private static int count(class_1935 item) {
        int n = 0;
        for (int i = 0; i < Launcher.player.method_31548().method_5439(); i++) {
            class_1799 stack = Launcher.player.method_31548().method_5438(i);
            n += stack.method_31574(item.method_8389()) ? stack.method_7947() : 0;
        }
        return n;
    }

    /** What the drawer shows: the items of its list, then the page. */
    private static String shown(CarpentryTableScreen screen) {
        // Renders the drawer into a fresh graphics object, then reads back what it recorded,
        // grouped by kind.
        class_332 g = new class_332();
        screen.getDrawer().render(g, 0, 0, 0);
        int left = screen.getLeftPos();
        List<String> out = new ArrayList<>();
        // Keeps only items whose left edge lies in the 110 pixel strip left of the menu, so items
        // in the menu's own slots are left out; the order is the drawing order.
        g.of("item").stream().filter(d -> d.x1() >= left - 110 && d.x1() < left).forEach(d -> out.add(path(d.item())));
        g.of("text").stream().filter(d -> d.text().matches("\\d+/\\d+")).forEach(d -> out.add(d.text()));
        return String.join(" ", out);
    }

    @Test
    void shippedRecipesLoadThroughTheSerializerAndCoverEveryTab() {
        Launcher.start();
        class_1863 manager = Launcher.server.method_3772();
        List<class_8786<CarpentryTableRecipe>> all = manager.method_30027(ModRecipes.CARPENTRY_TABLE);
        // Each drawer tab needs at least one loaded recipe whose result it matches; a failure
        // names the tab.
        for (CarpentryRecipeDrawer.Category tab : CarpentryRecipeDrawer.Category.values()) {
            assertTrue(all.stream().anyMatch(r -> tab.matches(r.comp_1933().getResult())), tab.name());
        }
        // The oak chair's pattern is three cells wide, and index 2, the last cell of its first
        // row, is an empty ingredient.
        CarpentryTableRecipe chair = (CarpentryTableRecipe) manager.method_8130(id("oak_chair")).orElseThrow().comp_1933();
        assertEquals(3, chair.getPattern().method_59995());
        assertEquals(ModBlocks.OAK_CHAIR.method_8389(), chair.getResult().method_7909());
        assertTrue(chair.getPattern().method_59997().get(2).method_8103());
        assertEquals(4, manager.method_8130(id("smooth_planks_oak")).orElseThrow().comp_1933().method_8110(null).method_7947());
    }

    @Test
    void gridCraftsTakesShiftClicksAndGivesBackOnClose() {
        TestWorld w = new TestWorld();
        class_2338 pos = new class_2338(0, 0, 1);
        w.place(ModBlocks.CARPENTRY_TABLE, pos, class_2350.field_11043);
        w.use(pos, class_2350.field_11036);
        CarpentryTableMenu menu = assertInstanceOf(CarpentryTableMenu.class, w.player.field_7512);
        class_1661 inv = w.player.method_31548();
        inv.method_5447(0, new class_1799(class_2246.field_10161, 8)); // hotbar 0 is menu slot 37
        // Menu slots as this test uses them: 0 is the result, 1 to 9 the 3x3 grid row by row, 10
        // onwards the main inventory, 37 onwards the hotbar. A left click picks all eight planks
        // up onto the cursor.
        menu.method_7593(37, 0, class_1713.field_7790, w.player);
        for (int i = 0; i < 8; i++) { // two planks in each cell of the 2x2 top left of the grid
            // Each right click drops one plank from the cursor, and two passes over cells 1, 2, 4
            // and 5 use up all eight.
            menu.method_7593(new int[] {1, 2, 4, 5}[i % 4], 1, class_1713.field_7790, w.player);
        }
        assertEquals("smooth_planks_oak", path(menu.method_7611(0).method_7677()));
        menu.method_7593(0, 0, class_1713.field_7790, w.player); // take: one plank of each cell used
        assertEquals(4, menu.method_34255().method_7947());
        assertEquals(1, menu.method_7611(1).method_7677().method_7947());
        menu.method_7593(10, 0, class_1713.field_7790, w.player); // put the crafted four in main slot 9
        menu.method_7593(0, 0, class_1713.field_7794, w.player); // shift-click crafts the rest into them
        assertEquals(8, inv.method_5438(9).method_7947());
        assertTrue(menu.getCraftSlots().method_5442() && menu.method_7611(0).method_7677().method_7960());
        inv.method_5447(1, new class_1799(class_1802.field_8600, 3));
        // Shift-clicking from the hotbar sends the sticks into the grid's first cell, menu slot 1.
        menu.method_7593(38, 0, class_1713.field_7794, w.player); // hotbar 1 to the grid
        assertEquals(3, menu.method_7611(1).method_7677().method_7947());
        // After the menu is closed the grid is empty, and the three sticks are found as a dropped
        // item entity in the world.
        w.player.method_7346();
        assertTrue(menu.getCraftSlots().method_5442());
        assertTrue(w.world.entities.stream().anyMatch(e -> e instanceof class_1542 item
                && item.method_6983().method_31574(class_1802.field_8600) && item.method_6983().method_7947() == 3));
    }

    @Test
    void drawerPrefsAreAskedForStoredAndSavedWithTheWorld() {
        CarpentryTableScreen screen = openTable();
        boolean open = screen.getDrawer().isOpen();
        // The same vertical origin that click uses; the hammer toggle sits at (10, 37) from the
        // menu's own top left.
        int top = (screen.field_22790 - 166) / 2;
        screen.method_25402(screen.getLeftPos() + 10, top + 37, 0); // the hammer toggle
        assertEquals(!open, screen.getDrawer().isOpen());
        class_26 storage = Launcher.overworld.method_17983();
        storage.method_125();
        class_2487 saved = storage.saved.get("ff_carpentry_player_data");
        assertEquals(!open, CarpentryPlayerData.load(saved, null).getPlayerPrefs(Launcher.player.method_5667()).drawerOpen);
        screen.method_25419();
        // A new screen gets the toggled state back, so the prefs persist across closing and
        // reopening the table.
        screen = openTable();
        assertEquals(!open, screen.getDrawer().isOpen());
        screen.method_25402(screen.getLeftPos() + 10, top + 37, 0);
        screen.method_25419();
    }

    @Test
    void drawerListsByTabSearchAndCraftableAndPlacesTheClickedRecipe() {
        Launcher.start();
        Launcher.player.method_31548().method_5448();
        Launcher.player.method_31548().method_5447(3, new class_1799(class_2246.field_10161, 6));
        Launcher.player.method_31548().method_5447(4, new class_1799(class_1802.field_8600, 2));
        // The prefs are sent before opening so the table opens with them; the finally block sends
        // (false, false) to undo this.
        ClientPlayNetworking.send(new CarpentryPackets.UpdateCarpentryPrefsPayload(true, false));
        CarpentryTableScreen screen = openTable();
        try {
            // A collapsed group shows one entry: the chairs appear once until their header, entry
            // 1, is clicked.
            assertEquals("smooth_planks_oak oak_chair oak_cabinet generator 1/1", shown(screen));
            clickEntry(screen, 1); // the chairs' header opens
            assertEquals("smooth_planks_oak oak_chair oak_chair spruce_chair oak_cabinet generator 1/1", shown(screen));
            // Tabs run down the drawer's left edge 27 pixels apart from y = 19, so the third tab
            // is clicked at (-10, 73).
            click(screen, -10, 19 + 2 * 27); // the furniture tab
            assertEquals("oak_chair oak_chair spruce_chair 1/1", shown(screen));
            "spruce".chars().forEach(c -> screen.method_25400((char) c, 0));
            assertEquals("spruce_chair 1/1", shown(screen));
            for (int i = 0; i < 6; i++) {
                screen.method_25404(259, 0, 0); // backspace
            }
            click(screen, 90, 15); // craftable only: six planks and two sticks make an oak chair
            assertEquals("oak_chair 1/1", shown(screen));
            CarpentryTableMenu menu = (CarpentryTableMenu) Launcher.player.field_7512;
            // An iron ingot in the grid's last cell checks that placing a recipe first clears what
            // is already in the grid.
            menu.getCraftSlots().method_5447(8, new class_1799(class_1802.field_8620, 1));
            clickEntry(screen, 0);
            assertEquals(id("oak_chair"), screen.getDrawer().getActiveRecipe().comp_1932());
            assertEquals("oak_chair", path(screen.method_17577().method_7611(0).method_7677()));
            assertEquals(1, count(class_1802.field_8620)); // the iron left in the grid came back
            assertEquals(2, count(class_2246.field_10161)); // one plank went into each of four cells
        } finally {
            // Restores prefs, screen and inventory even when an assertion fails, since other tests
            // share this player.
            ClientPlayNetworking.send(new CarpentryPackets.UpdateCarpentryPrefsPayload(false, false));
            screen.method_25419();
            Launcher.player.method_31548().method_5448();
        }
    }

    @Test
    void drawerPagesALongList(@TempDir Path pack) throws Exception {
        Launcher.start();
        // A data pack with a recipe for every chair: the opened chairs' group fills more than a page.
        Path dir = Files.createDirectories(pack.resolve("data/ca_pack/recipe"));
        for (class_2248 chair : ModBlocks.CHAIRS) {
            String path = class_7923.field_41175.method_10221(chair).method_12832();
            Files.writeString(dir.resolve(path + ".json"), "{\"type\": \"fabulous-furnished:carpentry_table\", \"pattern\": [\"S\"], "
                    + "\"key\": {\"S\": {\"item\": \"minecraft:stick\"}}, \"result\": {\"id\": \"fabulous-furnished:" + path + "\"}}");
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            // The pack's directory is added to the context class loader before the reload so the
            // reload can find the new recipe files; the old loader comes back in the finally
            // block.
            Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {pack.toUri().toURL()}, loader));
            Launcher.server.method_3772().load();
            ClientPlayNetworking.send(new CarpentryPackets.UpdateCarpentryPrefsPayload(true, false));
            CarpentryTableScreen screen = openTable();
            clickEntry(screen, 1);
            assertTrue(shown(screen).startsWith("smooth_planks_oak oak_chair oak_chair spruce_chair birch_chair"));
            assertTrue(shown(screen).endsWith("1/2"));
            // The next button sits at (90, 150) from the drawer's corner; on the last page a
            // further click changes nothing.
            click(screen, 90, 150); // next
            assertEquals("spicewood_chair oak_cabinet generator 2/2", shown(screen));
            click(screen, 90, 150);
            assertEquals("spicewood_chair oak_cabinet generator 2/2", shown(screen));
            "spice".chars().forEach(c -> screen.method_25400((char) c, 0)); // a shorter list pulls the page back
            assertEquals("spicewood_chair 1/1", shown(screen));
            screen.method_25419();
        } finally {
            Thread.currentThread().setContextClassLoader(loader);
            Launcher.server.method_3772().load();
            ClientPlayNetworking.send(new CarpentryPackets.UpdateCarpentryPrefsPayload(false, false));
        }
    }
}
