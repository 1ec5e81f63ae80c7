/*
 * Defines a thin floor-plate block with a horizontal facing, set at placement to face the player.
 * Its outline is a full-width plate 0.5/16 high whatever the facing, and it has no collision
 * shape, so entities are never blocked by it while players can still target it.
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
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class BoardsBlock extends class_2383 {
    /**
     * The codec builds the block from settings alone; FACING is not part of it.
     */
    public static final MapCodec<BoardsBlock> CODEC = method_54094(BoardsBlock::new);
    public MapCodec<BoardsBlock> method_53969() { return CODEC; }

    public static final class_2753 FACING = class_2383.field_11177;

    // Thin floor plate, 0.5/16 high
    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 0.5, 16);

    protected MapCodec<? extends class_2383> getCodec() { return CODEC; }

    public BoardsBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{FACING});
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The facing is the reverse of the player's horizontal facing, so the boards face whoever
        // placed them.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The plate covers the whole 16 by 16 footprint, so a single shape serves all four
        // facings.
        return SHAPE;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // With an empty collision shape, players and mobs move over the boards without being
        // stopped or raised.
        return class_259.method_1073();
    }

    public boolean method_9526(class_2680 state) { return false; }

}
