package net.minecraft;

/** Stand-in for Minecraft's PlayerAbilities, written from the mod's callers. */
public class class_1656 {
    /** creativeMode. */
    public boolean field_7477;
}
