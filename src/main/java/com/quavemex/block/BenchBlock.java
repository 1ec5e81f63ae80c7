/*
 * Defines a horizontal-facing bench block that people can sit on and that joins up with benches
 * beside it. When it is placed or a side neighbour changes, computeType checks the blocks on both
 * sides for a bench facing the same way and picks a TYPE of SINGLE, LEFT, RIGHT or MIDDLE. The
 * outline shape depends only on FACING: a half-height seat plus a backrest on the side away from
 * the facing. Using the block on the server spawns a SeatEntity at the bench and mounts the player
 * on it, unless a seat is already there.
 */
package com.quavemex.block;

import com.quavemex.entity.SeatEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class BenchBlock extends class_2383 {
    /**
     * The codec builds a bench from block settings alone, so FACING and TYPE are not part of it.
     */
    public static final MapCodec<BenchBlock> CODEC = method_54094(BenchBlock::new);
    public MapCodec<BenchBlock> method_53969() { return CODEC; }

    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * TYPE reuses CouchBlock's connection enum, so benches and couches share the same four values.
     */
    public static final class_2754<CouchBlock.CouchType> TYPE =
            class_2754.method_11850("type", CouchBlock.CouchType.class);

    // Single-bench shapes
    private static final class_265 SHAPE_SEAT  = class_2248.method_9541(0,  0,  0,  16, 8,  16);

    // Seat plus backrest on the side opposite the facing direction
    private static final class_265 SHAPE_NORTH = class_259.method_1084(SHAPE_SEAT, class_2248.method_9541(0,  8,  13, 16, 20,  16));
    /**
     * Each backrest is 3/16 thick and spans y 8 to 20, so it reaches 4/16 above the top of the
     * block.
     */
    private static final class_265 SHAPE_SOUTH = class_259.method_1084(SHAPE_SEAT, class_2248.method_9541(0,  8,  0,  16, 20, 3));
    private static final class_265 SHAPE_EAST  = class_259.method_1084(SHAPE_SEAT, class_2248.method_9541(0,  8,  0,  3,  20, 16));
    private static final class_265 SHAPE_WEST  = class_259.method_1084(SHAPE_SEAT, class_2248.method_9541(13, 8,  0,  16, 20, 16));

    protected MapCodec<? extends class_2383> getCodec() { return CODEC; }

    public BenchBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default is north-facing and unconnected; placement overrides both.
        method_9590(method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(TYPE, CouchBlock.CouchType.SINGLE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, TYPE);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The facing is the reverse of the player's horizontal facing, so the seat faces whoever
        // placed it.
        class_2350 facing = ctx.method_8042().method_10153();
        // TYPE is set at placement as well as on neighbour updates, so a bench placed next to an
        // existing row joins it at once.
        CouchBlock.CouchType type = computeType(ctx.method_8045(), ctx.method_8037(), facing);
        return method_9564().method_11657(FACING, facing).method_11657(TYPE, type);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                  class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Only neighbours to the side can change a connection, so updates from above or below keep
        // the current state.
        if (!direction.method_10166().method_10179()) return state;
        class_2350 facing = state.method_11654(FACING);
        // The neighbourState passed in is not used; computeType reads both sides again, so one
        // update keeps both connections correct.
        CouchBlock.CouchType type = computeType(world, pos, facing);
        return state.method_11657(TYPE, type);
    }

    private CouchBlock.CouchType computeType(class_1922 level, class_2338 pos, class_2350 facing) {
        class_2350 dirToRight = facing.method_10170();
        class_2350 dirToLeft  = facing.method_10160();
        // For a north-facing bench, dirToRight is east; a matching bench only to the east yields
        // LEFT, and one only to the west yields RIGHT.
        boolean connectedToRight = connectsTo(level, pos, dirToRight, facing);
        boolean connectedToLeft  = connectsTo(level, pos, dirToLeft, facing);
        if (connectedToLeft && connectedToRight) return CouchBlock.CouchType.MIDDLE;
        if (connectedToRight && !connectedToLeft) return CouchBlock.CouchType.LEFT;
        if (connectedToLeft && !connectedToRight) return CouchBlock.CouchType.RIGHT;
        return CouchBlock.CouchType.SINGLE;
    }

    private boolean connectsTo(class_1922 level, class_2338 pos,
                               class_2350 direction, class_2350 facing) {
        class_2338 neighborPos = pos.method_10093(direction);
        class_2680 neighborState = level.method_8320(neighborPos);
        if (!(neighborState.method_26204() instanceof BenchBlock)) return false;
        // A bench turned a different way never connects, even if it sits directly beside this one.
        return neighborState.method_11654(FACING) == facing;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
                                 class_3726 context) {
        class_2350 facing = state.method_11654(FACING);

        return switch (facing) {
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11034 -> SHAPE_EAST;
            case field_11039  -> SHAPE_WEST;
            // FACING comes from the horizontal-facing parent and holds only the four horizontal
            // values, so this arm is only a fallback.
            default           -> SHAPE_NORTH;
        };
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                          class_1657 player, class_3965 hit) {
        // The client reports success without spawning anything; the seat is created and mounted
        // only on the server.
        if (world.method_8608()) return class_1269.field_5812;
        // A player who is already riding something or is sneaking gets a pass, so the use goes on
        // to other handling.
        if (player.method_5765() || player.method_18276()) return class_1269.field_5811;

        // Any SeatEntity inside this block's unit box counts as occupied, so each bench block
        // holds at most one seat.
        boolean alreadyOccupied = !world.method_8390(SeatEntity.class,
                new class_238(pos), e -> true).isEmpty();
        if (alreadyOccupied) return class_1269.field_5811;

        SeatEntity seat = SeatEntity.create(world, pos,
                state.method_11654(FACING).method_10144());
        world.method_8649(seat);
        player.method_5804(seat);
        return class_1269.field_5812;
    }

    public boolean method_9526(class_2680 state) { return false; }

}
