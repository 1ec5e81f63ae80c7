package net.minecraft;

/** Stand-in for Minecraft's StatType, written from the mod's callers: hands out the stat of a value. */
public class class_3448<T> {
    /** getOrCreateStat(value) */
    public class_3445<T> method_14956(T value) {
        return new class_3445<>();
    }
}
