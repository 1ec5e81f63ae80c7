package net.minecraft;

/** Stand-in for Minecraft's BlockColorProvider, written from the mod's callers. */
@FunctionalInterface
public interface class_322 {
    /** getColor: the tint of a quad's tint index (-1: none); world and pos may be null. */
    int method_1693(class_2680 state, class_1920 world, class_2338 pos, int tintIndex);
}
