/*
 * Holds the state behind a custom category of stacks that is split into sub-tabs over two pages:
 * the registered entries, which grouped entries are expanded, the selected page and sub-tab, and
 * the currently active brush and cushion stacks. The register methods append entries to an ordered
 * list and an id map. buildDisplayList walks that list for the selected sub-tab and flattens it
 * into stacks: one marker stack per grouped entry, its children when expanded, and a cushion-slot
 * marker for the chair and stool families. While it builds, it records which positions are
 * children or cushion slots, so isChildIndex and isCushionSlotIndex only describe the most
 * recently built list. Every displayed stack goes through applyBrush, which writes block-state,
 * custom-data and lore components for the active paint color and cushion.
 */
package com.quavemex.ff_category;

import com.quavemex.block.BlackMarbleTilesBlock;
import com.quavemex.block.ChairBlock;
import com.quavemex.block.CouchBlock;
import com.quavemex.block.CurtainBlock;
import com.quavemex.block.FeldsparLampWhiteBlock;
import com.quavemex.block.KitchenFloorBlock;
import com.quavemex.block.LampColor;
import com.quavemex.block.MarbleTilesBlock;
import com.quavemex.block.PaintableBlock;
import com.quavemex.block.StoolBlock;
import com.quavemex.block.WoodenLampBlock;
import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.item.ModItems;
import com.quavemex.item.PaintBrushItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5251;
import net.minecraft.class_9275;
import net.minecraft.class_9279;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

/**
 * Single shared instance reached through getInstance; every field is mutable state that callers
 * read and change between builds.
 */
public class FFCategoryManager {

    /**
     * Sub-tab ids, as matched against each entry's getSubTab; page 0 offers the first three and
     * any other page offers only energy.
     */
    public static final String SUBTAB_BLOCKS = "blocks";
    public static final String SUBTAB_FURNITURE = "furniture";
    public static final String SUBTAB_TOOLS = "tools";
    public static final String SUBTAB_ENERGY = "energy";

    /**
     * Created eagerly; the static getSubTabs reads this instance's currentPage.
     */
    private static final FFCategoryManager INSTANCE = new FFCategoryManager();

    /**
     * Registration order is display order, and getSubTabIcon picks the first entry of a sub-tab
     * from here; registering an id twice leaves both entries in this list.
     */
    private final List<FFCategoryEntry> entries = new ArrayList<>();
    /**
     * Lookup for getEntry; a repeated id replaces the earlier map value while its key keeps its
     * original position.
     */
    private final Map<class_2960, FFCategoryEntry> entriesById = new LinkedHashMap<>();
    /**
     * Positions in the last built display list that hold an expanded family's children; cleared at
     * the start of each buildDisplayList.
     */
    private final Set<Integer> childIndices = new HashSet<>();
    /**
     * Positions of cushion-slot markers in the last built display list, rebuilt the same way as
     * childIndices.
     */
    private final Set<Integer> cushionSlotIndices = new HashSet<>();
    private String selectedSubTab = SUBTAB_BLOCKS;
    private boolean tabsVisible = true;
    private int currentPage = 0;
    /**
     * All three start as the constant class_1799.field_8037, the same value getSubTabIcon returns
     * when no entry matches; buildDisplayList only uses a stack whose item is a PaintBrushItem or
     * WHITE_CUSHION.
     */
    private class_1799 activeBrush = class_1799.field_8037;
    private class_1799 activeCushion = class_1799.field_8037;
    private class_1799 activeStoolCushion = class_1799.field_8037;

    public class_1799 getActiveBrush() {
        return activeBrush;
    }

    public void setActiveBrush(class_1799 brush) {
        this.activeBrush = brush;
    }

    public class_1799 getActiveCushion() {
        return activeCushion;
    }

    public void setActiveCushion(class_1799 cushion) {
        this.activeCushion = cushion;
    }

    public class_1799 getActiveStoolCushion() {
        return activeStoolCushion;
    }

    public void setActiveStoolCushion(class_1799 cushion) {
        this.activeStoolCushion = cushion;
    }

    public boolean isTabsVisible() {
        return tabsVisible;
    }

    public void setTabsVisible(boolean visible) {
        this.tabsVisible = visible;
    }

