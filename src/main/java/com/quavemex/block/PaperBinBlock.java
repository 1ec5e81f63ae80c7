/*
 * Makes a horizontally facing bin that destroys items. Using it with a non-empty stack while not
 * sneaking removes one item from the held stack on the server and plays a sound. Its outline is a
 * fixed centred box that does not turn with the facing.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

public class PaperBinBlock extends class_2383 {
    /** 面朝方向（水平四向，默认朝北） */
    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * Covers 8×12×8 pixels, centred on X and Z and rising from the floor. It is returned for every
     * state, so rotation does not change it.
     */
    private static final class_265 SHAPE = class_2248.method_9541(
            4.0,   // 东西宽度：左端 X=4
            0.0,   // 垂直部分高度：底部 Y=0
            4.0,   // 南北深度：后端 Z=4
            12.0,  // 东西宽度：右端 X=12
            12.0,  // 垂直部分高度：顶部 Y=12
            12.0   // 南北深度：前端 Z=12
    );

    public PaperBinBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // 根据放置玩家朝向确定面朝方向
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
                                      class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // An empty hand or a sneaking player passes through to the default interaction, so
        // sneaking lets the held item be used normally.
        if (stack.method_7960() || player.method_18276()) {
            return class_9062.field_47731;
        }
        if (!world.method_8608()) {
            // Removes exactly one item per use, and only on the server.
            stack.method_7934(1);
            world.method_8396(null, pos, class_3417.field_15219, class_3419.field_15245, 1.0f, 1.0f);
        }
        return class_9062.field_47728;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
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

    public static final MapCodec<PaperBinBlock> CODEC = method_54094(PaperBinBlock::new);

    @Override
    public MapCodec<PaperBinBlock> method_53969() {
        return CODEC;
    }
}
