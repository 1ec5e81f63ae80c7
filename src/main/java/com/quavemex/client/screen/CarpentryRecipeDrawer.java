/*
 * Builds and draws a slide-out recipe panel to the left of the carpentry table screen, listing
 * every carpentry recipe from the world's recipe manager in a paged 4x4 grid. Recipes are narrowed
 * by the selected tab, the search text and a craftable-only toggle into displayEntries, which
 * render, renderTooltips and mouseClicked all index the same way. Recipes linked to a grouped
 * entry in FFCategoryManager can fold behind a header slot that expands when clicked. init must
 * run before anything else because it creates searchBox, and updateFilters must run after any
 * change to filter state so that displayEntries and page stay in step.
 */
package com.quavemex.client.screen;

import com.quavemex.block.ModBlocks;
import com.quavemex.ff_category.FFCategoryEntry;
import com.quavemex.ff_category.FFCategoryManager;
import com.quavemex.network.CarpentryPackets;
import com.quavemex.platform.Services;
import com.quavemex.recipe.CarpentryTableRecipe;
import com.quavemex.recipe.ModRecipes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_156;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1863;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_342;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

public class CarpentryRecipeDrawer {
    /**
     * Tabs down the panel's left edge; each tab's ordinal fixes its position, 27 pixels per tab
     * below y + 14.
     */
    public enum Category {ALL, BLOCKS, FURNITURE, STORAGE, ENERGY_AND_MORE;
        public String getDescriptionId() { return "ff_recipe_book.category." + name().toLowerCase(); }

