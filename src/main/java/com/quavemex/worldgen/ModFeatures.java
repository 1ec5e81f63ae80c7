/*
 * Registers the three custom features through the platform registry service and keeps the supplier
 * returned for each. The fields stay null until initialize() runs, so it must be called before any
 * of them is read.
 */
package com.quavemex.worldgen;

import com.quavemex.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_3031;
import net.minecraft.class_3111;

public final class ModFeatures {
    public static Supplier<class_3031<class_3111>> MAPLE_POPPY_REPLACEMENT;
    public static Supplier<class_3031<class_3111>> MAPLE_CANOPY_LEAF_PILES;
    public static Supplier<class_3031<SpicewoodStructureConfiguration>> SPICEWOOD_STRUCTURE;

    private ModFeatures() {
    }

    /**
     * Each string is the feature's registry name, and the constructor reference is handed to the
     * service as the factory.
     */
    public static void initialize() {
        MAPLE_POPPY_REPLACEMENT = Services.REGISTRY.registerFeature("maple_poppy_replacement", MaplePoppyReplacementFeature::new);
        MAPLE_CANOPY_LEAF_PILES = Services.REGISTRY.registerFeature("maple_canopy_leaf_piles", MapleCanopyLeafPileFeature::new);
        SPICEWOOD_STRUCTURE = Services.REGISTRY.registerFeature("spicewood_structure", SpicewoodStructureFeature::new);
    }
}
