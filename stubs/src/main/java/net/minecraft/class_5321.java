package net.minecraft;

/** Stand-in for Minecraft's RegistryKey, written from the mod's callers. */
public class class_5321<T> {
    /** Id of the registry the key belongs to (minecraft:root for the keys of registries). */
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    /** RegistryKey.of(registryKey, id). */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.value, id);
    }

    /** RegistryKey.ofRegistry(id): the key of a registry itself. */
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 id) {
        return new class_5321<>(class_2960.method_60656("root"), id);
    }

    /** getValue. */
    public class_2960 method_29177() {
        return value;
    }

    /** getRegistry: the id of the registry this key is in. */
    public class_2960 method_41185() {
        return registry;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> k && registry.equals(k.registry) && value.equals(k.value);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + value.hashCode();
    }
}
