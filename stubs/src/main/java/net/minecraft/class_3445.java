package net.minecraft;

/** Stand-in for Minecraft's Stat, written from the mod's callers: one counted statistic, a value of a stat type (one instance per value). */
public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    class_3445(class_3448<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return type + ":" + value;
    }
}
