/*
 * Block with a FACING property that is set at placement to the opposite of ctx.method_8042().
 * FACING selects one of four thin boxes, 27 units tall, each set against a different side of the
 * cell.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class MirrorBlock extends class_2383 {
    /**
     * Built from the constructor. Both method_53969 and getCodec return this same instance.
     */
    public static final MapCodec<MirrorBlock> CODEC = method_54094(MirrorBlock::new);

    @Override
    public MapCodec<MirrorBlock> method_53969() {
        return CODEC;
    }

    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * Each box spans 0 to 16 on one horizontal axis and is 2 units thick on the other. For
     * example, the north box sits at z 14 to 16, and its height of 27 exceeds the 16-unit span.
     */
    private static final class_265 SHAPE_NORTH = 
        class_2248.method_9541(0, 0, 14, 16, 27, 16);
    private static final class_265 SHAPE_SOUTH = 
        class_2248.method_9541(0, 0, 0, 16, 27, 2);
    private static final class_265 SHAPE_EAST = 
        class_2248.method_9541(0, 0, 0, 2, 27, 16);
    private static final class_265 SHAPE_WEST = 
        class_2248.method_9541(14, 0, 0, 16, 27, 16);

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public MirrorBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default is field_11043, which selects SHAPE_NORTH through the switch's default
        // branch.
        method_9590(method_9564()
                .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // method_10153 flips ctx.method_8042(). The mirror faces that flipped direction, and the
        // switch uses it to choose the box.
        return method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11035 -> SHAPE_SOUTH;
            case field_11034 -> SHAPE_EAST;
            case field_11039 -> SHAPE_WEST;
            // Any FACING value not listed above, including field_11043, gets SHAPE_NORTH.
            default -> SHAPE_NORTH;
        };
    }

    /**
     * This returns false for every state.
     */
    public boolean method_9526(class_2680 state) {
        return false;
    }
}
