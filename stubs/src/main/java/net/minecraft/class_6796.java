package net.minecraft;

/**
 * Stand-in for Minecraft's PlacedFeature, written from the mod's callers and the world-gen data it
 * ships: the configured feature it places. Its placement modifiers are not kept (the stand-in
 * generates no chunks).
 */
public class class_6796 {
    private final class_6880<class_2975<?, ?>> feature;

    public class_6796(class_6880<class_2975<?, ?>> feature) {
        this.feature = feature;
    }

    /** feature */
    public class_6880<class_2975<?, ?>> comp_334() {
        return feature;
    }
}
