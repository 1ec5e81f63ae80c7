/*
 * Tests the cutting board block entity: using it with an item lays that item on the board, using a
 * knife cuts the stored item, and an empty hand takes it back. The second test stores a spruce
 * cutting board, which gives an explosion, and class_1802.field_38219, which summons class_7260
 * entities. setStoredItem loads the board directly between steps, without a player use.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.block.entity.CuttingBoardBlockEntity;
import com.quavemex.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_7260;

import org.junit.jupiter.api.Test;

/** Laying an item on the cutting board, cutting it with a knife, taking it back, and the two special cases. */
class CuttingBoardTest {
    @Test
    void layCutTakeBack() {
        TestWorld t = new TestWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        t.place(ModBlocks.OAK_CUTTING_BOARD, pos, class_2350.field_11043);
        CuttingBoardBlockEntity board = (CuttingBoardBlockEntity) t.world.method_8321(pos);

        // Only one of the 3 held items goes onto the board, leaving 2.
        t.hold(class_1802.field_8229, 3);
        t.use(pos, class_2350.field_11036);
        assertEquals(class_1802.field_8229, board.getStoredItem().method_7909());
        assertEquals(2, t.player.method_6047().method_7947());

        class_1799 knife = t.hold(ModItems.IRON_KNIFE, 1);
        t.use(pos, class_2350.field_11036);
        assertTrue(!board.hasItem());
        // The cut's output lies in the world as dropped items; a count from 2 to 4 is accepted.
        long wheat = CabinetTest.drops(t).stream().filter(i -> i == class_1802.field_8861).count();
        assertTrue(wheat >= 2 && wheat <= 4, "wheat " + wheat);
        // A successful cut costs the knife 1 damage.
        assertEquals(1, knife.method_7919());

        // No recipe: the item comes back and the knife takes 4 damage.
        board.setStoredItem(new class_1799(class_1802.field_8477));
        t.use(pos, class_2350.field_11036);
        assertEquals(5, knife.method_7919());
        assertEquals(1, CabinetTest.carried(t, class_1802.field_8477));

        // An empty hand takes the item back.
        board.setStoredItem(new class_1799(class_1802.field_8687));
        t.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        t.use(pos, class_2350.field_11036);
        assertTrue(!board.hasItem());
        assertEquals(1, CabinetTest.carried(t, class_1802.field_8687));
    }

    @Test
    void boardOnBoardExplodesAndWardenEggSummonsWardens() {
        TestWorld t = new TestWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        t.place(ModBlocks.OAK_CUTTING_BOARD, pos, class_2350.field_11043);
        CuttingBoardBlockEntity board = (CuttingBoardBlockEntity) t.world.method_8321(pos);
        // A spruce cutting board on an oak one: the knife use records one explosion of power 3.0
        // in the test world.
        board.setStoredItem(new class_1799(ModBlocks.SPRUCE_CUTTING_BOARD));
        t.hold(ModItems.IRON_KNIFE, 1);
        t.use(pos, class_2350.field_11036);
        assertEquals(1, t.world.explosions.size());
        assertEquals(3.0f, t.world.explosions.get(0).power());

        // One use gives 100 class_7260 entities and empties the board.
        board.setStoredItem(new class_1799(class_1802.field_38219));
        t.use(pos, class_2350.field_11036);
        assertEquals(100, t.world.entities.stream().filter(e -> e instanceof class_7260).count());
        assertTrue(!board.hasItem());
    }
}
