/*
 * Tests connection properties that furniture blocks take from adjacent blocks of the same kind
 * when placed, broken or set down with another facing. A, B and C are three positions in a row
 * along +x at y 64. The first test repeats one sequence for bench, couch and shelf, each on a
 * fresh world; the second checks curtains, tables, pillars and lamps.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.block.CouchBlock.CouchType;

import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2746;
import net.minecraft.class_2754;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Furniture sets its connection properties from its neighbours, on placement and on updates. */
class NeighbourTest {
    private static final class_2338 A = new class_2338(0, 64, 0);
    private static final class_2338 B = A.method_10069(1, 0, 0);
    private static final class_2338 C = A.method_10069(2, 0, 0);

    private static boolean is(TestWorld w, class_2338 pos, class_2746 property) {
        return w.world.method_8320(pos).method_11654(property);
    }

    @Test
    void rowsOfBenchesCouchesAndShelvesJoinAndSplit() {
        Launcher.start(); // ModBlocks is filled by the start
        List<class_2248> blocks = List.of(ModBlocks.OAK_BENCH, ModBlocks.WOODEN_OAK_COUCH, ModBlocks.OAK_SHELF);
        List<class_2754<CouchType>> types = List.of(BenchBlock.TYPE, CouchBlock.TYPE, ShelfBlock.TYPE);
        // Index i pairs each block with its own TYPE property from the types list.
        for (int i = 0; i < 3; i++) {
            TestWorld w = new TestWorld();
            for (class_2338 pos : new class_2338[] {A, B, C}) {
                w.place(blocks.get(i), pos, class_2350.field_11043);
            }
            class_2754<CouchType> type = types.get(i);
            // Facing north, the row from west to east reads RIGHT, MIDDLE, LEFT: A at x 0 is RIGHT
            // and C at x 2 is LEFT.
            assertEquals(List.of(CouchType.RIGHT, CouchType.MIDDLE, CouchType.LEFT),
                    List.of(w.world.method_8320(A).method_11654(type), w.world.method_8320(B).method_11654(type),
                            w.world.method_8320(C).method_11654(type)), blocks.get(i).toString());
            // Breaking the middle piece updates both ends to SINGLE.
            w.breakBlock(B);
            assertEquals(CouchType.SINGLE, w.world.method_8320(A).method_11654(type));
            assertEquals(CouchType.SINGLE, w.world.method_8320(C).method_11654(type));
            // A piece turned another way does not join.
            w.place(blocks.get(i), B, class_2350.field_11034);
            assertEquals(CouchType.SINGLE, w.world.method_8320(A).method_11654(type));
        }
    }

    @Test
    void curtainsTablesPillarsAndLampsFollowTheirNeighbours() {
        TestWorld w = new TestWorld();
        class_2338 up = A.method_10084();
        w.place(ModBlocks.OAK_CURTAIN, A, class_2350.field_11043);
        w.place(ModBlocks.OAK_CURTAIN, B, class_2350.field_11043);
        w.place(ModBlocks.OAK_CURTAIN, up, class_2350.field_11043);
        // A has a curtain to its east at B and one above it, so RIGHT and ABOVE are set while LEFT
        // and BELOW are not; B sees A as LEFT.
        assertTrue(is(w, A, CurtainBlock.RIGHT) && is(w, A, CurtainBlock.ABOVE));
        assertFalse(is(w, A, CurtainBlock.LEFT) || is(w, A, CurtainBlock.BELOW));
        assertTrue(is(w, B, CurtainBlock.LEFT) && is(w, up, CurtainBlock.BELOW));
        w.breakBlock(up);
        assertFalse(is(w, A, CurtainBlock.ABOVE));

        TestWorld t = new TestWorld();
        t.place(ModBlocks.OAK_TABLE, A, class_2350.field_11043);
        t.place(ModBlocks.OAK_TABLE, B, class_2350.field_11043);
        // Tables use compass sides: A's EAST and B's WEST link, and the outer sides stay false.
        assertTrue(is(t, A, TableBlock.EAST) && is(t, B, TableBlock.WEST));
        assertFalse(is(t, A, TableBlock.WEST) || is(t, B, TableBlock.EAST));
        t.breakBlock(B);
        assertFalse(is(t, A, TableBlock.EAST));

        // The lower of two stacked pillars gets CONNECTED_UP and loses it when the upper one is
        // broken.
        t.place(ModBlocks.MARBLE_PILLAR, C, class_2350.field_11043);
        t.place(ModBlocks.MARBLE_PILLAR, C.method_10084(), class_2350.field_11043);
        assertTrue(is(t, C, MarblePillarBlock.CONNECTED_UP));
        t.breakBlock(C.method_10084());
        assertFalse(is(t, C, MarblePillarBlock.CONNECTED_UP));

        // B is free again since its table was broken, so the lamps are stacked there.
        t.place(ModBlocks.LAMP_OAK, B, class_2350.field_11043);
        t.place(ModBlocks.LAMP_OAK, B.method_10084(), class_2350.field_11043);
        assertTrue(is(t, B, WoodenLampBlock.ABOVE) && is(t, B.method_10084(), WoodenLampBlock.BELOW));
        t.breakBlock(B.method_10084());
        assertFalse(is(t, B, WoodenLampBlock.ABOVE));
    }
}
