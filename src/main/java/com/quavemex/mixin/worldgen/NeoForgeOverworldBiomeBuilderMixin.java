/*
 * Adds two biomes to the overworld's climate list by wrapping the consumer that addBiomes reports
 * its entries to. Each entry is still passed on, and a birch forest or old growth pine taiga entry
 * is then repeated at the same climate point for the maple or spicewood forest. The wrapping is
 * skipped when Bootstrap.validate is on the call stack.
 */
package com.quavemex.mixin.worldgen;

import com.quavemex.worldgen.FFBiomes;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(OverworldBiomeBuilder.class)
public abstract class NeoForgeOverworldBiomeBuilderMixin {

    @ModifyVariable(method = "addBiomes", at = @At("HEAD"), argsOnly = true)
    private Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> fabulousFurnished$addMapleForest(
            Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> original) {
        // During validation the consumer is returned as is, so that pass sees only the builder's
        // own entries.
        if (fabulousFurnished$isBootstrapValidation()) {
            return original;
        }

        return entry -> {
            // The original entry goes first, so each added biome directly follows the entry whose
            // climate point it copies.
            original.accept(entry);
            if (entry.getSecond().equals(Biomes.BIRCH_FOREST)) {
                original.accept(Pair.of(entry.getFirst(), FFBiomes.MAPLE_FOREST));
            }
            if (entry.getSecond().equals(Biomes.OLD_GROWTH_PINE_TAIGA)) {
                original.accept(Pair.of(entry.getFirst(), FFBiomes.SPICEWOOD_FOREST));
            }
        };
    }

    /**
     * Walks the current thread's stack, and anyMatch stops at the first frame whose class and
     * method names both match.
     */
    private static boolean fabulousFurnished$isBootstrapValidation() {
        return StackWalker.getInstance()
                .walk(frames -> frames.anyMatch(frame -> frame.getClassName().equals("net.minecraft.server.Bootstrap")
                        && frame.getMethodName().equals("validate")));
    }
}
