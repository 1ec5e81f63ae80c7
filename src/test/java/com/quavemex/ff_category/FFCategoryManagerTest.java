/*
 * Exercises the singleton FFCategoryManager the way the creative screen uses it: choose a page and
 * sub-tab, build the display list, toggle category markers to expand or collapse their families,
 * and set brush and cushion stacks that restyle what is shown. Because the manager is shared, the
 * test empties the brush and cushion slots first and restores page and slots at the end. Results
 * are read from the built stacks: whether a stack is a category or cushion-slot marker, the
 * isChildIndex and isCushionSlotIndex predicates, and each stack's block-state and lore
 * components.
 */
package com.quavemex.ff_category;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.block.ModBlocks;
import com.quavemex.block.PaintableBlock;
import com.quavemex.item.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_9275;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/**
 * The creative tab's category browser, driven the way CreativeScreenMixin and CreativeSlotMixin
 * drive FFCategoryManager (the mixins are compiled, not applied on the stand-in).
 */
class FFCategoryManagerTest {
    /**
     * The one shared instance, so anything set here stays for any later user of it.
     */
    private final FFCategoryManager m = FFCategoryManager.getInstance();

    /** The shown stack of that item, the first one when several. */
    private static class_1799 find(List<class_1799> list, class_1935 item) {
        // Matches by item and throws if the list lacks it.
        return list.stream().filter(s -> s.method_31574(item.method_8389())).findFirst().orElseThrow();
    }

    private static Map<String, String> state(class_1799 stack) {
        class_9275 state = stack.method_57824(class_9334.field_49623);
        // A stack without a block-state component reads as an empty map, so plain and painted
        // stacks compare alike.
        return state == null ? Map.of() : state.comp_2381();
    }

    private static List<String> lore(class_1799 stack) {
        class_9290 lore = stack.method_57824(class_9334.field_49632);
        // Lore lines as plain strings, or an empty list when the stack has no lore component.
        return lore == null ? List.of() : lore.comp_2400().stream().map(class_2561::getString).toList();
    }

    /** ff$onSlotClicked on a category marker: toggles its family, then ff$replaceItems rebuilds the list. */
    private List<class_1799> clickMarker(class_1799 marker) {
        // A marker stack carries its entry id, which picks the family to flip.
        m.getEntry(FFCategoryManager.getMarkerEntryId(marker)).toggleExpanded();
        return m.buildDisplayList();
    }

