package net.minecraft;

/** Stand-in for Minecraft's ShapeContext, written from the mod's callers. */
public interface class_3726 {
    /** The context used when no entity asks (the stand-in's shape queries use it). */
    class_3726 ABSENT = new class_3726() { };

    /** absent */
    static class_3726 method_16194() {
        return ABSENT;
    }
}
