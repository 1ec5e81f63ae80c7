package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for Minecraft's SaplingGenerator, written from the mod's callers: a named tree kind and
 * the configured-feature keys of its mega, regular and bees variants.
 */
public class class_8813 {
    public final String id;
    public final Optional<class_5321<class_2975<?, ?>>> megaVariant;
    public final Optional<class_5321<class_2975<?, ?>>> regularVariant;
    public final Optional<class_5321<class_2975<?, ?>>> beesVariant;

    public class_8813(String id, Optional<class_5321<class_2975<?, ?>>> megaVariant,
                      Optional<class_5321<class_2975<?, ?>>> regularVariant,
                      Optional<class_5321<class_2975<?, ?>>> beesVariant) {
        this.id = id;
        this.megaVariant = megaVariant;
        this.regularVariant = regularVariant;
        this.beesVariant = beesVariant;
    }
}
