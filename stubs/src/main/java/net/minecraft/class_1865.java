package net.minecraft;

import com.mojang.serialization.MapCodec;

/** Stand-in for Minecraft's RecipeSerializer: how a recipe type is read from JSON and sent. */
public interface class_1865<T extends class_1860<?>> {

    /** codec(): the recipe's fields beside "type" in its JSON object. */
    MapCodec<T> method_53736();

    /** packetCodec(). */
    class_9139<class_9129, T> method_56104();
}
