/*
 * A facing block whose outline is a post on a low base with a top rail laid along the axis of its
 * facing. Placement turns it opposite the player's horizontal direction. FACING is the only stored
 * property, so the outline depends on FACING alone. Both combined outlines are built once, when
 * the class loads.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Terrace fence: a post on a low base with a rail running along the axis of
 * its facing.
 */
public class TerraceFenceBlock extends class_2383 {

    public static final MapCodec<TerraceFenceBlock> CODEC = method_54094(TerraceFenceBlock::new);
    /**
     * Both codec accessors return the same codec, which is built from the single-argument
     * constructor.
     */
    @Override public MapCodec<TerraceFenceBlock> method_53969() { return CODEC; }
    protected MapCodec<? extends class_2383> getCodec() { return CODEC; }

    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * Boxes are in sixteenths of a block. The post is a centred 6 by 6 column that rises to 15.
     */
    private static final class_265 POST = class_2248.method_9541(5, 0, 5, 11, 15, 11);

    /**
     * The base is an 8 by 8 pad 3 units tall. Each rail is 8 units wide and spans heights 12 to 16
     * across the full block; RAIL_Z, for example, covers z 0 to 16 at x 4 to 12.
     */
    private static final class_265 BASE   = class_2248.method_9541(4, 0, 4, 12, 3, 12);
    private static final class_265 RAIL_Z = class_2248.method_9541(4, 12, 0,  12, 16, 16);
    private static final class_265 RAIL_X = class_2248.method_9541(0, 12, 4,  16, 16, 12);
    /**
     * The parts are combined once here, so each shape lookup only chooses between two ready-made
     * outlines.
     */
    private static final class_265 SHAPE_Z = class_259.method_17786(POST, BASE, RAIL_Z);
    private static final class_265 SHAPE_X = class_259.method_17786(POST, BASE, RAIL_X);

    public TerraceFenceBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
                                 class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        // North or south selects the z-axis rail, and east or west selects the x-axis rail. For
        // example, facing east gives SHAPE_X, with the rail spanning x 0 to 16.
        return (facing == class_2350.field_11043 || facing == class_2350.field_11035) ? SHAPE_Z : SHAPE_X;
    }

    public boolean method_9526(class_2680 state) {
        // Returns true for every state, whatever its facing.
        return true;
    }
}
