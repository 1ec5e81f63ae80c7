package net.minecraft;

/** Stand-in for Minecraft's ServerWorldAccess, written from the mod's callers. */
public interface class_5281 extends class_1936 {
    /** toServerWorld */
    class_3218 method_8410();

    /** getTopY(heightmap, x, z): one above the highest block of the column. */
    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    /** getBottomY */
    int method_31607();

    /** getTopY */
    int method_31600();
}
