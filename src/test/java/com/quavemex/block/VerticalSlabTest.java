/*
 * Checks vertical slab placement, merging and drops in one test. A slab placed against the east
 * side of a wall block faces west and records the plank block as its primary state in its block
 * entity. A slab placed by a top click takes the player's facing. A spruce slab used on the first
 * one turns it DOUBLE, records spruce as the secondary state and uses up the held item without
 * placing anything in the next block. Breaking the double slab drops the spruce slab item first
 * and then the oak one.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/** Vertical slabs face the clicked side or the player, merge into a double slab and drop both halves. */
class VerticalSlabTest {
    @Test
    void placeMergeAndBreakDouble() {
        TestWorld t = new TestWorld();
        class_2338 wall = new class_2338(0, 64, 0);
        class_2338 slab = wall.method_10069(1, 0, 0);
        // The wall block is put in directly so the slab has a side to be placed against.
        t.world.method_8652(wall, class_2246.field_10161.method_9564(), 3);
        t.face(class_2350.field_11043);
        t.hold(ModBlocks.BIG_PLANKS_OAK_VERTICAL_SLAB, 1);
        t.use(wall, class_2350.field_11034); // the east side of the wall: the slab lies against it, facing west
        class_2680 placed = t.world.method_8320(slab);
        assertEquals(VerticalSlabBlock.VerticalSlabType.SINGLE, placed.method_11654(VerticalSlabBlock.TYPE));
        assertEquals(class_2350.field_11039, placed.method_11654(VerticalSlabBlock.FACING));
        VerticalSlabBlockEntity be = (VerticalSlabBlockEntity) t.world.method_8321(slab);
        assertEquals(ModBlocks.BIG_PLANKS_OAK, be.getPrimaryState().method_26204());

        class_2338 free = new class_2338(5, 64, 0);
        t.place(ModBlocks.BIG_PLANKS_OAK_VERTICAL_SLAB, free, class_2350.field_11035); // top click: the player's facing
        assertEquals(class_2350.field_11035, t.world.method_8320(free).method_11654(VerticalSlabBlock.FACING));

        t.hold(ModBlocks.BIG_PLANKS_SPRUCE_VERTICAL_SLAB, 1);
        t.use(slab, class_2350.field_11034);
        assertEquals(VerticalSlabBlock.VerticalSlabType.DOUBLE, t.world.method_8320(slab).method_11654(VerticalSlabBlock.TYPE));
        assertEquals(ModBlocks.BIG_PLANKS_SPRUCE, be.getSecondaryState().method_26204());
        assertTrue(t.player.method_6047().method_7960());
        // The merge must happen inside the existing slab's block, not by placing the spruce slab
        // in the empty block beyond it.
        assertEquals(class_2246.field_10124, t.world.method_8320(slab.method_10069(1, 0, 0)).method_26204());

        // The list comparison is ordered, so the secondary half must drop before the primary half.
        t.breakBlock(slab);
        assertEquals(List.of(ModBlocks.BIG_PLANKS_SPRUCE_VERTICAL_SLAB.method_8389(), ModBlocks.BIG_PLANKS_OAK_VERTICAL_SLAB.method_8389()),
                CabinetTest.drops(t));
    }
}
