package net.minecraft;

/** Stand-in for Minecraft's TooltipData (extra tooltip content), written from the mod's callers. */
public interface class_5632 {
}
