package net.minecraft;

/** Stand-in for Minecraft's StatusEffect, written from the mod's callers: a registered effect kind (the registry entry is its identity). */
public class class_1291 {
}
