package net.minecraft;

/** Stand-in for Minecraft's ModelRotation, written from the mod's callers. */
public enum class_1086 implements class_3665 {
    field_5350 // X0_Y0: no rotation
}
