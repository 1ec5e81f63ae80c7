package net.minecraft;

/** Stand-in for Minecraft's Criteria, written from the mod's callers. */
public class class_174 {
    public static final class_2080 field_1198 = new class_2080();
}
