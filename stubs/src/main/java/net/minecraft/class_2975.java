package net.minecraft;

/** Stand-in for Minecraft's ConfiguredFeature, written from the mod's callers. */
public class class_2975<FC extends class_3037, F extends class_3031<FC>> {
}
