package net.minecraft;

/** Stand-in for Minecraft's TrackedData, written from the mod's callers: an id within its entity class and a handler. */
public final class class_2940<T> {
    private final int id;
    private final class_2941<T> handler;

    class_2940(int id, class_2941<T> handler) {
        this.id = id;
        this.handler = handler;
    }

    /** getId. */
    public int method_12713() {
        return id;
    }

    /** getType. */
    public class_2941<T> method_12712() {
        return handler;
    }
}
