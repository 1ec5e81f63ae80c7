/*
 * Declares fewer properties than the game's Properties class, each a single shared static instance
 * reused by every block that adds it.
 */
package net.minecraft;

/** Stand-in for Minecraft's Properties, written from the mod's callers. */
public class class_2741 {
    /** HORIZONTAL_FACING */
    public static final class_2753 field_12481 = class_2753.method_11845("facing", d -> d.method_10166().method_10179());
    /** AXIS */
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    /** WATERLOGGED */
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    /** HANGING */
    public static final class_2746 field_16561 = class_2746.method_11825("hanging");
    /** NORTH, EAST, SOUTH, WEST connections */
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    /** DOUBLE_BLOCK_HALF */
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);
    /** SLAB_TYPE */
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    /** AGE_3 */
    public static final class_2758 field_12497 = class_2758.method_11867("age", 0, 3);
    /** LAYERS */
    public static final class_2758 field_12536 = class_2758.method_11867("layers", 1, 8);
}
