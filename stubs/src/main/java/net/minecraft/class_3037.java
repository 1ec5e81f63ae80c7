package net.minecraft;

/** Stand-in for Minecraft's FeatureConfig, written from the mod's callers. */
public interface class_3037 {
}
