/*
 * Defines a horizontally facing sink whose OPEN flag is flipped by use. While open, using a
 * field_8550 item turns one of it into a field_8705 item instead of toggling, and method_9496
 * emits a particle a short way above the block near its centre. The outline comes from one fixed
 * box that ignores state, and method_9526 returns false for every state.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

public class KitchenSinkBlock extends class_2383 {
    /**
     * Built from the constructor and returned by both method_53969 and getCodec.
     */
    public static final MapCodec<KitchenSinkBlock> CODEC = method_54094(KitchenSinkBlock::new);

    @Override
    public MapCodec<KitchenSinkBlock> method_53969() {
        return CODEC;
    }

    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 OPEN = class_2746.method_11825("open");

    /**
     * One box serves every FACING, because method_9530 never reads the state.
     */
    private static final class_265 SHAPE = method_9541(0, 0, 1, 16, 16, 16);

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public KitchenSinkBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9564()
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(OPEN, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, OPEN);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        boolean open = state.method_11654(OPEN);
        boolean isBucket = stack.method_31574(class_1802.field_8550);

        // The bucket case returns before the toggle below, so filling leaves an open sink open. A
        // bucket used on a closed sink falls through and opens it.
        if (open && isBucket) {
            if (!level.method_8608()) {
                // When method_7337 is true, the stack is not reduced but the filled item is still
                // given.
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
                class_1799 filled = new class_1799(class_1802.field_8705);
                // If the filled item cannot be added to the inventory, it is passed to method_7328
                // instead.
                if (!player.method_31548().method_7394(filled)) {
                    player.method_7328(filled, false);
                }
                level.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1.0f, 1.0f);
            }
            return class_9062.field_47728;
        }

        if (!level.method_8608()) {
            // Any other item, or an empty hand, flips OPEN. Each direction plays its own sound at
            // volume 0.5.
            boolean newOpen = !open;
            level.method_8652(pos, state.method_11657(OPEN, newOpen), 3);

            if (newOpen) {
                level.method_8396(null, pos, class_3417.field_15237, class_3419.field_15245, 0.5f, 1.0f);
            } else {
                level.method_8396(null, pos, class_3417.field_15105, class_3419.field_15245, 0.5f, 1.0f);
            }
        }

        return class_9062.field_47728;
    }

    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        if (state.method_11654(OPEN)) {
            class_2350 facing = state.method_11654(FACING);
            double tipX, tipZ;
            // The tip sits 0.0625 from the centre toward FACING. Example: pos (3,70,8) facing
            // field_11043 gives a particle at (3.5, 71.2, 8.4375). The default case reuses the
            // field_11043 position.
            switch (facing) {
                case field_11043 -> { tipX = 0.5; tipZ = 0.4375; }
                case field_11035 -> { tipX = 0.5; tipZ = 0.5625; }
                case field_11039 -> { tipX = 0.4375; tipZ = 0.5; }
                case field_11034 -> { tipX = 0.5625; tipZ = 0.5; }
                default -> { tipX = 0.5; tipZ = 0.4375; }
            }
            double x = pos.method_10263() + tipX;
            double y = pos.method_10264() + 1.2;
            double z = pos.method_10260() + tipZ;
            level.method_8406(class_2398.field_11232, x, y, z, 0.0, 0.0, 0.0);
        }
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /**
     * Returns false regardless of the state passed in.
     */
    public boolean method_9526(class_2680 state) {
        return false;
    }
}