    /**
     * Flips the flag that isTabsVisible reports; nothing else here reads it.
     */
    public void toggleTabsVisible() {
        this.tabsVisible = !this.tabsVisible;
    }

    /**
     * Boolean flags written into a cushion-slot marker's custom data; isCushionSlotMarker accepts
     * either key, isStoolCushionSlotMarker only the stool one.
     */
    public static final String CUSHION_SLOT_KEY = "ff_cushion_slot";
    public static final String STOOL_CUSHION_SLOT_KEY = "ff_stool_cushion_slot";

    public static FFCategoryManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds a grouped entry whose children are one stack per block, built from each block's item;
     * the id goes in the "fabulous-furnished" namespace and the translation key is built from the
     * same id.
     */
    public void registerFamily(String id, class_1935 icon, List<class_2248> blocks, String subTab) {
        class_2960 loc = class_2960.method_60655("fabulous-furnished", id);
        String langKey = "ff_category.fabulous-furnished." + id;
        List<class_1799> children = blocks.stream()
                .map(b -> new class_1799(b.method_8389()))
                .toList();
        FFCategoryEntry entry = new FFCategoryEntry(loc, new class_1799(icon), children, langKey, subTab, true);
        entries.add(entry);
        entriesById.put(loc, entry);
    }

    /**
     * Same as registerFamily, but the children are made directly from the given items.
     */
    public void registerItemFamily(String id, class_1935 icon, List<class_1792> items, String subTab) {
        class_2960 loc = class_2960.method_60655("fabulous-furnished", id);
        String langKey = "ff_category.fabulous-furnished." + id;
        List<class_1799> children = items.stream()
                .map(item -> new class_1799(item))
                .toList();
        FFCategoryEntry entry = new FFCategoryEntry(loc, new class_1799(icon), children, langKey, subTab, true);
        entries.add(entry);
        entriesById.put(loc, entry);
    }

    /**
     * Adds an ungrouped entry whose only child is a stack of the icon item, so buildDisplayList
     * shows that stack with no marker in front of it.
     */
    public void registerItemStandalone(String id, class_1792 icon, String subTab) {
        class_2960 loc = class_2960.method_60655("fabulous-furnished", id);
        String langKey = "ff_category.fabulous-furnished." + id;
        FFCategoryEntry entry = new FFCategoryEntry(loc, new class_1799(icon),
                List.of(new class_1799(icon)), langKey, subTab, false);
        entries.add(entry);
        entriesById.put(loc, entry);
    }

    /**
     * Ungrouped counterpart to registerFamily for one block or item, built the same way as
     * registerItemStandalone.
     */
    public void registerStandalone(String id, class_1935 icon, String subTab) {
        class_2960 loc = class_2960.method_60655("fabulous-furnished", id);
        String langKey = "ff_category.fabulous-furnished." + id;
        FFCategoryEntry entry = new FFCategoryEntry(loc, new class_1799(icon),
                List.of(new class_1799(icon)), langKey, subTab, false);
        entries.add(entry);
        entriesById.put(loc, entry);
    }

    public String getSelectedSubTab() {
        return selectedSubTab;
    }

