/*
 * Tests the chisel used on placed blocks. Without a selection, each use replaces a block with the
 * next member of its group. A sneaking use records the block's variant as the selection, and later
 * plain uses apply that variant to blocks of the same group. Messages report the selection, a
 * repeat, removal and blocks that cannot be chiseled. The second test checks that the pale planks,
 * slabs and stairs each come back to themselves after as many uses as their group has members.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.quavemex.TestWorld;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2760;

import org.junit.jupiter.api.Test;

/** The chisel cycles a block through its group, applies a selected variant and is damaged. */
class ChiselTest {
    @Test
    void selectAndCycleVariants() {
        TestWorld t = new TestWorld();
        class_2338 planks = new class_2338(0, 64, 0);
        class_2338 zigzag = new class_2338(2, 64, 0);
        class_2338 stairs = new class_2338(4, 64, 0);
        t.world.method_8652(planks, class_2246.field_10161.method_9564(), 3);
        t.world.method_8652(zigzag, ModBlocks.SMOOTH_PLANKS_ZIGZAG_OAK.method_9564(), 3);
        // The stairs get a facing of field_11034 and a half of field_12619, so the cycle can be
        // checked to carry both properties over.
        t.world.method_8652(stairs, class_2246.field_10563.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034)
                .method_11657(class_2510.field_11572, class_2760.field_12619), 3);
        class_1799 chisel = t.hold(ModBlocks.CHISEL, 1);

        t.use(planks, class_2350.field_11036); // no selection: the next of the group
        assertEquals(ModBlocks.BIG_PLANKS_OAK, t.world.method_8320(planks).method_26204());
        assertEquals(1, chisel.method_7919());

        // Sneaking on the zigzag block selects its variant and leaves the block unchanged.
        t.player.method_5660(true);
        t.use(zigzag, class_2350.field_11036);
        assertEquals("Selected: Smooth Planks Zigzag Oak", t.lastMessage().getString());
        assertEquals(ModBlocks.SMOOTH_PLANKS_ZIGZAG_OAK, t.world.method_8320(zigzag).method_26204());
        t.player.method_5660(false);
        t.use(planks, class_2350.field_11036);
        assertEquals(ModBlocks.SMOOTH_PLANKS_ZIGZAG_OAK, t.world.method_8320(planks).method_26204());
        t.use(planks, class_2350.field_11036);
        assertEquals("This is already the selected variation!", t.lastMessage().getString());
        // Damage is 2: one for the first cycle and one for applying the selection; selecting and
        // the repeated use add nothing.
        assertEquals(2, chisel.method_7919());

        t.use(stairs, class_2350.field_11036); // the selection is for another group: the stairs cycle
        class_2680 cycled = t.world.method_8320(stairs);
        assertEquals(ModBlocks.BIG_PLANKS_OAK_STAIRS, cycled.method_26204());
        assertEquals(class_2350.field_11034, cycled.method_11654(class_2510.field_11571));
        assertEquals(class_2760.field_12619, cycled.method_11654(class_2510.field_11572));

        t.player.method_5660(true);
        // A sneaking item use with no block target clears the selection.
        t.player.field_13974.method_14256(t.player, t.world, chisel, class_1268.field_5808);
        assertEquals("Selection removed!", t.lastMessage().getString());
        t.player.method_5660(false);
        // Without a selection, the planks, which are zigzag by now, cycle on to tiled planks.
        t.use(planks, class_2350.field_11036);
        assertEquals(ModBlocks.TILED_PLANKS_OAK, t.world.method_8320(planks).method_26204());

        t.use(new class_2338(0, 63, 0), class_2350.field_11036); // air is in no group
        assertEquals("This block cannot be chiseled!", t.lastMessage().getString());
    }

    @Test
    void paleVariantsCycleAmongThemselves() {
        TestWorld t = new TestWorld();
        t.hold(ModBlocks.CHISEL, 1);
        class_2248[] pale = {ModBlocks.BIG_PLANKS_PALE, ModBlocks.BIG_PLANKS_PALE_SLAB, ModBlocks.BIG_PLANKS_PALE_STAIRS};
        int[] groupSizes = {6, 5, 5}; // the mod's own pale planks, slabs and stairs
        // Each block is used groupSizes[i] times; the inner check catches a step that leaves air,
        // and after a full lap the block must be its starting one, so a pale block stepping into
        // another group fails.
        for (int i = 0; i < pale.length; i++) {
            class_2338 pos = new class_2338(2 * i, 64, 0);
            t.world.method_8652(pos, pale[i].method_9564(), 3);
            for (int use = 0; use < groupSizes[i]; use++) {
                t.use(pos, class_2350.field_11036);
                assertFalse(t.world.method_8320(pos).method_26215(), "use " + use + " of " + pale[i]);
            }
            assertEquals(pale[i], t.world.method_8320(pos).method_26204());
        }
    }
}
