/*
 * Tests cabinet and wall-cabinet storage in a TestWorld: a player places the block, uses its south
 * front at a hit point whose height or side picks a drawer or door, and fills the CabinetMenu that
 * opens. The static helpers drops and carried are shared with the other block tests to read items
 * lying in the world and items in the inventory. Each test runs its steps in order on one world,
 * so later checks depend on earlier opens, closes and placements. Breaking the block last checks
 * that stored items come out before the block's own item.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.block.entity.CabinetBlockEntity;
import com.quavemex.block.entity.CabinetMenu;
import com.quavemex.block.entity.CounterBlockEntity;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Cabinet drawers, wall cabinet doors, and the smooth-plank top swap. */
class CabinetTest {
    /**
     * Maps every class_1542 entity in the world to the item of its method_6983 stack, keeping the
     * stream's order; callers compare whole lists, so that order matters.
     */
    static List<class_1792> drops(TestWorld t) {
        return t.world.entities.stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983().method_7909()).toList();
    }

    /**
     * Adds method_7947 over every field_7547 stack holding the item, so a count split across
     * stacks still sums; gives 0 when none match.
     */
    static int carried(TestWorld t, class_1792 item) {
        return t.player.method_31548().field_7547.stream().filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }

    /** A second player, next to the first, clicks the front at the hit point with an empty hand. */
    static class_3222 openAsOther(TestWorld t, class_2338 pos, class_243 hit) {
        // A fresh class_3222 on Launcher.server is added to t.world, then its field_13974 runs the
        // use directly with the empty stack and a class_3965 on the south face, without going
        // through TestWorld.useAt.
        class_3222 other = new class_3222(Launcher.server, t.world);
        t.world.method_8649(other);
        other.field_13974.method_14262(other, t.world, class_1799.field_8037, class_1268.field_5808, new class_3965(hit, class_2350.field_11035, pos, false));
        return other;
    }

    /** Opens the drawer/door at the hit point with an empty hand and puts the item into its first slot. */
    private static CabinetMenu openAndFill(TestWorld t, class_2338 pos, class_243 hit, class_1792 item) {
        // Emptying the hand makes the use open the menu; a held smooth plank takes the top-swap
        // path instead, as the first test shows later.
        t.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        t.useAt(pos, class_2350.field_11035, hit);
        CabinetMenu menu = (CabinetMenu) t.player.field_7512;
        // Fails if the slot already holds something, so every call expects a compartment that has
        // not been filled yet.
        assertTrue(menu.method_7611(0).method_7677().method_7960());
        menu.method_7611(0).method_7673(new class_1799(item));
        return menu;
    }

    @Test
    void drawersOpenByHitKeepItemsCloseAndSpill() {
        TestWorld t = new TestWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        t.place(ModBlocks.OAK_CABINET, pos, class_2350.field_11043); // front faces south, to the player
        // A hit at y 64.8, high on the front, opens the upper drawer; 64.2, low on the front,
        // opens the lower one.
        CabinetMenu upper = openAndFill(t, pos, new class_243(0.5, 64.8, 1.0), class_1802.field_8695);
        assertTrue(upper.isUpperDrawer());
        assertEquals(CabinetBlock.DrawerState.UPPER_OPEN, t.world.method_8320(pos).method_11654(CabinetBlock.DRAWER_STATE));
        // Another player opening the lower drawer leaves this menu on the upper one.
        openAsOther(t, pos, new class_243(0.5, 64.2, 1.0)).method_7346();
        assertEquals(class_1802.field_8695, upper.method_7611(0).method_7677().method_7909());
        t.player.method_7346();
        // Once both players have closed, the state is CLOSED again even though two different
        // drawers were opened.
        assertEquals(CabinetBlock.DrawerState.CLOSED, t.world.method_8320(pos).method_11654(CabinetBlock.DRAWER_STATE));
        CabinetMenu lower = openAndFill(t, pos, new class_243(0.5, 64.2, 1.0), class_1802.field_8687);
        assertTrue(!lower.isUpperDrawer());
        t.player.method_7346();

        // The copy gets the placed entity's data through method_38244 and method_58690, so the two
        // item lists checked below must survive that transfer, not only sit in the live menus.
        CabinetBlockEntity cabinet = (CabinetBlockEntity) t.world.method_8321(pos);
        CabinetBlockEntity copy = new CabinetBlockEntity(pos, t.world.method_8320(pos));
        copy.method_58690(cabinet.method_38244(t.world.method_30349()), t.world.method_30349());
        assertEquals(class_1802.field_8695, copy.getUpperDrawerItems().get(0).method_7909());
        assertEquals(class_1802.field_8687, copy.getLowerDrawerItems().get(0).method_7909());

        // Two spruce smooth planks are used on the middle of the front (y 64.5): the top block
        // changes and one plank is spent, leaving 1.
        t.hold(ModBlocks.SMOOTH_PLANKS_SPRUCE, 2);
        t.useAt(pos, class_2350.field_11035, new class_243(0.5, 64.5, 1.0));
        assertEquals(ModBlocks.SMOOTH_PLANKS_SPRUCE, cabinet.getTopBlock());
        assertEquals(1, t.player.method_6047().method_7947());

        // The drops come upper item first, then lower item, then the cabinet's own item, and the
        // whole list is compared in that order.
        t.breakBlock(pos);
        assertEquals(List.of(class_1802.field_8695, class_1802.field_8687, ModBlocks.OAK_CABINET.method_8389()), drops(t));
    }

    @Test
    void wallCabinetDoorsAndCounterTop() {
        TestWorld t = new TestWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        t.place(ModBlocks.WOODEN_WALL_CABINET_OAK, pos, class_2350.field_11043);
        CabinetMenu left = openAndFill(t, pos, new class_243(0.2, 64.5, 1.0), class_1802.field_8695); // left of a south front is west
        assertEquals(WallCabinetBlock.DoorState.LEFT_OPEN, t.world.method_8320(pos).method_11654(WallCabinetBlock.DOOR_STATE));
        // At x 0.8 the hit is on the east, right-hand door; the other player opens and closes it,
        // and the first player's left-door menu keeps its item.
        openAsOther(t, pos, new class_243(0.8, 64.5, 1.0)).method_7346();
        assertEquals(class_1802.field_8695, left.method_7611(0).method_7677().method_7909());
        t.player.method_7346();
        assertEquals(WallCabinetBlock.DoorState.CLOSED, t.world.method_8320(pos).method_11654(WallCabinetBlock.DOOR_STATE));
        openAndFill(t, pos, new class_243(0.8, 64.5, 1.0), class_1802.field_8687);
        assertEquals(WallCabinetBlock.DoorState.RIGHT_OPEN, t.world.method_8320(pos).method_11654(WallCabinetBlock.DOOR_STATE));
        t.player.method_7346();
        t.breakBlock(pos);
        assertEquals(List.of(class_1802.field_8695, class_1802.field_8687, ModBlocks.WOODEN_WALL_CABINET_OAK.method_8389()), drops(t));

        // The counter is placed three blocks east in the same world, so the wall cabinet's drops
        // are still lying there.
        class_2338 counter = new class_2338(3, 64, 0);
        t.place(ModBlocks.OAK_COUNTER, counter, class_2350.field_11043);
        // Using the top face with a single cherry plank sets the counter's top and spends the
        // whole stack, leaving the hand empty.
        t.hold(ModBlocks.SMOOTH_PLANKS_CHERRY, 1);
        t.use(counter, class_2350.field_11036);
        assertEquals(ModBlocks.SMOOTH_PLANKS_CHERRY, ((CounterBlockEntity) t.world.method_8321(counter)).getTopBlock());
        assertTrue(t.player.method_6047().method_7960());
        t.breakBlock(counter);
        // The wall cabinet's earlier drops remain, so only the last drop is checked to be the
        // counter's item.
        assertEquals(ModBlocks.OAK_COUNTER.method_8389(), drops(t).get(drops(t).size() - 1));
    }
}
