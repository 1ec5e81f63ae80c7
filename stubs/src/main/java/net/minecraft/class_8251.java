package net.minecraft;

/** Stand-in for Minecraft's VertexSorter, written from the mod's callers: the order to draw primitives in (nothing sorts headless). */
public interface class_8251 {
    /** BY_Z */
    class_8251 field_43361 = new class_8251() {
    };
}
