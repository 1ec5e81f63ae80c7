/*
 * Defines two constant biome resource keys, each pairing the biome registry with an identifier in
 * the "fabulous-furnished" namespace; the private constructor keeps the class from being
 * instantiated.
 */
package com.quavemex.worldgen;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class FFBiomes {
    public static final class_5321<class_1959> MAPLE_FOREST = class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("fabulous-furnished", "maple_forest"));
    public static final class_5321<class_1959> SPICEWOOD_FOREST = class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("fabulous-furnished", "spicewood_forest"));

    private FFBiomes() {
    }
}
