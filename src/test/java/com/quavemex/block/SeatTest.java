/*
 * Checks seating through a TestWorld. The helper sitOn places a block facing north, uses it with
 * an empty main hand, expects the success result and returns the SeatEntity the player now rides.
 * The first test does this for four furniture blocks and checks the rider's height and how the
 * rider's yaw is held around the seat's facing, then shows that breaking the block removes the
 * seat and dismounts the player. The second test shows refusals while sneaking, for a second
 * player on a taken chair and for a player already seated, and that dismounting discards the seat.
 */
package com.quavemex.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.entity.SeatEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Chairs, stools, benches and couches seat the player on a SeatEntity. */
class SeatTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    private static SeatEntity sitOn(TestWorld w, class_2248 block) {
        w.place(block, POS, class_2350.field_11043);
        w.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        // A successful sit must return class_1269.field_5812. Every refusal in the other test is
        // compared with field_5811.
        assertEquals(class_1269.field_5812, w.use(POS, class_2350.field_11036));
        return assertInstanceOf(SeatEntity.class, w.player.method_5854());
    }

    @Test
    void playerSitsFacingTheFrontAndTheSeatGoesWithTheBlock() {
        Launcher.start(); // ModBlocks is filled by the start
        for (class_2248 block : new class_2248[] {ModBlocks.OAK_CHAIR, ModBlocks.OAK_STOOL, ModBlocks.OAK_BENCH, ModBlocks.WOODEN_OAK_COUCH}) {
            TestWorld w = new TestWorld();
            SeatEntity seat = sitOn(w, block);
            // Placed facing north, the seat faces south (yaw 0); the rider sits where the seat is
            // (its passenger attachment point is zero, not on top of its 0.001 high box).
            assertEquals(0.0f, seat.method_36454());
            // A rider at y 64.45 on a block at y 64 shows the seat sits 0.45 above the block's
            // base.
            assertEquals(64.45, w.player.method_23318(), 1e-9);
            w.player.method_36456(100.0f);
            w.tick(1);
            // The message names which of the four blocks failed.
            assertEquals(0.0f, w.player.method_36454(), block.toString());
            // In the first tick, a yaw of 100 is snapped back to the seat's 0. After four more
            // ticks, -120 is held at -90 while 45 passes unchanged, a limit of 90 either side of
            // the seat's yaw.
            w.tick(4);
            w.player.method_36456(-120.0f);
            w.tick(1);
            assertEquals(-90.0f, w.player.method_36454());
            w.player.method_36456(45.0f);
            w.tick(1);
            assertEquals(45.0f, w.player.method_36454());
            w.breakBlock(POS);
            w.tick(1);
            // One tick after the block breaks, the seat must be flagged removed and the player no
            // longer riding.
            assertTrue(seat.method_31481());
            assertNull(w.player.method_5854());
        }
    }

    @Test
    void sittingIsRefusedWhileSneakingRidingOrTaken() {
        TestWorld w = new TestWorld();
        w.place(ModBlocks.OAK_CHAIR, POS, class_2350.field_11043);
        w.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        w.player.method_5660(true);
        assertEquals(class_1269.field_5811, w.use(POS, class_2350.field_11036));
        w.player.method_5660(false);
        w.use(POS, class_2350.field_11036);
        SeatEntity seat = assertInstanceOf(SeatEntity.class, w.player.method_5854());

        // A second player is spawned in the same world and uses the chair directly through its own
        // field_13974 handler, with an empty hand, at the chair's top centre. Because the first
        // player holds the seat, it gets field_5811 and stays unmounted.
        class_3222 other = new class_3222(Launcher.server, w.world);
        w.world.method_8649(other);
        class_3965 hit = new class_3965(new class_243(0.5, 65, 0.5), class_2350.field_11036, POS, false);
        assertEquals(class_1269.field_5811, other.field_13974.method_14262(other, w.world, class_1799.field_8037, class_1268.field_5808, hit));
        assertNull(other.method_5854());

        class_2338 second = POS.method_10069(3, 0, 0);
        w.place(ModBlocks.OAK_STOOL, second, class_2350.field_11043);
        w.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        // A player already seated is refused on a second seat and stays on the first one.
        assertEquals(class_1269.field_5811, w.use(second, class_2350.field_11036));
        assertEquals(seat, w.player.method_5854());

        // Getting off removes the seat.
        w.player.method_5848();
        w.tick(1);
        assertTrue(seat.method_31481());
        // One tick after the dismount, the seat is both flagged removed and gone from the world's
        // entity list.
        assertFalse(w.world.entities.contains(seat));
    }
}
