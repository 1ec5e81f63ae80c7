package net.minecraft;

/** Stand-in for Minecraft's EntityAttribute, written from the mod's callers: a registered attribute (the registry entry is its identity). */
public class class_1320 {
}
