package net.minecraft;

import java.util.Map;

/**
 * Stand-in for Minecraft's DynamicRegistryManager: the data-driven registries (the world-gen
 * entries the launcher loads); the other registries are the static ones of class_7923.
 */
public interface class_5455 extends class_7225.class_7874 {
    /** DynamicRegistryManager.EMPTY: holds no registry. */
    class_5455 field_26733 = of(Map.of());

    /** get(key): the registry under that key; fails when there is none, as the game does. */
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

    /** A manager holding these registries. */
    @SuppressWarnings("unchecked")
    static class_5455 of(Map<class_5321<?>, class_2378<?>> registries) {
        return new class_5455() {
            @Override
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                class_2378<?> registry = registries.get(key);
                if (registry == null) {
                    throw new IllegalStateException("Missing registry: " + key);
                }
                return (class_2378<E>) registry;
            }
        };
    }
}
