package net.minecraft;

/** Stand-in for Minecraft's Fluids, written from the mod's callers. */
public class class_3612 {
    /** EMPTY */
    public static final class_3611 field_15906 = new class_3611(0);
    /** WATER */
    public static final class_3611 field_15910 = new class_3611(5);
}
