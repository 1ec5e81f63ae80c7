/*
 * Makes a thin horizontal shelf that sits against the top of its block and joins into runs with
 * shelves beside it. Its connection type is worked out on placement and again whenever a
 * horizontal neighbour changes. A neighbour counts only if it is a shelf with the same facing.
 * Each facing has its own outline, set back 3 pixels on one side.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class ShelfBlock extends class_2383 {
    /** 面朝方向（水平四向，默认朝北） */
    public static final class_2753 FACING = class_2383.field_11177;

    /** 连接类型（复用 CouchBlock 的 CouchType 枚举） */
    public static final class_2754<CouchBlock.CouchType> TYPE = class_2754.method_11850("type", CouchBlock.CouchType.class);

    /**
     * The four shapes are 3 pixels thick, from Y 13 to 16, and cover the full width. Each leaves a
     * 3-pixel gap on one side. For north the gap is at Z 0–3, for south at Z 13–16, for east at X
     * 13–16 and for west at X 0–3.
     */
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(
            0.0,   // 东西宽度：左端 X=0
            13.0,  // 垂直部分高度：底部 Y=13（贴顶）
            3.0,   // 南北深度：后端 Z=3
            16.0,  // 东西宽度：右端 X=16
            16.0,  // 垂直部分高度：顶部 Y=16
            16.0   // 南北深度：前端 Z=16
    );
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(
            0.0,   // 东西宽度：左端 X=0
            13.0,  // 垂直部分高度：底部 Y=13（贴顶）
            0.0,   // 南北深度：后端 Z=0
            16.0,  // 东西宽度：右端 X=16
            16.0,  // 垂直部分高度：顶部 Y=16
            13.0   // 南北深度：前端 Z=13
    );
    private static final class_265 SHAPE_EAST = class_2248.method_9541(
            0.0,   // 东西宽度：左端 X=0
            13.0,  // 垂直部分高度：底部 Y=13（贴顶）
            0.0,   // 南北深度：后端 Z=0
            13.0,  // 东西宽度：右端 X=13
            16.0,  // 垂直部分高度：顶部 Y=16
            16.0   // 南北深度：前端 Z=16
    );
    private static final class_265 SHAPE_WEST = class_2248.method_9541(
            3.0,   // 东西宽度：左端 X=3
            13.0,  // 垂直部分高度：底部 Y=13（贴顶）
            0.0,   // 南北深度：后端 Z=0
            16.0,  // 东西宽度：右端 X=16
            16.0,  // 垂直部分高度：顶部 Y=16
            16.0   // 南北深度：前端 Z=16
    );

    public ShelfBlock(class_4970.class_2251 properties) {
        super(properties);
        // Default state faces north and is SINGLE.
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
        // Faces the player, then reads existing neighbours so a shelf placed next to a run joins
        // it straight away.
        class_2350 facing = ctx.method_8042().method_10153();
        CouchBlock.CouchType type = computeType(ctx.method_8045(), ctx.method_8037(), facing);
        return method_9564().method_11657(FACING, facing).method_11657(TYPE, type);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction,
                                  class_2680 neighborState, class_1936 world,
                                  class_2338 pos, class_2338 neighborPos) {
        // Only horizontal neighbour changes recompute TYPE, because computeType looks only to the
        // sides. Changes above or below keep the current state.
        if (direction.method_10166().method_10179()) {
            class_2350 facing = state.method_11654(FACING);
            CouchBlock.CouchType type = computeType(world, pos, facing);
            return state.method_11657(TYPE, type);
        }
        return state;
    }

    private CouchBlock.CouchType computeType(class_1922 level, class_2338 pos, class_2350 facing) {
        // Left and right come from the shelf's own facing, so two joined shelves with the same
        // facing agree on which end is which.
        class_2350 dirToRight = facing.method_10170();
        class_2350 dirToLeft = facing.method_10160();

        boolean connectedToRight = connectsTo(level, pos, dirToRight, facing);
        boolean connectedToLeft = connectsTo(level, pos, dirToLeft, facing);

        if (connectedToLeft && connectedToRight) return CouchBlock.CouchType.MIDDLE;
        // A neighbour only on the right makes this shelf the LEFT end, and a neighbour only on the
        // left makes it the RIGHT end. Neighbours on both sides give MIDDLE and none gives SINGLE.
        if (connectedToRight && !connectedToLeft) return CouchBlock.CouchType.LEFT;
        if (connectedToLeft && !connectedToRight) return CouchBlock.CouchType.RIGHT;
        return CouchBlock.CouchType.SINGLE;
    }

    private boolean connectsTo(class_1922 level, class_2338 pos, class_2350 direction, class_2350 facing) {
        class_2338 neighborPos = pos.method_10093(direction);
        class_2680 neighborState = level.method_8320(neighborPos);
        // Because of the instanceof check, subclasses of ShelfBlock also join. A shelf facing
        // another way never joins, even when it is right next to this one.
        return neighborState.method_26204() instanceof ShelfBlock
                && neighborState.method_11654(FACING) == facing;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11035 -> SHAPE_SOUTH;
            case field_11034 -> SHAPE_EAST;
            case field_11039 -> SHAPE_WEST;
            // The default branch covers north and any other value.
            default -> SHAPE_NORTH;
        };
    }

    public boolean method_9526(class_2680 state) {
        // Returns false for every state.
        return false;
    }

    protected MapCodec<? extends class_2383> getCodec() {
        // getCodec and method_53969 both return CODEC, which builds the block from its properties
        // alone.
        return CODEC;
    }

    public static final MapCodec<ShelfBlock> CODEC = method_54094(ShelfBlock::new);

    @Override
    public MapCodec<ShelfBlock> method_53969() {
        return CODEC;
    }

}
