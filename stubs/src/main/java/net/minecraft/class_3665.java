package net.minecraft;

/** Stand-in for Minecraft's ModelBakeSettings, written from the mod's callers (passed along, not called). */
public interface class_3665 {
}
