package net.minecraft;

/** Stand-in for Minecraft's Baker (bakes the models a model refers to), written from the mod's callers (passed along, not called). */
public interface class_7775 {
}
