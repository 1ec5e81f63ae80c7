package net.minecraft;

/** Stand-in for Minecraft's MultiNoiseBiomeSource, written from the mod's callers. */
public class class_4766 {
}
