/*
 * Checks cushions on two seat blocks, repeating the steps on a fresh world for each. One cushion
 * from a stack of two goes on, a held class_1802.field_8345 turns CUSHION_COLOR to BLUE, and a
 * sneaking empty-hand use removes it, resets the color to WHITE and drops one white cushion. A
 * creative player then takes a second cushion off with no extra drop.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.block.CouchBlock.CouchColor;
import com.quavemex.item.ModItems;

import java.util.Collections;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** A white cushion goes onto a chair or stool; sneaking with an empty hand takes it back off. */
class CushionTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void cushionGoesOnAndComesOffChairsAndStools() {
        Launcher.start(); // ModBlocks is filled by the start
        for (class_2248 block : new class_2248[] {ModBlocks.OAK_CHAIR, ModBlocks.OAK_STOOL}) {
            TestWorld w = new TestWorld();
            w.place(block, POS, class_2350.field_11043);
            // hold returns the held stack, so its count can be read after the use: 2 goes to 1.
            class_1799 cushions = w.hold(ModItems.WHITE_CUSHION, 2);
            w.use(POS, class_2350.field_11036);
            assertTrue(w.world.method_8320(POS).method_11654(ChairBlock.HAS_CUSHION), block.toString());
            assertEquals(1, cushions.method_7947());
            w.hold(class_1802.field_8345, 1);
            w.use(POS, class_2350.field_11036);
            assertEquals(CouchColor.BLUE, w.world.method_8320(POS).method_11654(ChairBlock.CUSHION_COLOR));

            w.player.method_6122(class_1268.field_5808, class_1799.field_8037);
            w.player.method_5660(true);
            w.use(POS, class_2350.field_11036);
            class_2680 state = w.world.method_8320(POS);
            assertFalse(state.method_11654(ChairBlock.HAS_CUSHION));
            assertEquals(CouchColor.WHITE, state.method_11654(ChairBlock.CUSHION_COLOR));
            // The dropped item is a white cushion even though the cushion on the seat was BLUE.
            assertEquals(1, Collections.frequency(CabinetTest.drops(w), ModItems.WHITE_CUSHION));

            // A creative player gets no cushion back.
            w.player.method_5660(false);
            w.hold(ModItems.WHITE_CUSHION, 1);
            w.use(POS, class_2350.field_11036);
            w.player.method_31549().field_7477 = true;
            w.player.method_6122(class_1268.field_5808, class_1799.field_8037);
            w.player.method_5660(true);
            w.use(POS, class_2350.field_11036);
            assertFalse(w.world.method_8320(POS).method_11654(ChairBlock.HAS_CUSHION));
            // Still one white cushion: the earlier drop remains and the creative removal added
            // none.
            assertEquals(1, Collections.frequency(CabinetTest.drops(w), ModItems.WHITE_CUSHION));
        }
    }
}