    /**
     * Takes any string unchecked; a value that no entry uses makes buildDisplayList return an
     * empty list.
     */
    public void setSelectedSubTab(String subTab) {
        this.selectedSubTab = subTab;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Switching pages also selects the page's first sub-tab and collapses every entry, so a page
     * change never keeps an expanded family; for example, page 1 selects "energy".
     */
    public void setCurrentPage(int page) {
        this.currentPage = page;
        List<String> tabs = getSubTabsForPage(page);
        this.selectedSubTab = tabs.isEmpty() ? SUBTAB_BLOCKS : tabs.get(0);
        collapseAll();
    }

    /**
     * Only page 0 is special: 1, 2 or -1 all yield just the energy sub-tab.
     */
    public static List<String> getSubTabsForPage(int page) {
        return page == 0
                ? List.of(SUBTAB_BLOCKS, SUBTAB_FURNITURE, SUBTAB_TOOLS)
                : List.of(SUBTAB_ENERGY);
    }

    public static List<String> getSubTabs() {
        return getSubTabsForPage(INSTANCE.currentPage);
    }

    /**
     * The icon of the first registered entry in that sub-tab, copied with method_7972 so callers
     * can change the result without touching the entry.
     */
    public class_1799 getSubTabIcon(String subTabId) {
        for (FFCategoryEntry entry : entries) {
            if (entry.getSubTab().equals(subTabId)) {
                return entry.getIcon().method_7972();
            }
        }
        return class_1799.field_8037;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up in later builds.
     */
    public List<FFCategoryEntry> getEntries() {
        return entries;
    }

    public FFCategoryEntry getEntry(class_2960 id) {
        return entriesById.get(id);
    }

    /**
     * Marker without paint: a copy of the icon carrying the entry's display name, plus custom data
     * holding only the entry id string under NBT_KEY, which isCategoryMarker and getMarkerEntryId
     * read back.
     */
    public class_1799 createMarkerStack(FFCategoryEntry entry) {
        class_1799 stack = entry.getIcon().method_7972();
        stack.method_57379(class_9334.field_49631, entry.getDisplayName());
        class_2487 tag = new class_2487();
        tag.method_10582(NBT_KEY, entry.getId().toString());
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        return stack;
    }

    private static final String NBT_KEY = "ff_category_id";

    /**
     * Checks only that the key is present; the stored id is not parsed or checked against
     * entriesById.
     */
    public static boolean isCategoryMarker(class_1799 stack) {
        if (stack.method_7960()) return false;
        class_9279 data = stack.method_57824(class_9334.field_49628);
        if (data == null) return false;
        class_2487 tag = data.method_57461();
        return tag.method_10545(NBT_KEY);
    }

    /**
     * Inverse of createMarkerStack: returns the id parsed by method_12829 from the stored string,
     * or null when the stack has no custom data or no such key.
     */
    public static class_2960 getMarkerEntryId(class_1799 stack) {
        class_9279 data = stack.method_57824(class_9334.field_49628);
        if (data == null) return null;
        class_2487 tag = data.method_57461();
        if (!tag.method_10545(NBT_KEY)) return null;
        return class_2960.method_12829(tag.method_10558(NBT_KEY));
    }

    /**
     * Overload used while building the list: the display name is copied and restyled, and the
     * finished marker goes through applyBrush, so a family marker shows the same paint and cushion
     * as its children.
     */
    private class_1799 createMarkerStack(FFCategoryEntry entry, PaintBrushItem brush,
                                         DyeCompatRegistry.NbtBrushColor nbtBrushColor,
                                         boolean hasCushion, CouchBlock.CouchColor cushionColor) {
        class_1799 stack = entry.getIcon().method_7972();
        class_2561 name = entry.getDisplayName().method_27661().method_27696(class_2583.field_24360.method_10978(false));
        stack.method_57379(class_9334.field_49631, name);
        class_2487 tag = new class_2487();
        tag.method_10582(NBT_KEY, entry.getId().toString());
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        return applyBrush(stack, brush, nbtBrushColor, hasCushion, cushionColor);
    }

    /**
     * The index sets are cleared first because every recorded position refers to the result list
     * being built here.
     */
    public List<class_1799> buildDisplayList() {
        List<class_1799> result = new ArrayList<>();
        childIndices.clear();
        cushionSlotIndices.clear();
        // Paint applies only when the active brush stack holds a PaintBrushItem; the extra color
        // lookup from DyeCompatRegistry is done only in that case.
        PaintBrushItem brush = activeBrush.method_7909() instanceof PaintBrushItem b ? b : null;
        DyeCompatRegistry.NbtBrushColor nbtBrushColor = brush != null
                ? DyeCompatRegistry.getNbtBrushColor(activeBrush) : null;
        // A chair cushion applies only when the active cushion is WHITE_CUSHION; its color follows
        // the brush's dye color and falls back to WHITE when there is no brush.
        boolean hasChairCushion = !activeCushion.method_7960() && activeCushion.method_31574(ModItems.WHITE_CUSHION);
        CouchBlock.CouchColor chairCushionColor = hasChairCushion
                ? (brush != null ? CouchBlock.CouchColor.fromDyeColor(brush.getDyeColor()) : CouchBlock.CouchColor.WHITE)
                : null;
        // Same rule for stools, read from the separate activeStoolCushion.
        boolean hasStoolCushion = !activeStoolCushion.method_7960()
                && activeStoolCushion.method_31574(ModItems.WHITE_CUSHION);
        CouchBlock.CouchColor stoolCushionColor = hasStoolCushion
                ? (brush != null ? CouchBlock.CouchColor.fromDyeColor(brush.getDyeColor()) : CouchBlock.CouchColor.WHITE)
                : null;
        // Entries from other sub-tabs are skipped; entries that pass are emitted in registration
        // order.
        for (FFCategoryEntry entry : entries) {
            if (entry.getSubTab().equals(selectedSubTab)) {
                String entryId = entry.getId().toString();
                // The two cushion families are recognised only by these literal ids, so
                // registering them under other ids turns off their cushion handling.
                boolean isChairFamily = entryId.equals("fabulous-furnished:chairs");
                boolean isStoolFamily = entryId.equals("fabulous-furnished:stools");
                // For example, a cushion set only for chairs gives applyCushion true for the
                // chairs entry and false for stools and every other entry.
                boolean applyCushion = (isChairFamily && hasChairCushion) || (isStoolFamily && hasStoolCushion);
                CouchBlock.CouchColor cushionColor = null;
                if (isChairFamily && hasChairCushion) cushionColor = chairCushionColor;
                if (isStoolFamily && hasStoolCushion) cushionColor = stoolCushionColor;
                if (entry.isGrouped()) {
                    result.add(createMarkerStack(entry, brush, nbtBrushColor, applyCushion, cushionColor));
                    if (entry.isExpanded()) {
                        // The cushion slot sits between the family marker and its children; its
                        // index is taken before the add, so it equals the marker's position, e.g.
                        // 3 when three stacks are already in the list.
                        if (isChairFamily || isStoolFamily) {
                            cushionSlotIndices.add(result.size());
                            result.add(createCushionSlotMarker(isStoolFamily));
                        }
                        for (class_1799 child : entry.getChildren()) {
                            // Recorded before adding for the same reason, so each child's position
                            // is marked as a child.
                            childIndices.add(result.size());
                            result.add(applyBrush(child.method_7972(), brush, nbtBrushColor, applyCushion, cushionColor));
                        }
                    }
                } else {
                    // Ungrouped entries record no indices, so isChildIndex is false for their
                    // stacks.
                    for (class_1799 child : entry.getChildren()) {
                        result.add(applyBrush(child.method_7972(), brush, nbtBrushColor, applyCushion, cushionColor));
                    }
                }
            }
        }
        return result;
    }

    /**
     * The slot shows a copy of the matching active cushion, or a fresh WHITE_CUSHION when that
     * cushion stack is empty.
     */
    private class_1799 createCushionSlotMarker(boolean stool) {
        class_1799 marker;
        if (stool) {
            marker = activeStoolCushion.method_7960() ? new class_1799(ModItems.WHITE_CUSHION)
                    : activeStoolCushion.method_7972();
        } else {
            marker = activeCushion.method_7960() ? new class_1799(ModItems.WHITE_CUSHION) : activeCushion.method_7972();
        }
        // The marker's custom data is replaced by a compound holding just one flag, so custom data
        // copied from the active cushion is not kept.
        class_2487 tag = new class_2487();
        tag.method_10556(stool ? STOOL_CUSHION_SLOT_KEY : CUSHION_SLOT_KEY, true);
        marker.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        return marker;
    }

    /**
     * True for either family's slot marker; isStoolCushionSlotMarker tells the two apart.
     */
    public static boolean isCushionSlotMarker(class_1799 stack) {
        if (stack.method_7960()) return false;
        class_9279 data = stack.method_57824(class_9334.field_49628);
        if (data == null) return false;
        class_2487 tag = data.method_57461();
        return tag.method_10577(CUSHION_SLOT_KEY) || tag.method_10577(STOOL_CUSHION_SLOT_KEY);
    }

    public static boolean isStoolCushionSlotMarker(class_1799 stack) {
        if (stack.method_7960()) return false;
        class_9279 data = stack.method_57824(class_9334.field_49628);
        if (data == null) return false;
        class_2487 tag = data.method_57461();
        return tag.method_10577(STOOL_CUSHION_SLOT_KEY);
    }

    /**
     * Valid only against the list returned by the latest buildDisplayList call.
     */
    public boolean isCushionSlotIndex(int index) {
        return cushionSlotIndices.contains(index);
    }

    /**
     * Applies paint and cushion in four passes: couch or curtain, lamp, paintable block, then
     * chair or stool. A block that matches more than one pass has its block-state and lore
     * components replaced by the later pass. Stacks whose block matches none of them come back
     * unchanged.
     */
    private class_1799 applyBrush(class_1799 stack, PaintBrushItem brush, DyeCompatRegistry.NbtBrushColor nbtBrushColor,
                                  boolean hasCushion, CouchBlock.CouchColor cushionColor) {
        class_2248 block = class_2248.method_9503(stack.method_7909());
        boolean isNbtColor = nbtBrushColor != null;

        // Derive effective dye color / color name for all paint-variant blocks
        class_1767 effectiveDyeColor;    // null without a brush or when using an NBT-only color
        // 24-bit RGB used to tint the lore line.
        int effectiveRgb;
        class_2561 effectiveLoreName;    // capitalised, underscores→spaces

        // Without a brush, only a chair or stool cushion can change the stack, and then the lore
        // has no paint line.
        if (brush == null) {
            effectiveDyeColor = null;
            effectiveRgb = 0xFFFFFF;
            effectiveLoreName = null;
        } else if (isNbtColor) {
            effectiveDyeColor = null;
            int raw = nbtBrushColor.provider().resolveRgb(nbtBrushColor.colorId());
            // The mask keeps only the low 24 bits, dropping any alpha byte.
            effectiveRgb = (raw != -1) ? (raw & 0xFFFFFF) : 0xFFFFFF;
            List<String> allNames = new ArrayList<>(nbtBrushColor.provider().getExtraColorNames());
            int colorId = nbtBrushColor.colorId();
            String prefixedName = (colorId >= 0 && colorId < allNames.size())
                    ? allNames.get(colorId) : "unknown";
            // The text up to the first underscore is dropped, then the first letter is uppercased
            // and the remaining underscores become spaces, e.g. "pfx_dark_red" becomes "Dark red".
            String rawName = prefixedName.contains("_")
                    ? prefixedName.substring(prefixedName.indexOf('_') + 1) : prefixedName;
            String capitalized = rawName.isEmpty() ? rawName
                    : Character.toUpperCase(rawName.charAt(0)) + rawName.substring(1).replace('_', ' ');
            effectiveLoreName = class_2561.method_43470(capitalized);
        } else {
            // Standard dye: the RGB comes from dyeToHex and the name is the translatable key
            // "color.minecraft." plus the dye's name.
            effectiveDyeColor = brush.getDyeColor();
            effectiveRgb = dyeToHex(effectiveDyeColor);
            effectiveLoreName = class_2561.method_43471("color.minecraft." + effectiveDyeColor.method_15434());
        }

        if (brush != null && (block instanceof CouchBlock || block instanceof CurtainBlock)) {
            // NBT-only colors have no couch visual state, so the block state uses white
            // while the custom color is kept in the custom data.
            class_1767 dyeForState = isNbtColor ? class_1767.field_7952 : effectiveDyeColor;
            CouchBlock.CouchColor color = CouchBlock.CouchColor.fromDyeColor(dyeForState);
            class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
            class_2487 tag = data.method_57461();

            // method_10562 yields the existing "BlockStateTag" compound or an empty one, which is
            // edited and then stored back, so other properties already there are kept.
            class_2487 blockState = tag.method_10562("BlockStateTag");
            blockState.method_10582("color", color.method_15434());
            tag.method_10566("BlockStateTag", blockState);

            // Clear all provider NBT keys.
            for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                tag.method_10551(provider.nbtKey());
            }
            if (isNbtColor) {
                tag.method_10569(nbtBrushColor.provider().nbtKey(), nbtBrushColor.colorId());
            } else {
                // A standard dye is stored under a provider key only when some provider claims
                // that dye; otherwise only the block-state color records it.
                DyeCompatProvider dyeProvider = DyeCompatRegistry.getProviderFor(effectiveDyeColor);
                if (dyeProvider != null) {
                    tag.method_10569(dyeProvider.nbtKey(), effectiveDyeColor.method_7789());
                }
            }
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));

            // Only couches also get the block-state component; curtains keep the color in custom
            // data alone.
            if (block instanceof CouchBlock) {
                Map<String, String> stateMap = new HashMap<>();
                stateMap.put("color", color.method_15434());
                stack.method_57379(class_9334.field_49623, new class_9275(stateMap));
            }

            // A single lore line reading "<color name> Paint" in the color's RGB, replacing any
            // lore the stack had.
            class_2561 loreLine = effectiveLoreName.method_27661()
                    .method_27693(" Paint")
                    .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(effectiveRgb)).method_10978(false));
            List<class_2561> lines = List.of(loreLine);
            stack.method_57379(class_9334.field_49632, new class_9290(lines, lines));
        }

        // Lamps follow the same steps as couches, and the block-state component is set for both
        // lamp classes.
        if (brush != null && (block instanceof FeldsparLampWhiteBlock || block instanceof WoodenLampBlock)) {
            // NBT-only colors won't map to lamp visual states, use white.
            class_1767 dyeForState = isNbtColor ? class_1767.field_7952 : effectiveDyeColor;
            LampColor color = LampColor.fromDyeColor(dyeForState);
            class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
            class_2487 tag = data.method_57461();

            class_2487 blockState = tag.method_10562("BlockStateTag");
            blockState.method_10582("color", color.method_15434());
            tag.method_10566("BlockStateTag", blockState);

            // Clear all provider NBT keys.
            for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                tag.method_10551(provider.nbtKey());
            }
            if (isNbtColor) {
                tag.method_10569(nbtBrushColor.provider().nbtKey(), nbtBrushColor.colorId());
            } else {
                DyeCompatProvider dyeProvider = DyeCompatRegistry.getProviderFor(effectiveDyeColor);
                if (dyeProvider != null) {
                    tag.method_10569(dyeProvider.nbtKey(), effectiveDyeColor.method_7789());
                }
            }
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));

            Map<String, String> lampStateMap = new HashMap<>();
            lampStateMap.put("color", color.method_15434());
            stack.method_57379(class_9334.field_49623, new class_9275(lampStateMap));

            class_2561 loreLine = effectiveLoreName.method_27661()
                    .method_27693(" Paint")
                    .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(effectiveRgb)).method_10978(false));
            List<class_2561> lines = List.of(loreLine);
            stack.method_57379(class_9334.field_49632, new class_9290(lines, lines));
        }

        // PaintableBlock paint-variant: marble/kitchen floor blocks with an extended color use the "tinted" state,
        // otherwise the indexed "color" state is set when the index is positive.
        if (brush != null && block instanceof PaintableBlock) {
            // The state color is white for extra colors, because the actual color is kept under a
            // provider key.
            class_1767 dyeForState = isNbtColor ? class_1767.field_7952 : effectiveDyeColor;
            // "Extended" covers both extra provider colors and standard dyes that some provider
            // claims.
            boolean isExtendedColor = isNbtColor || DyeCompatRegistry.getProviderFor(dyeForState) != null;

            if ((block instanceof BlackMarbleTilesBlock || block instanceof MarbleTilesBlock
                    || block instanceof KitchenFloorBlock) && isExtendedColor) {
                // Indexed state is "color=0" plus tinted=true; the actual color is stored in the custom data.
                class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
                class_2487 tag = data.method_57461();
                for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                    tag.method_10551(provider.nbtKey());
                }
                if (isNbtColor) {
                    tag.method_10569(nbtBrushColor.provider().nbtKey(), nbtBrushColor.colorId());
                } else {
                    DyeCompatProvider dyeProvider = DyeCompatRegistry.getProviderFor(dyeForState);
                    if (dyeProvider != null) {
                        tag.method_10569(dyeProvider.nbtKey(), dyeForState.method_7789());
                    }
                }
                class_2487 blockState = tag.method_10562("BlockStateTag");
                blockState.method_10582("color", "0");
                blockState.method_10582("tinted", "true");
                tag.method_10566("BlockStateTag", blockState);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
                class_2561 loreLine = effectiveLoreName.method_27661()
                        .method_27693(" Paint")
                        .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(effectiveRgb)).method_10978(false));
                List<class_2561> lines = List.of(loreLine);
                stack.method_57379(class_9334.field_49632, new class_9290(lines, lines));
            } else if (!isNbtColor) {
                int colorIndex = PaintableBlock.getColorIndexFromDye(dyeForState);
                // An index of 0 leaves the stack untouched, with no state change and no lore.
                if (colorIndex > 0) {
                    String colorStr = String.valueOf(colorIndex);

                    class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
                    class_2487 tag = data.method_57461();
                    class_2487 blockState = tag.method_10562("BlockStateTag");
                    blockState.method_10582("color", colorStr);
                    tag.method_10566("BlockStateTag", blockState);
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));

                    Map<String, String> stateMap = new HashMap<>();
                    stateMap.put("color", colorStr);
                    stack.method_57379(class_9334.field_49623, new class_9275(stateMap));

                    class_2561 loreLine = effectiveLoreName.method_27661()
                            .method_27693(" Paint")
                            .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(effectiveRgb)).method_10978(false));
                    List<class_2561> lines = List.of(loreLine);
                    stack.method_57379(class_9334.field_49632, new class_9290(lines, lines));
                }
            }
        }

        // A cushion replaces the block-state component with only has_cushion and cushion_color,
        // and rewrites the lore. The lore is "Has Cushion", followed by the paint line when a
        // brush is active.
        if (block instanceof ChairBlock || block instanceof StoolBlock) {
            if (hasCushion && cushionColor != null) {
                Map<String, String> stateMap = new HashMap<>();
                stateMap.put("has_cushion", "true");
                stateMap.put("cushion_color", cushionColor.method_15434());
                stack.method_57379(class_9334.field_49623, new class_9275(stateMap));
                class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
                class_2487 tag = data.method_57461();
                class_2487 blockState = tag.method_10562("BlockStateTag");
                blockState.method_10556("has_cushion", true);
                blockState.method_10582("cushion_color", cushionColor.method_15434());
                tag.method_10566("BlockStateTag", blockState);
                // Clear all provider NBT keys.
                for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                    tag.method_10551(provider.nbtKey());
                }
                // The paint color key is written only with a brush; a cushion alone clears all
                // provider keys.
                if (brush != null) {
                    if (isNbtColor) {
                        tag.method_10569(nbtBrushColor.provider().nbtKey(), nbtBrushColor.colorId());
                    } else {
                        DyeCompatProvider dyeProvider = DyeCompatRegistry.getProviderFor(effectiveDyeColor);
                        if (dyeProvider != null) {
                            tag.method_10569(dyeProvider.nbtKey(), effectiveDyeColor.method_7789());
                        }
                    }
                }
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
                List<class_2561> loreLines = new ArrayList<>();
                loreLines.add(class_2561.method_43470("Has Cushion").method_27696(
                        class_2583.field_24360.method_27703(class_5251.method_27718(class_124.field_1080)).method_10978(false)));
                if (brush != null) {
                    class_2561 paintLine = effectiveLoreName.method_27661().method_27693(" Paint").method_27696(
                            class_2583.field_24360.method_27703(class_5251.method_27717(effectiveRgb)).method_10978(false));
                    loreLines.add(paintLine);
                }
                stack.method_57379(class_9334.field_49632, new class_9290(loreLines, loreLines));
            }
        }
        return stack;
    }

    /**
     * Returns a fixed RGB for each of the sixteen listed dye constants; any other value falls back
     * to method_7787 masked to 24 bits.
     */
    public static int dyeToHex(class_1767 color) {
        return switch (color) {
            case field_7952 -> 0xF0F0F0;
            case field_7946 -> 0xF9801D;
            case field_7958 -> 0xC74EBD;
            case field_7951 -> 0x3AB3DA;
            case field_7947 -> 0xFED83D;
            case field_7961 -> 0x80C71F;
            case field_7954 -> 0xF38BAA;
            case field_7944 -> 0x474F52;
            case field_7967 -> 0x9D9D97;
            case field_7955 -> 0x169C9C;
            case field_7945 -> 0x8932B8;
            case field_7966 -> 0x3C44AA;
            case field_7957 -> 0x835432;
            case field_7942 -> 0x5E7C16;
            case field_7964 -> 0xB02E26;
            case field_7963 -> 0x1D1D21;
            default -> color.method_7787() & 0xFFFFFF;
        };
    }

    /**
     * Only meaningful for indices of the list most recently returned by buildDisplayList.
     */
    public boolean isChildIndex(int index) {
        return childIndices.contains(index);
    }

    /**
     * Collapses every entry, so the next build shows only the family markers and the ungrouped
     * stacks.
     */
    public void collapseAll() {
        for (FFCategoryEntry entry : entries) {
            entry.setExpanded(false);
        }
    }
}
