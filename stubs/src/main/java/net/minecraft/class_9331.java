package net.minecraft;

import java.util.function.Function;

/**
 * Stand-in for Minecraft's ComponentType, written from the mod's callers: a kind of data an item
 * stack carries. Types with an NBT form (a value class_2487 can hold) are saved with the stack; the others are not.
 */
public final class class_9331<T> {
    private final String id;
    final Function<T, Object> toNbt;
    final Function<Object, T> fromNbt;

    class_9331(String id, Function<T, Object> toNbt, Function<Object, T> fromNbt) {
        this.id = id;
        this.toNbt = toNbt;
        this.fromNbt = fromNbt;
    }

    /** The component's id (minecraft:...). */
    String id() {
        return id;
    }
}
