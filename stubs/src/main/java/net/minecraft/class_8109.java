package net.minecraft;

/** Stand-in for Minecraft's DamageSources, written from the mod's callers. */
public final class class_8109 {
    static final class_8109 INSTANCE = new class_8109();
    private final class_1282 fall = new class_1282();

    private class_8109() {
    }

    /** fall. */
    public class_1282 method_48827() {
        return fall;
    }
}
