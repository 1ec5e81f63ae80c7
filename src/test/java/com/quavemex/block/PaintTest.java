/*
 * Exercises recolouring through TestWorld: dye and paint brushes used on couches, curtains, chair
 * cushions, tiles and lamps, with each colour read back from a block state property. The helper
 * apply gives the player a one-item stack, uses it on the top face and returns what the main hand
 * then holds, so a brush's stroke count can be checked. Dye is spent on a change and not on a
 * repeat. Brush strokes on painted blocks are refused with messages, and only white clears. Placed
 * items carry a block-state colour and an extended colour id into their block entities.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.block.CouchBlock.CouchColor;
import com.quavemex.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/** Dye and paint brushes recolour furniture and tiles; placed items keep the colour they carry. */
class PaintTest {
    private static final class_2338 A = new class_2338(0, 64, 0);
    private static final class_2338 B = A.method_10069(2, 0, 0);
    private static final class_2338 C = A.method_10069(4, 0, 0);

    private static class_2680 state(TestWorld w, class_2338 pos) {
        return w.world.method_8320(pos);
    }

    /** Uses a fresh stack of the item on the block and returns the stack (as the hand holds it after). */
    private static class_1799 apply(TestWorld w, class_1935 item, class_2338 pos) {
        w.hold(item, 1);
        w.use(pos, class_2350.field_11036);
        return w.player.method_6047();
    }

    @Test
    void dyeRecoloursCouchCurtainAndCushion() {
        TestWorld w = new TestWorld();
        w.place(ModBlocks.WOODEN_OAK_COUCH, A, class_2350.field_11043);
        w.place(ModBlocks.OAK_CURTAIN, B, class_2350.field_11043);
        w.place(ModBlocks.OAK_CHAIR, C, class_2350.field_11043);
        // The chair first gets a white cushion, so the dye later has a cushion colour to change.
        apply(w, ModItems.WHITE_CUSHION, C);
        class_1799 dye = w.hold(class_1802.field_8264, 3);
        w.use(A, class_2350.field_11036);
        assertEquals(CouchColor.RED, state(w, A).method_11654(CouchBlock.COLOR));
        assertEquals(2, dye.method_7947());
        // Dyeing an already red couch again changes nothing and leaves the count at 2.
        w.use(A, class_2350.field_11036);
        assertEquals(2, dye.method_7947());
        w.use(C, class_2350.field_11036);
        assertEquals(CouchColor.RED, state(w, C).method_11654(ChairBlock.CUSHION_COLOR));
        // With this ability flag set before the curtain use, the cushion and curtain recolours
        // together only take the count from 2 to 1.
        w.player.method_31549().field_7477 = true;
        w.use(B, class_2350.field_11036);
        assertEquals(CouchColor.RED, state(w, B).method_11654(CurtainBlock.COLOR));
        assertEquals(1, dye.method_7947());
    }

