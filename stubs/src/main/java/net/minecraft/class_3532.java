/*
 * sin here is exact Math.sin, not the game's lookup table.
 */
package net.minecraft;

/** Stand-in for Minecraft's MathHelper, written from the mod's callers. */
public class class_3532 {
    /** sin */
    public static float method_15374(float v) { return (float) Math.sin(v); }

    /** clamp(double) */
    public static double method_15350(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    /** clamp(float) */
    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    /** wrapDegrees: into [-180, 180). */
    public static float method_15393(float degrees) {
        float f = degrees % 360.0f;
        if (f >= 180.0f) f -= 360.0f;
        if (f < -180.0f) f += 360.0f;
        return f;
    }

    /** ceilDiv */
    public static int method_38788(int a, int b) { return -Math.floorDiv(-a, b); }
}
