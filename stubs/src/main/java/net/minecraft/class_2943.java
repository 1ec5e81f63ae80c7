package net.minecraft;

/** Stand-in for Minecraft's TrackedDataHandlerRegistry, written from the mod's callers. */
public class class_2943 {
    /** FLOAT. */
    public static final class_2941<Float> field_13320 = new class_2941<>(Float.class);
}
