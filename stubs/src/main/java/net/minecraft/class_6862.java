package net.minecraft;

/** Stand-in for Minecraft's TagKey (a record of registry key and tag id), written from the mod's callers. */
public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {

    /** TagKey.of(registry, id). */
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }
}
