/*
 * Converts carpentry table recipes to and from data files through a map codec, and to and from
 * network buffers through a stream codec, both built from the recipe's pattern and result.
 */
package com.quavemex.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_8957;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class CarpentryTableRecipeSerializer implements class_1865<CarpentryTableRecipe> {

    @Override
    public class_9139<class_9129, CarpentryTableRecipe> method_56104() {
        return STREAM_CODEC;
    }

    // --- 序列化逻辑 ---
    public static final MapCodec<CarpentryTableRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_8957.field_47321.forGetter(CarpentryTableRecipe::getPattern),
            class_1799.field_51398.fieldOf("result").forGetter(CarpentryTableRecipe::getResult)
    ).apply(instance, CarpentryTableRecipe::new));

    /**
     * Writes the pattern then the result and reads them back in the same order into the
     * constructor, so both sides must agree on this order.
     */
    public static final class_9139<class_9129, CarpentryTableRecipe> STREAM_CODEC = class_9139.method_56435(
            class_8957.field_48359, CarpentryTableRecipe::getPattern,
            class_1799.field_48349, CarpentryTableRecipe::getResult,
            CarpentryTableRecipe::new
    );

    @Override
    public MapCodec<CarpentryTableRecipe> method_53736() {
        return CODEC;
    }

    /**
     * Same stream codec that method_56104 returns.
     */
    public class_9139<class_9129, CarpentryTableRecipe> packetCodec() {
        return STREAM_CODEC;
    }
}
