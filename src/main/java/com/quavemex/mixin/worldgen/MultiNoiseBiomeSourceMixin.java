/*
 * Splits two pairs of biomes into large regions after class_4766 has chosen a biome for a point.
 * When the choice is either member of a pair, a repeatable cell test on the point's quart
 * coordinates picks which member to return, so the regions, not the noise, decide between the two.
 * The four biome holders are found in the source's own parameter list and cached in fields on
 * first success. OverworldBiomeBuilderMixin is what puts the mod biomes into that list beside the
 * points they share.
 */
package com.quavemex.mixin.worldgen;

import com.quavemex.worldgen.FFBiomes;
import com.mojang.datafixers.util.Pair;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_4766;
import net.minecraft.class_6544;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4766.class)
public abstract class MultiNoiseBiomeSourceMixin {
    @Unique
    private static final int FABULOUS_FURNISHED$REGION_SIZE_QUARTS = 80;
    @Unique
    private static final double FABULOUS_FURNISHED$MAPLE_AMOUNT = 0.9;
    @Unique
    private static final double FABULOUS_FURNISHED$SPICEWOOD_AMOUNT = 0.9;
    /**
     * Cached holders stay null until the scan finds them, and a pair is left unchanged while
     * either of its two holders is null.
     */
    @Unique
    private class_6880<class_1959> fabulousFurnished$birchForest;
    @Unique
    private class_6880<class_1959> fabulousFurnished$mapleForest;
    @Unique
    private class_6880<class_1959> fabulousFurnished$oldGrowthPineTaiga;
    @Unique
    private class_6880<class_1959> fabulousFurnished$spicewoodForest;

    @Invoker("parameters")
    protected abstract class_6544.class_6547<class_6880<class_1959>> fabulousFurnished$parameters();

    @Inject(method = "getNoiseBiome(IIILnet/minecraft/world/level/biome/Climate$Sampler;)Lnet/minecraft/core/Holder;", at = @At("RETURN"), cancellable = true)
    private void fabulousFurnished$replaceBirchForest(int quartX, int quartY, int quartZ, class_6544.class_6552 sampler, CallbackInfoReturnable<class_6880<class_1959>> cir) {
        class_6880<class_1959> result = cir.getReturnValue();
        // Called on every lookup, but it returns at once when all four holders are cached.
        fabulousFurnished$resolveForestHolders();

        // The mod biome can be the result too, since it shares parameter points with
        // class_1972.field_9412; sending both through the region test makes the pair follow the
        // regions alone.
        if (result.method_40225(class_1972.field_9412) || result.method_40225(FFBiomes.MAPLE_FOREST)) {
            if (fabulousFurnished$birchForest != null && fabulousFurnished$mapleForest != null) {
                cir.setReturnValue(fabulousFurnished$isReplacementRegion(quartX, quartZ, sampler, 5566818902918252111L)
                        ? fabulousFurnished$mapleForest
                        : fabulousFurnished$birchForest);
            }
            // Returns even when holders are missing, leaving the original result.
            return;
        }

        if ((result.method_40225(class_1972.field_35119) || result.method_40225(FFBiomes.SPICEWOOD_FOREST)) &&
                fabulousFurnished$oldGrowthPineTaiga != null && fabulousFurnished$spicewoodForest != null) {
            // A different salt lays these regions out independently of the first pair's.
            cir.setReturnValue(fabulousFurnished$isReplacementRegion(quartX, quartZ, sampler, 6003378856559857487L)
                    ? fabulousFurnished$spicewoodForest
                    : fabulousFurnished$oldGrowthPineTaiga);
        }
    }

    @Unique
    private void fabulousFurnished$resolveForestHolders() {
        if (fabulousFurnished$birchForest != null && fabulousFurnished$mapleForest != null &&
                fabulousFurnished$oldGrowthPineTaiga != null && fabulousFurnished$spicewoodForest != null) {
            return;
        }

        // Scans every parameter entry; if any of the four biomes is absent from the list, this
        // scan repeats on each call.
        for (Pair<class_6544.class_4762, class_6880<class_1959>> entry : fabulousFurnished$parameters().method_38128()) {
            class_6880<class_1959> holder = entry.getSecond();
            if (holder.method_40225(class_1972.field_9412)) {
                fabulousFurnished$birchForest = holder;
            } else if (holder.method_40225(FFBiomes.MAPLE_FOREST)) {
                fabulousFurnished$mapleForest = holder;
            } else if (holder.method_40225(class_1972.field_35119)) {
                fabulousFurnished$oldGrowthPineTaiga = holder;
            } else if (holder.method_40225(FFBiomes.SPICEWOOD_FOREST)) {
                fabulousFurnished$spicewoodForest = holder;
            }
        }
    }