        /**
         * Tests substrings of the registry path of the stack's item, and each category checks on
         * its own, so one path can match more than one; for example a path containing "table"
         * matches FURNITURE.
         */
        public boolean matches(class_1799 stack) {
            if (this == ALL) return true;
            String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
            if (this == BLOCKS) return path.contains("chiseled_") || path.contains("_floor") || path.contains("_pillar") || path.contains("_planks") || path.contains("_slab") || path.contains("_stairs") || path.contains("_tiles") || path.contains("smooth_wood_") || path.contains("terrace_fence");
            if (this == FURNITURE) return path.contains("bench") || path.contains("chair") || path.contains("couch") || path.contains("cushion") || path.contains("fan") || path.contains("lantern") || path.contains("light") || path.contains("mirror") || path.contains("stool") || path.contains("table") || path.contains("wall_clock") || path.contains("boards") || path.contains("cutting_board");
            if (this == STORAGE) return path.contains("cabinet") || path.contains("counter") || path.contains("shelf") || path.contains("shelves") || path.contains("sink");
            if (this == ENERGY_AND_MORE) return path.contains("books") || path.contains("coffee") || path.contains("curtain") || path.contains("laptop") || path.contains("paint_bucket") || path.contains("paper_bin") || path.contains("porcelain") || path.contains("switch") || path.contains("modern_switch") || path.contains("generator") || path.contains("outlet") || path.contains("wrench") || path.contains("knife") || path.contains("chisel");
            return false;
        }
    }
    /**
     * Each entry is either a header, with categoryId and icon set and recipe null, or a recipe
     * entry, with only recipe set; isHeader says which.
     */
    private static class DisplayEntry { final boolean isHeader; final String categoryId; final class_1799 icon; final class_8786<CarpentryTableRecipe> recipe;
        DisplayEntry(String categoryId, class_1799 icon) { this.isHeader = true; this.categoryId = categoryId; this.icon = icon; this.recipe = null; }
        DisplayEntry(class_8786<CarpentryTableRecipe> recipe) { this.isHeader = false; this.categoryId = null; this.icon = null; this.recipe = recipe; }
    }
    /**
     * Sprite ids drawn with method_52706; PLUS_ICON and LINE_ICON below are full texture paths,
     * drawn with method_25291 at explicit sizes instead.
     */
    private static final class_2960 CARPENTRY_TABLE_BG = class_2960.method_60655("fabulous-furnished", "carpentry_table_bg");
    private static final class_2960 CARPENTRY_TAB = class_2960.method_60655("fabulous-furnished", "carpentry_tab");
    private static final class_2960 CARPENTRY_TAB_SELECTED = class_2960.method_60655("fabulous-furnished", "carpentry_tab_selected");
    private static final class_2960 CARPENTRY_SLOT = class_2960.method_60655("fabulous-furnished", "carpentry_slot");
    private static final class_2960 CARPENTRY_SLOT_SELECTED = class_2960.method_60655("fabulous-furnished", "carpentry_slot_selected");
    private static final class_2960 CARPENTRY_SLIDER_ON = class_2960.method_60655("fabulous-furnished", "carpentry_slider_on");
    private static final class_2960 CARPENTRY_SLIDER_OFF = class_2960.method_60655("fabulous-furnished", "carpentry_slider_off");
    private static final class_2960 CARPENTRY_BUTTON = class_2960.method_60655("fabulous-furnished", "carpentry_button");
    private static final class_2960 CARPENTRY_BUTTON_DISABLED = class_2960.method_60655("fabulous-furnished", "carpentry_button_disabled");
    private static final class_2960 CARPENTRY_BUTTON_HOVER = class_2960.method_60655("fabulous-furnished", "carpentry_button_hover");
    private static final class_2960 CARPENTRY_BUTTON_ACTIVE = class_2960.method_60655("fabulous-furnished", "carpentry_button_active");
    private static final class_2960 PLUS_ICON = class_2960.method_60655("fabulous-furnished", "textures/gui/carpentry_plus.png");
    private static final class_2960 LINE_ICON = class_2960.method_60655("fabulous-furnished", "textures/gui/carpentry_line.png");
    private final CarpentryTableScreen screen;
    /**
     * x is recalculated on every frame in render from slideProgress, while y is fixed at init;
     * width and height are the panel size, and the layout is centred on x + 55.
     */
    private int x, y; private final int width = 110, height = 166; private boolean open = false;
    /**
     * slideProgress runs from 0 (hidden) to 1 (fully out), and lastTime holds the millisecond time
     * of the previous frame for the animation step.
     */
    private float slideProgress = 0.0f; private long lastTime = 0L; private class_342 searchBox;
    private Category activeCategory = Category.ALL; private boolean showCraftableOnly = false;
    private final List<class_8786<CarpentryTableRecipe>> allRecipes = new ArrayList<>();
    /**
     * itemsPerPage must equal the 4 rows by 4 columns looped over in render, renderTooltips and
     * mouseClicked.
     */
    private class_8786<CarpentryTableRecipe> activeRecipe = null; private int page = 0; private final int itemsPerPage = 16;
    /**
     * Times until which each pager button shows its pressed sprite; a click sets them 100 ms
     * ahead.
     */
    private long prevPressedUntil = 0L; private long nextPressedUntil = 0L;
    /**
     * Expansion state keyed by category id string; it survives updateFilters, and a missing key
     * counts as collapsed.
     */
    private final Map<String, Boolean> categoryExpanded = new HashMap<>();
    private final List<DisplayEntry> displayEntries = new ArrayList<>();
    public CarpentryRecipeDrawer(CarpentryTableScreen screen) { this.screen = screen; }

