package net.minecraft;

/** Stand-in for Minecraft's VanillaBiomeParameters, written from the mod's callers. */
public class class_6554 {
}
