package net.minecraft;

/**
 * Stand-in for Minecraft's ConfiguredFeature, written from the mod's callers and the world-gen data
 * it ships: a feature with its decoded config. A configured feature of a type the stand-in has no
 * feature for (e.g. minecraft:ore) is kept undecoded, with neither, and places nothing.
 */
public class class_2975<FC extends class_3037, F extends class_3031<FC>> {
    private final F feature;
    private final FC config;

    public class_2975(F feature, FC config) {
        this.feature = feature;
        this.config = config;
    }

    /** generate (the stand-in has no chunk generator to pass): runs the feature at origin. */
    public boolean method_12862(class_5281 world, class_5819 random, class_2338 origin) {
        return feature != null && feature.method_13151(new class_5821<>(world, random, origin, config));
    }
}
