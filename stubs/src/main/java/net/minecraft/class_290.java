package net.minecraft;

/** Stand-in for Minecraft's VertexFormats, written from the mod's callers. */
public class class_290 {
    /** POSITION_COLOR_TEXTURE_LIGHT_NORMAL (blocks) */
    public static final class_293 field_1590 = new class_293();
    /** POSITION_TEXTURE */
    public static final class_293 field_1585 = new class_293();
    /** POSITION_TEXTURE_COLOR_LIGHT (particles) */
    public static final class_293 field_1584 = new class_293();
}
