package net.minecraft;

/** Stand-in for Minecraft's FeatureFlags, written from the mod's callers. */
public class class_7701 {
    /** VANILLA_FEATURES. */
    public static final class_7699 field_40183 = new class_7699();
}
