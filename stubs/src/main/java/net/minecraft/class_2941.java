package net.minecraft;

/** Stand-in for Minecraft's TrackedDataHandler, written from the mod's callers: the value type of a tracked entry. */
public final class class_2941<T> {
    private final Class<T> type;

    class_2941(Class<T> type) {
        this.type = type;
    }

    /** The Java type of the values. */
    Class<T> type() {
        return type;
    }
}
