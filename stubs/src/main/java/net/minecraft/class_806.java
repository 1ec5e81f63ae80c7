package net.minecraft;

/** Stand-in for Minecraft's ModelOverrideList, written from the mod's callers (the stand-in's models have no overrides). */
public class class_806 {
    /** EMPTY */
    public static final class_806 field_5846 = new class_806();
}
