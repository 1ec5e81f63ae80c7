package net.minecraft;

import java.util.Optional;
import java.util.Set;

/** Stand-in for Minecraft's Registry, written from the mod's callers (implemented by class_2370). */
public interface class_2378<T> extends Iterable<T> {

    /** Registry.register(registry, id, entry): adds the entry under the id and returns it. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        return entry;
    }

    /** Registry.registerReference(registry, id, entry): registers and returns its entry. */
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return ((class_2370<T>) registry).add(id, entry);
    }

    /** getId(value): its id, or null (the default id in defaulted registries). */
    class_2960 method_10221(T value);

    /** get(id): the entry, or null (the default entry in defaulted registries). */
    T method_10223(class_2960 id);

    /** getOrEmpty(id). */
    Optional<T> method_17966(class_2960 id);

    /** containsId(id). */
    boolean method_10250(class_2960 id);

    /** getIds(): the ids in registration order. */
    Set<class_2960> method_10235();

    /** getReadOnlyWrapper(). */
    class_7225<T> method_46771();
}