    @Test
    void subTabsFamiliesBrushAndCushionPreview() {
        Launcher.start();
        m.setActiveBrush(class_1799.field_8037);
        m.setActiveCushion(class_1799.field_8037);
        m.setActiveStoolCushion(class_1799.field_8037);
        // selectTab: page 0, blocks, all collapsed.
        m.setCurrentPage(0);
        assertEquals(List.of("blocks", "furniture", "tools"), FFCategoryManager.getSubTabs());
        List<class_1799> blocks = m.buildDisplayList();
        class_1799 marker = blocks.get(0);
        assertTrue(FFCategoryManager.isCategoryMarker(marker));
        // The first stack shown on page 0 is the natural_wood marker, while an ordinary block such
        // as feldspar ore is no marker.
        assertEquals(class_2960.method_60655("fabulous-furnished", "natural_wood"), FFCategoryManager.getMarkerEntryId(marker));
        assertFalse(FFCategoryManager.isCategoryMarker(find(blocks, ModBlocks.FELDSPAR_ORE)));

        // The marker expands its family right after it, and collapses it again.
        List<class_1799> expanded = clickMarker(marker);
        int n = ModBlocks.NATURAL_WOOD_BLOCKS.size();
        // Expanding inserts the n family blocks right after the marker at index 0, so they take
        // indices 1 to n; with n of 5, a list of 40 grows to 45 with children at 1 to 5.
        assertEquals(blocks.size() + n, expanded.size());
        assertTrue(m.isChildIndex(1) && m.isChildIndex(n) && !m.isChildIndex(0) && !m.isChildIndex(n + 1));
        // Clicking the marker again collapses the family back to the original length.
        assertEquals(blocks.size(), clickMarker(expanded.get(0)).size());

        // Page 1 holds the energy sub-tab, collapsed.
        clickMarker(marker);
        // The family was expanded just before this page change and reads collapsed afterwards, so
        // changing page collapses families.
        m.setCurrentPage(1);
        assertEquals(List.of("energy"), FFCategoryManager.getSubTabs());
        assertEquals("energy", m.getSelectedSubTab());
        assertFalse(m.getEntry(FFCategoryManager.getMarkerEntryId(marker)).isExpanded());
        m.setCurrentPage(0);

        // The brush slot paints what is shown: block state and a lore line in the paint's colour.
        m.setActiveBrush(new class_1799(ModItems.BRUSH_WITH_PAINT_RED));
        // A red brush gives the marble tiles a color state equal to the dye's index from
        // PaintableBlock, plus a lore line naming the colour.
        class_1799 tiles = find(m.buildDisplayList(), ModBlocks.MARBLE_TILES);
        assertEquals(Map.of("color", String.valueOf(PaintableBlock.getColorIndexFromDye(class_1767.field_7964))), state(tiles));
        assertEquals(List.of("color.minecraft.red Paint"), lore(tiles));
        m.setSelectedSubTab("furniture");
        m.collapseAll();
        List<class_1799> furniture = m.buildDisplayList();
        class_1799 couches = find(furniture, ModBlocks.WOODEN_OAK_COUCH);
        assertTrue(FFCategoryManager.isCategoryMarker(couches));
        // The couch marker is painted as well, but its color state holds the name "red" instead of
        // an index.
        assertEquals(Map.of("color", "red"), state(couches));
        class_1799 curtain = find(furniture, ModBlocks.OAK_CURTAIN);
        // The curtain carries its colour in a BlockStateTag inside another data component instead,
        // and its block-state component stays empty.
        assertEquals("red", curtain.method_57824(class_9334.field_49628).method_57461().method_10562("BlockStateTag").method_10558("color"));
        assertEquals(Map.of(), state(curtain));

        // Chairs: expanding shows the cushion slot before the chairs; a white cushion in it puts cushions on them.
        class_1799 chairs = find(furniture, ModBlocks.OAK_CHAIR);
        List<class_1799> withChairs = clickMarker(chairs);
        // The cushion-slot marker is found by predicate; its index must sit right after the chair
        // marker and right before the first chair.
        int slot = withChairs.indexOf(withChairs.stream().filter(FFCategoryManager::isCushionSlotMarker).findFirst().orElseThrow());
        assertTrue(m.isCushionSlotIndex(slot) && !FFCategoryManager.isStoolCushionSlotMarker(withChairs.get(slot)));
        assertTrue(FFCategoryManager.isCategoryMarker(withChairs.get(slot - 1)) && m.isChildIndex(slot + 1));
        m.setActiveCushion(new class_1799(ModItems.WHITE_CUSHION));
        List<class_1799> cushioned = m.buildDisplayList();
        // With a white cushion in the slot, the first chair gets a cushion whose colour comes from
        // the red brush, not from the cushion.
        assertEquals(Map.of("has_cushion", "true", "cushion_color", "red"), state(cushioned.get(slot + 1)));
        assertEquals(List.of("Has Cushion", "color.minecraft.red Paint"), lore(cushioned.get(slot + 1)));
        // The stool is untouched and has no block-state component at all, since only the chair
        // cushion slot holds a stack.
        assertNull(find(cushioned, ModBlocks.OAK_STOOL).method_57824(class_9334.field_49623));

        // Leaves the shared manager with empty brush and cushion and on page 0, as the test set it
        // up.
        m.setActiveBrush(class_1799.field_8037);
        m.setActiveCushion(class_1799.field_8037);
        m.setCurrentPage(0);
    }
}
