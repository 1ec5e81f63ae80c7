package net.minecraft;

/** Stand-in for Minecraft's TooltipType, written from the mod's callers. */
public interface class_1836 {
}
