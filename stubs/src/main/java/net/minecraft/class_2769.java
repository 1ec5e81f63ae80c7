package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/** Stand-in for Minecraft's Property, written from the mod's callers. */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final List<T> values;

    protected class_2769(String name, Class<T> type, List<T> values) {
        if (values.isEmpty()) throw new IllegalArgumentException("Property " + name + " has no values");
        this.name = name;
        this.type = type;
        this.values = List.copyOf(values);
    }

    /** getName */
    public String method_11899() { return name; }

    /** getType */
    public Class<T> method_11902() { return type; }

    /** getValues, in the order the states are built. */
    public Collection<T> method_11898() { return values; }

    /** name: a value's name in saved states. */
    public abstract String method_11901(T value);

    /** parse: the value with that name. */
    public Optional<T> method_11900(String valueName) {
        for (T v : values) if (method_11901(v).equals(valueName)) return Optional.of(v);
        return Optional.empty();
    }

    /** Properties are equal when their kind, name and values are (states of two blocks can share them). */
    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof class_2769<?> p && p.getClass() == getClass()
                && p.name.equals(name) && p.type == type && p.values.equals(values));
    }

    @Override
    public int hashCode() { return 31 * name.hashCode() + values.hashCode(); }

    @Override
    public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + values + "}"; }
}
