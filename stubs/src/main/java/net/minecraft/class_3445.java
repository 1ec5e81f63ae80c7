package net.minecraft;

/** Stand-in for Minecraft's Stat, written from the mod's callers: a counted statistic (no statistics are counted, see class_1657.method_7259). */
public class class_3445<T> {
}
