package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's RecipeInputInventory, written from the mod's callers. */
public interface class_8566 extends class_1263 {

    /** getWidth. */
    int method_17398();

    /** getHeight. */
    int method_17397();

    /** getHeldStacks: the grid, row by row. */
    List<class_1799> method_54454();

    /** createRecipeInput: the grid as a crafting input (trimmed to its filled part). */
    default class_9694 method_59961() {
        return class_9694.method_59986(method_17398(), method_17397(), method_54454());
    }
}
