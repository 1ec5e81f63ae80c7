package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for Minecraft's SaplingGenerator, written from the mod's callers: a tree kind and the
 * configured-feature key of its regular variant.
 */
public class class_8813 {
    public final Optional<class_5321<class_2975<?, ?>>> regularVariant;

    /** The id and the mega and bees variants are not kept (nothing reads them back). */
    public class_8813(String id, Optional<class_5321<class_2975<?, ?>>> megaVariant,
                      Optional<class_5321<class_2975<?, ?>>> regularVariant,
                      Optional<class_5321<class_2975<?, ?>>> beesVariant) {
        this.regularVariant = regularVariant;
    }
}
