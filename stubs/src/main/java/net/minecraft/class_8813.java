package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for Minecraft's SaplingGenerator, written from the mod's callers: a tree kind and the
 * configured-feature key of its regular variant, which it grows.
 */
public class class_8813 {
    public final Optional<class_5321<class_2975<?, ?>>> regularVariant;

    /** The id and the mega and bees variants are not kept (nothing reads them back). */
    public class_8813(String id, Optional<class_5321<class_2975<?, ?>>> megaVariant,
                      Optional<class_5321<class_2975<?, ?>>> regularVariant,
                      Optional<class_5321<class_2975<?, ?>>> beesVariant) {
        this.regularVariant = regularVariant;
    }

    /**
     * generate: the sapling makes way for its configured feature, taken from the world's registries;
     * when there is none or it places nothing, the sapling is put back.
     */
    public boolean generate(class_3218 world, class_2338 pos, class_2680 state, class_5819 random) {
        class_2975<?, ?> feature = regularVariant
                .flatMap(key -> world.method_30349().method_30530(class_7924.field_41239).method_17966(key.method_29177()))
                .orElse(null);
        if (feature == null) {
            return false;
        }
        world.method_8652(pos, class_2246.field_10124.method_9564(), 4);
        if (feature.method_12862(world, random, pos)) {
            return true;
        }
        world.method_8652(pos, state, 4);
        return false;
    }
}