    @Test
    void brushPaintsOnceAndWhiteClears() {
        TestWorld w = new TestWorld();
        w.place(ModBlocks.WOODEN_OAK_COUCH, A, class_2350.field_11043);
        w.place(ModBlocks.MARBLE_TILES, B, class_2350.field_11043);
        w.place(ModBlocks.LAMP_OAK, C, class_2350.field_11043);
        // The value read from the returned brush is 1 after a stroke that paints. The refused blue
        // stroke on the painted couch and the repeated red stroke both leave it at 0 and post the
        // messages checked below.
        assertEquals(1, apply(w, ModItems.BRUSH_WITH_PAINT_RED, A).method_7919());
        assertEquals(CouchColor.RED, state(w, A).method_11654(CouchBlock.COLOR));
        assertEquals(0, apply(w, ModItems.BRUSH_WITH_PAINT_BLUE, A).method_7919());
        assertEquals("message.fabulous-furnished.couch_already_painted", w.lastMessage().getString());
        assertEquals(0, apply(w, ModItems.BRUSH_WITH_PAINT_RED, A).method_7919());
        assertEquals("message.fabulous-furnished.couch_already_same_paint", w.lastMessage().getString());
        // Unlike the blue stroke, a white brush is accepted on a painted couch and sets it back to
        // WHITE.
        apply(w, ModItems.BRUSH_WITH_PAINT_WHITE, A);
        assertEquals(CouchColor.WHITE, state(w, A).method_11654(CouchBlock.COLOR));

        apply(w, ModItems.BRUSH_WITH_PAINT_ORANGE, B);
        // Tiles keep their colour as an integer: orange reads 1 and white reads 0. A second white
        // stroke on an unpainted tile is refused with its own message.
        assertEquals(1, state(w, B).method_11654(PaintableBlock.COLOR));
        apply(w, ModItems.BRUSH_WITH_PAINT_WHITE, B);
        assertEquals(0, state(w, B).method_11654(PaintableBlock.COLOR));
        apply(w, ModItems.BRUSH_WITH_PAINT_WHITE, B);
        assertEquals("message.fabulous-furnished.tile_already_unpainted", w.lastMessage().getString());

        apply(w, ModItems.BRUSH_WITH_PAINT_BLUE, C);
        assertEquals(LampColor.BLUE, state(w, C).method_11654(WoodenLampBlock.COLOR));
        // The feldspar lamp is a separate block type with its own COLOR property, placed two
        // blocks past the wooden lamp.
        class_2338 feldspar = C.method_10069(2, 0, 0);
        w.place(ModBlocks.FELDSPAR_LAMP_WHITE, feldspar, class_2350.field_11043);
        apply(w, ModItems.BRUSH_WITH_PAINT_CYAN, feldspar);
        assertEquals(LampColor.CYAN, state(w, feldspar).method_11654(FeldsparLampWhiteBlock.COLOR));

        // The tenth stroke spends the brush: the hand then holds the empty brush.
        class_1799 brush = w.hold(ModItems.BRUSH_WITH_PAINT_GREEN, 1);
        // Preset to 9, so that the stroke which finally paints is the brush's tenth.
        brush.method_7974(9);
        w.use(C, class_2350.field_11036);
        // The green stroke is refused while the lamp is still blue, so the brush keeps its value.
        // The white brush then clears the lamp.
        assertEquals(LampColor.BLUE, state(w, C).method_11654(WoodenLampBlock.COLOR));
        apply(w, ModItems.BRUSH_WITH_PAINT_WHITE, C);
        // Puts the same green stack back, since apply left a white brush in the hand.
        w.player.method_6122(class_1268.field_5808, brush);
        w.use(C, class_2350.field_11036);
        assertEquals(LampColor.GREEN, state(w, C).method_11654(WoodenLampBlock.COLOR));
        // After the tenth stroke paints the lamp green, the spent brush is replaced by an empty
        // brush.
        assertTrue(w.player.method_6047().method_31574(ModItems.EMPTY_BRUSH));
    }

    @Test
    void placedItemsKeepTheColourTheyCarry() {
        TestWorld w = new TestWorld();
        class_2338[] at = {A, B, C, A.method_10069(6, 0, 0)};
        class_1935[] items = {ModBlocks.WOODEN_OAK_COUCH, ModBlocks.OAK_CURTAIN, ModBlocks.LAMP_OAK, ModBlocks.KITCHEN_FLOOR};
        for (int i = 0; i < at.length; i++) {
            // Each stack carries a BlockStateTag whose color is light_blue and an integer
            // delicateDyesColorId of 3. Placement must copy the first into the block state and the
            // second into the block entity.
            class_2487 tag = new class_2487();
            class_2487 blockState = new class_2487();
            blockState.method_10582("color", "light_blue");
            tag.method_10566("BlockStateTag", blockState);
            tag.method_10569("delicateDyesColorId", 3);
            w.face(class_2350.field_11043);
            w.hold(items[i], 1).method_57379(class_9334.field_49628, class_9279.method_57456(tag));
            w.use(at[i], class_2350.field_11036);
        }
        assertEquals(CouchColor.LIGHT_BLUE, state(w, A).method_11654(CouchBlock.COLOR));
        assertEquals(CouchColor.LIGHT_BLUE, state(w, B).method_11654(CurtainBlock.COLOR));
        assertEquals(LampColor.LIGHT_BLUE, state(w, C).method_11654(WoodenLampBlock.COLOR));
        assertEquals(3, ((CouchBlockEntity) w.world.method_8321(A)).getExtendedColorId("delicateDyesColorId"));
        assertEquals(3, ((CurtainBlockEntity) w.world.method_8321(B)).getExtendedColorId("delicateDyesColorId"));
        assertEquals(3, ((LampBlockEntity) w.world.method_8321(C)).getExtendedColorId("delicateDyesColorId"));
        // The kitchen floor gets no colour property from the tag. It reports TINTED instead and
        // keeps the id in its PaintableBlockEntity.
        assertTrue(state(w, at[3]).method_11654(KitchenFloorBlock.TINTED));
        assertEquals(3, ((PaintableBlockEntity) w.world.method_8321(at[3])).getExtendedColorId("delicateDyesColorId"));
        // A dye is refused on a curtain that holds an extended colour.
        apply(w, class_1802.field_8264, B);
        assertEquals(CouchColor.LIGHT_BLUE, state(w, B).method_11654(CurtainBlock.COLOR));
        // The refusal only shows as a chat message, whose text is not checked.
        assertFalse(w.player.chatMessages.isEmpty());
    }
}
