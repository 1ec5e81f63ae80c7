package net.minecraft;

/** Stand-in for Minecraft's FeatureSet: a menu type's required feature flags (the stand-in has only the vanilla set). */
public final class class_7699 {
    class_7699() {
    }
}
