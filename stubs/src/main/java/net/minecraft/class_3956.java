package net.minecraft;

/** Stand-in for Minecraft's RecipeType (a registered marker that groups recipes). */
public interface class_3956<T extends class_1860<?>> {
}