    /**
     * Places the panel flush against the screen's left edge and reloads recipes only when a world
     * is present, keeping the old list otherwise. The search box is rebuilt with the previous
     * text, so calling init again keeps the query.
     */
    public void init(int screenLeft, int screenTop) {
        x = screenLeft - width; y = screenTop; lastTime = class_156.method_658(); class_310 mc = class_310.method_1551();
        if (mc.field_1687 != null) { allRecipes.clear(); class_1863 manager = mc.field_1687.method_8433(); allRecipes.addAll(manager.method_30027(ModRecipes.CARPENTRY_TABLE)); }
        String oldSearch = searchBox != null ? searchBox.method_1882() : "";
        searchBox = new class_342(mc.field_1772, x + 25, y + 14, 56, 9, class_2561.method_43471("ff_recipe_book.search"));
        // updateFilters comes last because it reads this search box.
        searchBox.method_1888(true); searchBox.method_1858(false); searchBox.method_1880(30); searchBox.method_1868(-2248079); searchBox.method_1860(-7578574); searchBox.method_1852(oldSearch); updateFilters();
    }
    public boolean isOpen() { return open; } public void setOpen(boolean open) { setOpen(open, true); }
    /**
     * A sound plays only when the state actually changes, with a different sound for opening and
     * closing and a pitch between 0.9 and 1.0. With animate false, slideProgress jumps straight to
     * its end value. Opening focuses searchBox, so init must already have run.
     */
    public void setOpen(boolean open, boolean animate) { if (this.open != open) { class_310 mc = class_310.method_1551(); if (mc.field_1724 != null) { if (open) mc.field_1724.method_5783(class_3417.field_14982, 0.5f, 0.9f + mc.field_1724.method_59922().method_43057() * 0.1f); else mc.field_1724.method_5783(class_3417.field_14823, 0.5f, 0.9f + mc.field_1724.method_59922().method_43057() * 0.1f); } } this.open = open; if (!animate) slideProgress = open ? 1.0f : 0.0f; if (open) searchBox.method_25365(true); }
    public boolean isShowCraftableOnly() { return showCraftableOnly; }
    /**
     * The page is not reset here; updateFilters only clamps it into range.
     */
    public void setShowCraftableOnly(boolean value) { this.showCraftableOnly = value; updateFilters(); }
    public class_8786<CarpentryTableRecipe> getActiveRecipe() { return activeRecipe; }
    public void setActiveRecipe(class_8786<CarpentryTableRecipe> recipe) { this.activeRecipe = recipe; }
    /**
     * Rebuilds displayEntries in three passes: collect the recipes behind each FFCategoryManager
     * entry, collect the recipes behind none, then apply the tab, search and craftable filters,
     * with categories placed first in manager order and standalone recipes after. The player is
     * dereferenced without a check, so a player must be present.
     */
    public void updateFilters() {
        displayEntries.clear(); String search = searchBox.method_1882().toLowerCase(); class_1661 inv = class_310.method_1551().field_1724.method_31548();
        Map<String, List<class_8786<CarpentryTableRecipe>>> categoryRecipes = new LinkedHashMap<>(); Map<String, class_1799> categoryIcons = new HashMap<>(); Map<String, Boolean> categoryGrouped = new HashMap<>();
        FFCategoryManager catMgr = FFCategoryManager.getInstance();
        for (FFCategoryEntry catEntry : catMgr.getEntries()) {
            String catId = catEntry.getId().toString(); categoryIcons.put(catId, catEntry.getIcon()); categoryGrouped.put(catId, catEntry.isGrouped()); List<class_8786<CarpentryTableRecipe>> matches = new ArrayList<>();
            // For each child, only the first recipe whose result item matches is taken, so a later
            // recipe with the same result never joins the category.
            for (class_1799 childStack : catEntry.getChildren()) { class_2960 childId = class_7923.field_41178.method_10221(childStack.method_7909()); for (class_8786<CarpentryTableRecipe> holder : allRecipes) { class_2960 resultId = class_7923.field_41178.method_10221(holder.comp_1933().getResult().method_7909()); if (resultId.equals(childId)) { matches.add(holder); break; } } }
            // Categories with no matching recipe are left out of the map, so they never produce a
            // header.
            if (!matches.isEmpty()) categoryRecipes.put(catId, matches);
        }
        List<class_8786<CarpentryTableRecipe>> standalone = new ArrayList<>();
        // A recipe is standalone only when no categorized recipe has the same result item id, so
        // recipes that share a result with a category member are dropped from the list entirely,
        // not only the one that was matched.
        for (class_8786<CarpentryTableRecipe> recipeHolder : allRecipes) { boolean inCategory = false; class_2960 resultId = class_7923.field_41178.method_10221(recipeHolder.comp_1933().getResult().method_7909()); for (List<class_8786<CarpentryTableRecipe>> list : categoryRecipes.values()) { for (class_8786<CarpentryTableRecipe> h : list) if (class_7923.field_41178.method_10221(h.comp_1933().getResult().method_7909()).equals(resultId)) { inCategory = true; break; } if (inCategory) break; } if (!inCategory) standalone.add(recipeHolder); }
        for (Map.Entry<String, List<class_8786<CarpentryTableRecipe>>> entry : categoryRecipes.entrySet()) { String catId = entry.getKey(); List<class_8786<CarpentryTableRecipe>> recipes = entry.getValue(); List<class_8786<CarpentryTableRecipe>> filtered = new ArrayList<>();
            for (class_8786<CarpentryTableRecipe> recipeHolder : recipes) { class_1799 result = recipeHolder.comp_1933().getResult(); if (activeCategory.matches(result)) { String name = result.method_7964().getString().toLowerCase(); if (search.isEmpty() || name.contains(search)) { if (!showCraftableOnly || canCraft(recipeHolder.comp_1933(), inv)) filtered.add(recipeHolder); } } }
            if (!filtered.isEmpty()) { boolean grouped = categoryGrouped.getOrDefault(catId, false);
                // A header appears only for a grouped category with more than one surviving
                // recipe; if a search leaves one of three, that recipe shows as a plain slot
                // without a header.
                if (grouped && filtered.size() > 1) { displayEntries.add(new DisplayEntry(catId, categoryIcons.get(catId))); boolean expanded = categoryExpanded.getOrDefault(catId, false);
                    if (expanded) { for (class_8786<CarpentryTableRecipe> recipeHolder : filtered) displayEntries.add(new DisplayEntry(recipeHolder)); } } else { for (class_8786<CarpentryTableRecipe> recipeHolder : filtered) displayEntries.add(new DisplayEntry(recipeHolder)); } } }
        for (class_8786<CarpentryTableRecipe> recipeHolder : standalone) { class_1799 result = recipeHolder.comp_1933().getResult(); if (activeCategory.matches(result)) { String name = result.method_7964().getString().toLowerCase(); if (search.isEmpty() || name.contains(search)) { if (!showCraftableOnly || canCraft(recipeHolder.comp_1933(), inv)) displayEntries.add(new DisplayEntry(recipeHolder)); } } }
        // Page count rounds up and never drops below 1: 17 entries give ceil(17/16) = 2 pages, and
        // an empty list gives 1, so page always ends up in the range 0 to maxPages - 1.
        int maxPages = Math.max(1, (int) Math.ceil(displayEntries.size() / (double) itemsPerPage)); if (page >= maxPages) page = maxPages - 1; if (page < 0) page = 0;
    }
    /**
     * Totals counts per item over every inventory slot, then lets each ingredient take one unit
     * from the first item in the map it accepts that still has a count left. For example, three
     * ingredients that all accept the same item, with two of it in the inventory, make the third
     * lookup fail and the method return false.
     */
    public boolean canCraft(CarpentryTableRecipe recipe, class_1661 inv) {
        Map<class_1792, Integer> available = new HashMap<>();
        for (int slot = 0; slot < inv.method_5439(); slot++) { class_1799 stack = inv.method_5438(slot); if (!stack.method_7960()) available.put(stack.method_7909(), available.getOrDefault(stack.method_7909(), 0) + stack.method_7947()); }
        // Ingredients for which method_8103 is true are skipped and use up no item.
        for (class_1856 ingredient : recipe.getPattern().method_59997()) { if (ingredient.method_8103()) continue; boolean found = false;
            for (Map.Entry<class_1792, Integer> entry : available.entrySet()) { if (entry.getValue() > 0 && ingredient.method_8093(new class_1799(entry.getKey()))) { available.put(entry.getKey(), entry.getValue() - 1); found = true; break; } }
            if (!found) return false; }
        return true;
    }
    /**
     * Fixed icon per tab; the switch covers every Category constant.
     */
    private class_1799 getCategoryIcon(Category cat) { return switch(cat) { case BLOCKS -> new class_1799(ModBlocks.SMOOTH_PLANKS_OAK); case FURNITURE -> new class_1799(ModBlocks.OAK_CHAIR); case STORAGE -> new class_1799(ModBlocks.OAK_CABINET); case ENERGY_AND_MORE -> new class_1799(ModBlocks.GENERATOR); case ALL -> new class_1799(ModBlocks.CARPENTRY_TABLE); }; }
    /**
     * Advances the slide first, at a speed of 8 per second, so a full slide takes about 125 ms,
     * and returns before drawing anything once the panel is fully shut.
     */
    public void render(class_332 g, int mouseX, int mouseY, float partialTick) {
        long now = class_156.method_658(); if (lastTime == 0L) lastTime = now; float delta = (float) (now - lastTime) / 1000.0f; lastTime = now; float speed = 8.0f; if (open && slideProgress < 1.0f) slideProgress = Math.min(1.0f, slideProgress + delta * speed); else if (!open && slideProgress > 0.0f) slideProgress = Math.max(0.0f, slideProgress - delta * speed); if (slideProgress <= 0.0f) return;
        // x moves from hiddenX to targetX as slideProgress grows; with screenLeft 200 and progress
        // 0.5, x = 196 + (90 - 196) * 0.5 = 143. The search box follows x on every frame.
        int screenLeft = screen.getLeftPos(); int targetX = screenLeft - this.width; int hiddenX = screenLeft - 4; this.x = (int)(hiddenX + (targetX - hiddenX) * slideProgress); searchBox.method_46421(x + 25); searchBox.method_46419(y + 12);
        g.method_52706(CARPENTRY_TABLE_BG, x, y, this.width, this.height);
        // The active tab, or one under the mouse, is drawn 28 wide instead of 26; the active one
        // is also blitted 2 pixels wider so that it joins the panel. The hover test uses the
        // active width, matching the hit test in mouseClicked.
        for (Category cat : Category.values()) { int tabY = y + 14 + cat.ordinal() * 27; boolean active = activeCategory == cat; int checkW = (active ? 28 : 26); int checkX = x - checkW + 1; boolean hovered = mouseX >= checkX && mouseX < x && mouseY >= tabY && mouseY < tabY + 27; boolean activeOrHovered = active || hovered; int renderW = activeOrHovered ? 28 : 26; int renderX = x - renderW + 1;
            class_2960 tabSprite = active ? CARPENTRY_TAB_SELECTED : CARPENTRY_TAB; int blitW = active ? (renderW + 2) : renderW; g.method_52706(tabSprite, renderX, tabY, blitW, 27); class_1799 tabIcon = getCategoryIcon(cat); int iconX = renderX + (renderW - 16) / 2 + (active ? 0 : 1); int iconY = tabY + 5; g.method_51427(tabIcon, iconX, iconY); }
        // The slot sprite is drawn before the search box so that it forms the box's background.
        g.method_52706(CARPENTRY_SLOT, x + 8, y + 8, 74, 16); searchBox.method_25394(g, mouseX, mouseY, partialTick);
        // magnifier icon next to the search box
        int iconX = x + 12; int iconY = y + 13; int iconColor = -2248079; g.method_25294(iconX + 1, iconY, iconX + 4, iconY + 1, iconColor); g.method_25294(iconX + 1, iconY + 4, iconX + 4, iconY + 5, iconColor); g.method_25294(iconX, iconY + 1, iconX + 1, iconY + 4, iconColor); g.method_25294(iconX + 4, iconY + 1, iconX + 5, iconY + 4, iconColor); g.method_25294(iconX + 4, iconY + 4, iconX + 7, iconY + 7, iconColor);
        // The toggle's 18 by 10 area starting at x + 84, y + 11 is the same region that
        // mouseClicked and renderTooltips test.
        int toggleX = x + 84; int toggleY = y + 11; class_2960 sliderSprite = showCraftableOnly ? CARPENTRY_SLIDER_ON : CARPENTRY_SLIDER_OFF; g.method_52706(sliderSprite, toggleX, toggleY, 18, 10);
        // Title centred on x + 55 by subtracting half its pixel width.
        String catName = class_2561.method_43471(activeCategory.getDescriptionId()).getString(); int catW = class_310.method_1551().field_1772.method_1727(catName); int titleX = x + 55 - catW / 2; int titleY = y + 28; g.method_51433(class_310.method_1551().field_1772, catName, titleX, titleY, -2248079, false);
        // Only entries from startIndex up to, but not including, endIndex belong to the current
        // page.
        int startX = x + 9; int startY = y + 42; int startIndex = page * itemsPerPage; int endIndex = Math.min(startIndex + itemsPerPage, displayEntries.size());
        // Slots whose right edge would pass screenLeft are skipped, which hides the grid while the
        // panel is still partly behind the screen. Indexing is row-major: on page 1, row 2, column
        // 3 gives 16 + 8 + 3 = 27.
        for (int r = 0; r < 4; r++) { for (int c = 0; c < 4; c++) { int slotX = startX + c * 24; int slotY = startY + r * 24; if (slotX + 19 > screenLeft) continue; int listIndex = startIndex + r * 4 + c; DisplayEntry displayEntry = null; if (listIndex < endIndex) displayEntry = displayEntries.get(listIndex); if (displayEntry == null) continue;
                // The selected recipe is found by reference identity with activeRecipe.
                boolean isSelected = !displayEntry.isHeader && activeRecipe == displayEntry.recipe; class_2960 slotSprite = isSelected ? CARPENTRY_SLOT_SELECTED : CARPENTRY_SLOT; g.method_52706(slotSprite, slotX - 1, slotY - 1, 20, 20);
                // The header icon is scaled to 0.85 around the slot centre; the plus or line
                // marker is pushed to z 200 so it draws over the item in the slot's lower-right
                // corner.
                if (displayEntry.isHeader) { g.method_51448().method_22903(); g.method_51448().method_46416(slotX + 9, slotY + 9, 0.0F); g.method_51448().method_22905(0.85f, 0.85f, 1.0f); g.method_51427(displayEntry.icon, -8, -8); g.method_51448().method_22909();
                    boolean expanded = categoryExpanded.getOrDefault(displayEntry.categoryId, false); class_2960 arrowIcon = expanded ? LINE_ICON : PLUS_ICON; g.method_51448().method_22903(); g.method_51448().method_46416(0.0F, 0.0F, 200.0F); g.method_25291(arrowIcon, slotX + 8, slotY + 8, 0, 0.0F, 0.0F, 12, 12, 16, 16); g.method_51448().method_22909();
                } else { class_1799 result = displayEntry.recipe.comp_1933().getResult(); g.method_51448().method_22903(); g.method_51448().method_46416(slotX + 9, slotY + 9, 0.0F); g.method_51448().method_22905(0.85f, 0.85f, 1.0f); g.method_51427(result, -8, -8); g.method_51448().method_22909(); }
                // Each recipe slot is tinted when the player cannot craft it, with canCraft run
                // again for every visible slot on every frame.
                if (!displayEntry.isHeader) { class_746 player = class_310.method_1551().field_1724; if (player != null && !canCraft(displayEntry.recipe.comp_1933(), player.method_31548())) g.method_25294(slotX - 1, slotY - 1, slotX + 19, slotY + 19, -2138557645); }
                // Hover highlight covers the full 20 by 20 slot, the same area used by the hit
                // tests.
                if (mouseX >= slotX - 1 && mouseX < slotX + 19 && mouseY >= slotY - 1 && mouseY < slotY + 19) g.method_25294(slotX - 1, slotY - 1, slotX + 19, slotY + 19, 1090519039);
            }
        }
        // Page count uses the same rounding as updateFilters.
        int maxPages = Math.max(1, (int) Math.ceil(displayEntries.size() / (double) itemsPerPage)); int btnY = y + 144;
        // The previous button is disabled on the first page and shows its pressed sprite until
        // prevPressedUntil; disabled takes priority over pressed, and pressed over hovered.
        boolean prevDisabled = page <= 0; boolean prevHover = !prevDisabled && mouseX >= x + 8 && mouseX < x + 24 && mouseY >= btnY && mouseY < btnY + 13; boolean prevActive = !prevDisabled && now < prevPressedUntil;
        class_2960 prevSprite = prevDisabled ? CARPENTRY_BUTTON_DISABLED : (prevActive ? CARPENTRY_BUTTON_ACTIVE : (prevHover ? CARPENTRY_BUTTON_HOVER : CARPENTRY_BUTTON)); g.method_52706(prevSprite, x + 8, btnY, 16, 13);
        class_327 font = class_310.method_1551().field_1772; int prevArrowW = font.method_1727("<"); g.method_51433(font, "<", x + 8 + (16 - prevArrowW) / 2, btnY + 3, prevDisabled ? -11518945 : -2248079, false);
        // The next button is disabled on the last page; with a single page both buttons are
        // disabled.
        boolean nextDisabled = page >= maxPages - 1; boolean nextHover = !nextDisabled && mouseX >= x + 88 && mouseX < x + 104 && mouseY >= btnY && mouseY < btnY + 13; boolean nextActive = !nextDisabled && now < nextPressedUntil;
        class_2960 nextSprite = nextDisabled ? CARPENTRY_BUTTON_DISABLED : (nextActive ? CARPENTRY_BUTTON_ACTIVE : (nextHover ? CARPENTRY_BUTTON_HOVER : CARPENTRY_BUTTON)); g.method_52706(nextSprite, x + 88, btnY, 16, 13);
        int nextArrowW = font.method_1727(">"); g.method_51433(font, ">", x + 88 + (16 - nextArrowW) / 2 + 1, btnY + 3, nextDisabled ? -11518945 : -2248079, false);
        // Page label is one-based, for example "2/3" on the second of three pages.
        String pageStr = (page + 1) + "/" + maxPages; int textW = class_310.method_1551().field_1772.method_1727(pageStr); titleX = x + 55 - textW / 2; g.method_51433(class_310.method_1551().field_1772, pageStr, titleX, btnY + 2, -2248079, false);
    }
    /**
     * Hit tests follow the same order and areas as mouseClicked, and the first match shows its
     * tooltip and returns. The open check does not look at slideProgress, so tooltips can show
     * while the panel is still sliding.
     */
    public void renderTooltips(class_332 g, int mouseX, int mouseY) { if (!open) return; if (mouseX >= x + 84 && mouseX < x + 102 && mouseY >= y + 11 && mouseY < y + 21) { g.method_51438(class_310.method_1551().field_1772, class_2561.method_43471("ff_recipe_book.craftable"), mouseX, mouseY); return; }
        for (Category cat : Category.values()) { int tabY = y + 14 + cat.ordinal() * 27; boolean active = activeCategory == cat; int tabW = (active ? 28 : 26); int tabLeft = x - tabW + 1; if (mouseX >= tabLeft && mouseX < x && mouseY >= tabY && mouseY < tabY + 27) { g.method_51438(class_310.method_1551().field_1772, class_2561.method_43471(cat.getDescriptionId()), mouseX, mouseY); return; } }
        int startX = x + 9; int startY = y + 42; int startIndex = page * itemsPerPage; int endIndex = Math.min(startIndex + itemsPerPage, displayEntries.size());
        // Unlike render, slots are not skipped here when they pass screenLeft.
        for (int r = 0; r < 4; r++) { for (int c = 0; c < 4; c++) { int slotX = startX + c * 24; int slotY = startY + r * 24; int listIndex = startIndex + r * 4 + c; if (listIndex < endIndex && mouseX >= slotX - 1 && mouseX < slotX + 19 && mouseY >= slotY - 1 && mouseY < slotY + 19) { DisplayEntry entry = displayEntries.get(listIndex);
            // The header's category is looked up again by parsing its stored id string with
            // method_12829; that id came from getEntries in updateFilters.
            if (entry.isHeader) { class_2561 name = class_2561.method_43471(FFCategoryManager.getInstance().getEntry(class_2960.method_12829(entry.categoryId)).getDescriptionId()); g.method_51438(class_310.method_1551().field_1772, name, mouseX, mouseY); }
            else { g.method_51438(class_310.method_1551().field_1772, entry.recipe.comp_1933().getResult().method_7964(), mouseX, mouseY); } return; } } }
    }
    /**
     * Clicks are offered first to the search box, then the tabs, the toggle, the grid and finally
     * the pager buttons; the first handler that matches consumes the click.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!open) return false; if (searchBox.method_25402(mouseX, mouseY, button)) return true;
        // Changing tab resets page to 0 before refiltering, so the new list opens on its first
        // page.
        for (Category cat : Category.values()) { int tabY = y + 14 + cat.ordinal() * 27; boolean active = activeCategory == cat; int tabW = (active ? 28 : 26); int tabLeft = x - tabW + 1; if (mouseX >= tabLeft && mouseX < x && mouseY >= tabY && mouseY < tabY + 27) { activeCategory = cat; page = 0; class_310.method_1551().field_1724.method_5783(class_3417.field_15015.comp_349(), 0.6f, 1.0f); updateFilters(); return true; } }
        // The toggle also sends the server the open state together with the new flag.
        int toggleY = y + 11; if (mouseX >= x + 84 && mouseX < x + 102 && mouseY >= toggleY && mouseY < toggleY + 10) { showCraftableOnly = !showCraftableOnly; page = 0; class_310.method_1551().field_1724.method_5783(class_3417.field_15015.comp_349(), 0.6f, 1.0f); updateFilters(); Services.NETWORK.sendToServer(new CarpentryPackets.UpdateCarpentryPrefsPayload(open, showCraftableOnly)); return true; }
        int startX = x + 9; int startY = y + 42; int startIndex = page * itemsPerPage; int endIndex = Math.min(startIndex + itemsPerPage, displayEntries.size());
        for (int r = 0; r < 4; r++) { for (int c = 0; c < 4; c++) { int slotX = startX + c * 24; int slotY = startY + r * 24; int listIndex = startIndex + r * 4 + c; if (listIndex < endIndex && mouseX >= slotX - 1 && mouseX < slotX + 19 && mouseY >= slotY - 1 && mouseY < slotY + 19) {
            DisplayEntry clicked = displayEntries.get(listIndex);
            // A header click flips its expansion and refilters; page is kept and only clamped if
            // the list got shorter.
            if (clicked.isHeader) { boolean current = categoryExpanded.getOrDefault(clicked.categoryId, false); categoryExpanded.put(clicked.categoryId, !current); updateFilters(); class_310.method_1551().field_1724.method_5783(class_3417.field_15015.comp_349(), 0.6f, 1.0f); return true; }
            // Selecting a recipe records it locally and sends its id, from comp_1932, to the
            // server to place it.
            activeRecipe = clicked.recipe; class_310.method_1551().field_1724.method_5783(class_3417.field_15015.comp_349(), 0.8f, 1.0f); Services.NETWORK.sendToServer(new CarpentryPackets.PlaceCarpentryRecipePayload(clicked.recipe.comp_1932())); return true; } } }
        int btnY = y + 144; int maxPages = Math.max(1, (int) Math.ceil(displayEntries.size() / (double) itemsPerPage));
        // A click on either pager button returns true even when the button is disabled, so the
        // click never reaches the screen underneath.
        if (mouseX >= x + 8 && mouseX < x + 24 && mouseY >= btnY && mouseY < btnY + 13) { if (page > 0) { page--; prevPressedUntil = class_156.method_658() + 100L; class_310.method_1551().field_1724.method_5783(class_3417.field_15015.comp_349(), 0.6f, 1.0f); } return true; }
        if (mouseX >= x + 88 && mouseX < x + 104 && mouseY >= btnY && mouseY < btnY + 13) { if (page < maxPages - 1) { page++; nextPressedUntil = class_156.method_658() + 100L; class_310.method_1551().field_1724.method_5783(class_3417.field_15015.comp_349(), 0.6f, 1.0f); } return true; } return false;
    }
    /**
     * Key code 256 returns false before the search box sees it. A key the box handles triggers a
     * refilter; any other key is reported as consumed whenever the box reports true from
     * method_25370.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { if (!open) return false; if (keyCode == 256) return false; if (searchBox.method_25404(keyCode, scanCode, modifiers)) { updateFilters(); return true; } return searchBox.method_25370(); }
    /**
     * Typed characters follow the same rule: refilter when the search box accepts one, otherwise
     * report the result of method_25370.
     */
    public boolean charTyped(char codePoint, int modifiers) { if (!open) return false; if (searchBox.method_25400(codePoint, modifiers)) { updateFilters(); return true; } return searchBox.method_25370(); }
}
