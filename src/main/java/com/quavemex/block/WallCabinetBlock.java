/*
 * A wall-mounted cabinet whose two doors open according to which half of its front face is
 * clicked. Placement turns it to face opposite the placement context's direction. Using the front
 * face on the server records the chosen side on the WallCabinetBlockEntity, sets DOOR_STATE to
 * LEFT_OPEN or RIGHT_OPEN, plays a sound and opens the entity's screen. When the block is replaced
 * by a different block, the entity's left and right item lists are dropped. Rotation and mirroring
 * change only FACING.
 */
package com.quavemex.block;

import com.quavemex.block.entity.WallCabinetBlockEntity;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class WallCabinetBlock extends class_2248 implements class_2343 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2754<DoorState> DOOR_STATE = class_2754.method_11850("door_state", DoorState.class);

    /**
     * Each box is 14 pixels deep and leaves its 2-pixel gap on the side FACING names; for NORTH it
     * runs z from 2 to 16.
     */
    private static final class_265 NORTH_SHAPE = method_9541(0.0, 0.0, 2.0, 16.0, 16.0, 16.0);
    private static final class_265 SOUTH_SHAPE = method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 14.0);
    private static final class_265 EAST_SHAPE = method_9541(0.0, 0.0, 0.0, 14.0, 16.0, 16.0);
    private static final class_265 WEST_SHAPE = method_9541(2.0, 0.0, 0.0, 16.0, 16.0, 16.0);

    public WallCabinetBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(DOOR_STATE, DoorState.CLOSED));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, DOOR_STATE);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only clicks on the front face, the face equal to FACING, are handled; other faces return
        // field_5811 and the interaction passes on.
        if (hit.method_17780() != state.method_11654(FACING)) {
            return class_1269.field_5811;
        }
        // The client stops here; the state change, sound and screen all happen on the server.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }
        if (level.method_8321(pos) instanceof WallCabinetBlockEntity cabinet) {
            // The side is stored on the entity before the screen opens, so the entity knows which
            // door's items are being accessed.
            boolean left = clickedLeft(state.method_11654(FACING), pos, hit);
            cabinet.setAccessingLeft(left);
            level.method_8652(pos, state.method_11657(DOOR_STATE, left ? DoorState.LEFT_OPEN : DoorState.RIGHT_OPEN), 3);
            // Pitch is 0.9 plus a tenth of a random float, which varies the sound slightly on each
            // opening.
            level.method_8396(null, pos, class_3417.field_17604, class_3419.field_15245, 0.5f, level.field_9229.method_43057() * 0.1f + 0.9f);
            player.method_17355(cabinet);
            return class_1269.field_21466;
        }
        return class_1269.field_5811;
    }

    /**
     * The hit point is made relative to the block corner, giving values from 0 to 1. For NORTH, a
     * hit at x offset 0.7 is past the middle and counts as left. SOUTH mirrors this with x below
     * 0.5, and EAST and WEST do the same on z. Any other direction counts as left.
     */
    private static boolean clickedLeft(class_2350 facing, class_2338 pos, class_3965 hit) {
        double x = hit.method_17784().field_1352 - pos.method_10263();
        double z = hit.method_17784().field_1350 - pos.method_10260();
        return switch (facing) {
            case field_11043 -> x > 0.5;
            case field_11035 -> x < 0.5;
            case field_11034 -> z > 0.5;
            case field_11039 -> z < 0.5;
            default -> true;
        };
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved) {
        // The check on the new block means a change to DOOR_STATE alone, which keeps the same
        // block, does not spill the contents; both item lists are dropped at pos.
        if (!state.method_27852(newState.method_26204()) && level.method_8321(pos) instanceof WallCabinetBlockEntity cabinet) {
            class_1264.method_17349(level, pos, cabinet.getLeftItems());
            class_1264.method_17349(level, pos, cabinet.getRightItems());
            level.method_8455(pos, this);
        }
        super.method_9536(state, level, pos, newState, moved);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WallCabinetBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11043 -> NORTH_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            case field_11034 -> EAST_SHAPE;
            case field_11039 -> WEST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // The mapped facing is written straight back, so DOOR_STATE survives the rotation.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is turned into the rotation that the mirror gives for the current facing, then
        // applied.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    public enum DoorState implements class_3542 {
        CLOSED("closed"),
        LEFT_OPEN("left_open"),
        RIGHT_OPEN("right_open");

        private final String name;

        DoorState(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return this.name;
        }
    }
}
