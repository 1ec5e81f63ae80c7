/*
 * Wraps the consumer passed to class_6554's addBiomes, so that each entry for
 * class_1972.field_9412 or class_1972.field_35119 is followed by an entry with the same parameter
 * point for FFBiomes.MAPLE_FOREST or FFBiomes.SPICEWOOD_FOREST. MultiNoiseBiomeSourceMixin later
 * finds these shared points and splits them into regions.
 */
package com.quavemex.mixin.worldgen;

import com.quavemex.worldgen.FFBiomes;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.class_6554;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_6554.class)
public abstract class OverworldBiomeBuilderMixin {

    @ModifyVariable(method = "addBiomes", at = @At("HEAD"), argsOnly = true)
    private Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> fabulousFurnished$addMapleForest(
            Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> original) {
        return entry -> {
            // The original entry is always passed on first, so no entry is dropped and the mod
            // entry follows it.
            original.accept(entry);
            if (entry.getSecond().equals(class_1972.field_9412)) {
                original.accept(Pair.of(entry.getFirst(), FFBiomes.MAPLE_FOREST));
            }
            if (entry.getSecond().equals(class_1972.field_35119)) {
                original.accept(Pair.of(entry.getFirst(), FFBiomes.SPICEWOOD_FOREST));
            }
        };
    }
}