    // Jittered grid of region sites; the region of the nearest site is replaced with probability "amount".
    @Unique
    private static boolean fabulousFurnished$isReplacementRegion(int quartX, int quartZ, class_6544.class_6552 sampler, long salt) {
        // floorDiv keeps negative coordinates in the right cell: quartX -1 lands in cell -1, where
        // plain division would give cell 0.
        int baseCellX = Math.floorDiv(quartX, FABULOUS_FURNISHED$REGION_SIZE_QUARTS);
        int baseCellZ = Math.floorDiv(quartZ, FABULOUS_FURNISHED$REGION_SIZE_QUARTS);
        double closestDistance = Double.MAX_VALUE;
        long closestSeed = 0L;

        // Checks the 3 by 3 block of cells around the point and keeps the site nearest to it.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                int cellX = baseCellX + dx;
                int cellZ = baseCellZ + dz;
                long seed = fabulousFurnished$cellSeed(cellX, cellZ, sampler) ^ salt;
                // Each site sits between 0.15 and 0.85 of its cell, quarts 12 to 68 past the cell
                // start at size 80, so no site lies on a cell edge.
                double pointX = (cellX + 0.15 + fabulousFurnished$unit(seed) * 0.7) * FABULOUS_FURNISHED$REGION_SIZE_QUARTS;
                // The Z offset uses a remixed seed so it differs from the X offset.
                double pointZ = (cellZ + 0.15 + fabulousFurnished$unit(fabulousFurnished$mix(seed ^ 0xD1B54A32D192ED03L)) * 0.7) * FABULOUS_FURNISHED$REGION_SIZE_QUARTS;
                double distanceX = quartX - pointX;
                double distanceZ = quartZ - pointZ;
                // Squared distance orders sites the same as true distance, so no square root is
                // needed.
                double distance = distanceX * distanceX + distanceZ * distanceZ;
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestSeed = seed;
                }
            }
        }

        // Picks the chance for the pair by comparing the salt with the one passed for the first
        // pair.
        double amount = salt == 5566818902918252111L ? FABULOUS_FURNISHED$MAPLE_AMOUNT : FABULOUS_FURNISHED$SPICEWOOD_AMOUNT;
        // The answer comes from the winning site's seed alone, so every point nearest the same
        // site gets the same result and regions have sharp edges.
        return fabulousFurnished$unit(fabulousFurnished$mix(closestSeed ^ 0x94D049BB133111EBL)) < amount;
    }

    @Unique
    private static long fabulousFurnished$cellSeed(int cellX, int cellZ, class_6544.class_6552 sampler) {
        // Samples at the cell centre, 40 quarts in at size 80; cell 2 samples quart 200.
        int sampleX = cellX * FABULOUS_FURNISHED$REGION_SIZE_QUARTS + FABULOUS_FURNISHED$REGION_SIZE_QUARTS / 2;
        int sampleZ = cellZ * FABULOUS_FURNISHED$REGION_SIZE_QUARTS + FABULOUS_FURNISHED$REGION_SIZE_QUARTS / 2;
        class_6544.class_6553 target = sampler.method_40444(sampleX, 0, sampleZ);
        // The seed combines the cell coordinates with parts of the sampler's result at that
        // centre, so the layout depends on the sampler as well as on position.
        long seed = (long) cellX * 0x9E3779B97F4A7C15L ^ (long) cellZ * 0xC2B2AE3D27D4EB4FL;
        seed ^= target.comp_112();
        seed ^= Long.rotateLeft(target.comp_113(), 11);
        seed ^= Long.rotateLeft(target.comp_114(), 23);
        seed ^= Long.rotateLeft(target.comp_115(), 37);
        seed ^= Long.rotateLeft(target.comp_117(), 49);
        return fabulousFurnished$mix(seed);
    }

    @Unique
    private static long fabulousFurnished$mix(long value) {
        // Xor-shift and multiply rounds spread the input bits across the whole word, so
        // neighbouring cells get very different seeds.
        value ^= value >>> 30;
        value *= 0xBF58476D1CE4E5B9L;
        value ^= value >>> 27;
        value *= 0x94D049BB133111EBL;
        return value ^ (value >>> 31);
    }

    @Unique
    private static double fabulousFurnished$unit(long value) {
        // Keeps the top 53 bits and scales by 2^-53, giving a double in [0, 1) that represents
        // each of those values exactly.
        return (value >>> 11) * 0x1.0p-53;
    }
}
