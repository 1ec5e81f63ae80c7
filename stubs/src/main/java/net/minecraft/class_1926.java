package net.minecraft;

/** Stand-in for Minecraft's FoliageColors, written from the mod's callers. */
public class class_1926 {
    /** The foliage colour of items and of leaves outside a world (vanilla's default). */
    private static final int DEFAULT = 0x48B518;

    /** getDefaultColor */
    public static int method_8341() {
        return DEFAULT;
    }
}
