/*
 * Tests that using one curtain opens or closes every linked curtain, by counting OPEN states along
 * rows at z 0. open counts panels over an inclusive x range at one height, and click uses with an
 * empty hand and requires field_5812 as the result.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quavemex.TestWorld;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

/** Using a curtain opens or closes its whole linked group. */
class CurtainTest {
    private static int open(TestWorld w, int fromX, int toX, int y) {
        int n = 0;
        for (int x = fromX; x <= toX; x++) {
            if (w.world.method_8320(new class_2338(x, y, 0)).method_11654(CurtainBlock.OPEN)) n++;
        }
        return n;
    }

    private static void click(TestWorld w, class_2338 pos) {
        w.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        assertEquals(class_1269.field_5812, w.use(pos, class_2350.field_11035));
    }

    @Test
    void linkedCurtainsOpenAndCloseTogether() {
        TestWorld w = new TestWorld();
        for (int x = 0; x < 2; x++) {
            for (int y = 64; y < 66; y++) w.place(ModBlocks.OAK_CURTAIN, new class_2338(x, y, 0), class_2350.field_11043);
        }
        // Facing another way: touches the group but is not part of it.
        w.place(ModBlocks.OAK_CURTAIN, new class_2338(2, 64, 0), class_2350.field_11034);
        // Clicking the top-right panel of the 2 by 2 group opens all four, while the east-facing
        // panel at x 2 stays shut.
        click(w, new class_2338(1, 65, 0));
        assertEquals(2, open(w, 0, 1, 64));
        assertEquals(2, open(w, 0, 1, 65));
        assertEquals(0, open(w, 2, 2, 64));
        // Clicking another panel of the now open group closes every panel in it.
        click(w, new class_2338(0, 64, 0));
        assertEquals(0, open(w, 0, 2, 64) + open(w, 0, 1, 65));
    }

    @Test
    void oneClickReachesAtMostFiftyPanels() {
        TestWorld w = new TestWorld();
        // With 52 linked panels in a row, one click opens exactly 50 and leaves 2 closed, so a
        // single toggle spreads to at most 50.
        for (int x = 0; x < 52; x++) w.place(ModBlocks.OAK_CURTAIN, new class_2338(x, 64, 0), class_2350.field_11043);
        click(w, new class_2338(0, 64, 0));
        assertEquals(50, open(w, 0, 51, 64));
    }
}
