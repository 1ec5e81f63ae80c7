package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** Stand-in for Minecraft's SimpleRegistry: entries by id, in registration order. */
public class class_2370<T> implements class_2378<T>, class_7225<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** Adds an entry; an id can be taken once (as in the game). */
    public class_6880.class_6883<T> add(class_2960 id, T value) {
        // No check for a frozen registry is made, so entries can be added at any time, unlike
        // Minecraft, which throws once its registries are frozen.
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + key.method_29177());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Value registered twice in " + key.method_29177() + ": " + id);
        }
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
        byId.put(id, entry);
        byValue.put(value, entry);
        return entry;
    }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> e = byValue.get(value);
        return e == null ? null : e.key().method_29177();
    }

    @Override
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> e = id == null ? null : byId.get(id);
        return e == null ? null : e.comp_349();
    }

    @Override
    public Optional<T> method_17966(class_2960 id) {
        class_6880.class_6883<T> e = id == null ? null : byId.get(id);
        return e == null ? Optional.empty() : Optional.of(e.comp_349());
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    @Override
    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public class_7225<T> method_46771() {
        // Gives the registry itself, unlike Minecraft, which returns a separate read-only wrapper.
        return this;
    }

    @Override
    public Iterator<T> iterator() {
        Iterator<class_6880.class_6883<T>> it = byId.values().iterator();
        return new Iterator<>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public T next() {
                return it.next().comp_349();
            }
        };
    }
}
