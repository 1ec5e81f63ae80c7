package net.minecraft;

/** Stand-in for Minecraft's ModelTransformation, written from the mod's callers (the stand-in's models use no display transforms). */
public class class_809 {
    /** NONE */
    public static final class_809 field_4301 = new class_809();
}
