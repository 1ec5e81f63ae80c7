/*
 * Checks the paint bucket's fill, dip and pour cycle through a TestWorld. A dye used on the empty
 * bucket turns it red at one use and costs one dye. Each empty brush dipped afterwards becomes a
 * red brush while USES climbs from 1 to 8, and the eighth dip returns the bucket to empty. The
 * second test shows that a sneaking, empty-handed use pours out only a bucket in its default
 * state, dropping the dye item.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

/** Dye fills the empty paint bucket, the empty brush dips in it eight times, sneaking pours the dye back out. */
class PaintBucketTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void dyeFillsTheBucketAndBrushesDipEightTimes() {
        TestWorld w = new TestWorld();
        w.place(ModBlocks.PAINT_BUCKET_EMPTY, POS, class_2350.field_11043);
        class_1799 dye = w.hold(class_1802.field_8264, 2);
        w.use(POS, class_2350.field_11036);
        assertEquals(ModBlocks.PAINT_BUCKET_RED, w.world.method_8320(POS).method_26204());
        assertEquals(1, dye.method_7947());
        for (int dip = 1; dip <= 8; dip++) {
            assertEquals(ModBlocks.PAINT_BUCKET_RED, w.world.method_8320(POS).method_26204());
            assertEquals(dip, w.world.method_8320(POS).method_11654(PaintBucketBlock.USES));
            // Setting this to the dip number before each hold puts each new empty brush in a
            // different place, so all eight red brushes can still be counted at the end.
            w.player.method_31548().field_7545 = dip;
            w.hold(ModItems.EMPTY_BRUSH, 1);
            w.use(POS, class_2350.field_11036);
        }
        assertEquals(8, CabinetTest.carried(w, ModItems.BRUSH_WITH_PAINT_RED));
        assertEquals(0, CabinetTest.carried(w, ModItems.EMPTY_BRUSH));
        // Eight dips use the bucket up, so the bucket is back to its empty block after the last
        // one.
        assertEquals(ModBlocks.PAINT_BUCKET_EMPTY, w.world.method_8320(POS).method_26204());
    }

    @Test
    void sneakingPoursOnlyAFullBucketBack() {
        TestWorld w = new TestWorld();
        w.place(ModBlocks.PAINT_BUCKET_EMPTY, POS, class_2350.field_11043);
        w.hold(class_1802.field_8345, 1);
        w.use(POS, class_2350.field_11036);
        w.hold(ModItems.EMPTY_BRUSH, 1);
        w.use(POS, class_2350.field_11036);
        // Clearing the hand and sneaking makes the next use a pour attempt. The bucket has been
        // dipped once, so it stays blue.
        w.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        w.player.method_5660(true);
        w.use(POS, class_2350.field_11036);
        assertEquals(ModBlocks.PAINT_BUCKET_BLUE, w.world.method_8320(POS).method_26204());

        // Resetting to the block's default state gives an undipped blue bucket. The same sneaking
        // use now empties it and drops the dye item.
        w.world.method_8652(POS, ModBlocks.PAINT_BUCKET_BLUE.method_9564(), 3);
        w.use(POS, class_2350.field_11036);
        assertEquals(ModBlocks.PAINT_BUCKET_EMPTY, w.world.method_8320(POS).method_26204());
        assertTrue(CabinetTest.drops(w).contains(class_1802.field_8345));
    }
}
