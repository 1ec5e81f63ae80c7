package net.minecraft;

/** Stand-in for Minecraft's Recipe, written from the mod's callers. */
public interface class_1860<T> {

    /** matches(input, world). */
    boolean method_8115(T input, class_1937 world);

    /** craft(input, lookup): the result for this input. */
    class_1799 method_8116(T input, class_7225.class_7874 lookup);

    /** fits(width, height): the recipe can be made in a grid of that size. */
    boolean method_8113(int width, int height);

    /** getResult(lookup). */
    class_1799 method_8110(class_7225.class_7874 lookup);

    /** getSerializer. */
    class_1865<?> method_8119();

    /** getType. */
    class_3956<?> method_17716();
}
