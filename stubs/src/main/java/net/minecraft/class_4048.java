package net.minecraft;

/** Stand-in for Minecraft's EntityDimensions, written from the mod's callers. */
public final class class_4048 {
    /** width. */
    public final float field_18067;
    /** height. */
    public final float field_18068;

    public class_4048(float width, float height) {
        this.field_18067 = width;
        this.field_18068 = height;
    }
}
