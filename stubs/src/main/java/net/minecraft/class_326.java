package net.minecraft;

/** Stand-in for Minecraft's ItemColorProvider, written from the mod's callers. */
@FunctionalInterface
public interface class_326 {
    /** getColor: the tint of a quad's tint index (-1: none). */
    int method_1704(class_1799 stack, int tintIndex);
}
