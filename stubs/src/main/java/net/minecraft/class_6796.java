package net.minecraft;

/** Stand-in for Minecraft's PlacedFeature, written from the mod's callers. */
public class class_6796 {
}
