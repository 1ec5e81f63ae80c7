package net.minecraft;

/** Stand-in for Minecraft's ColorHelper, written from the mod's callers. */
public class class_5253 {
    /** Stand-in for ColorHelper.Argb: colours packed as 0xAARRGGBB. */
    public static class class_5254 {
        /** getArgb */
        public static int method_27764(int alpha, int red, int green, int blue) {
            return (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | (blue & 255);
        }

        /** fullAlpha: the colour made opaque. */
        public static int method_57174(int argb) {
            return argb | 0xFF000000;
        }
    }
}
