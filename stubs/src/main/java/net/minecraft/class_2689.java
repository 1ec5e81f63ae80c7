package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Minecraft's StateManager, written from the mod's callers. Builds one state per
 * combination of property values (properties sorted by name, as vanilla does); the first state
 * has every property at its first value. States are looked up by their values, so they are
 * canonical.
 */
public class class_2689<O, S> {
    private final List<class_2769<?>> properties;
    private final List<S> states = new ArrayList<>();
    private final Map<List<Comparable<?>>, S> byValues = new HashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties, class_2691<O, S> factory) {
        this.properties = List.copyOf(properties);
        List<List<Comparable<?>>> combos = new ArrayList<>();
        combos.add(List.of());
        for (class_2769<?> property : this.properties) {
            List<List<Comparable<?>>> next = new ArrayList<>();
            for (List<Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.method_11898()) {
                    List<Comparable<?>> extended = new ArrayList<>(combo);
                    extended.add(value);
                    next.add(List.copyOf(extended));
                }
            }
            combos = next;
        }
        for (List<Comparable<?>> combo : combos) {
            S state = factory.create(owner, this, combo);
            states.add(state);
            byValues.put(combo, state);
        }
    }

    /** getDefaultState: the first state. */
    public S method_11664() { return states.get(0); }

    /** getProperties */
    public Collection<class_2769<?>> method_11659() { return properties; }

    /** getProperty by name, or null. */
    public class_2769<?> method_11663(String name) {
        for (class_2769<?> p : properties) if (p.method_11899().equals(name)) return p;
        return null;
    }

    /** Index of a property (by equality) in this manager's order, -1 when absent. */
    int indexOf(class_2769<?> property) {
        return properties.indexOf(property);
    }

    /** The state holding exactly these values, or null. */
    S lookup(List<Comparable<?>> values) {
        return byValues.get(values);
    }

    /** Stand-in for StateManager.Factory: makes one state from its values. */
    public interface class_2691<O, S> {
        S create(O owner, class_2689<O, S> manager, List<Comparable<?>> values);
    }

    /** Stand-in for StateManager.Builder. */
    public static class class_2690<O, S> {
        private final O owner;
        private final Map<String, class_2769<?>> named = new TreeMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /** add */
        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> p : properties) {
                if (named.containsKey(p.method_11899())) {
                    throw new IllegalArgumentException(owner + " has duplicate property: " + p.method_11899());
                }
                named.put(p.method_11899(), p);
            }
            return this;
        }

        /** build */
        public class_2689<O, S> method_11668(class_2691<O, S> factory) {
            return new class_2689<>(owner, new ArrayList<>(named.values()), factory);
        }
    }
}
