package net.minecraft;

/** Stand-in for Minecraft's ModelTransformationMode, written from the mod's callers. */
public enum class_811 {
    field_4319 // FIXED
}
