package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Stand-in for Minecraft's BlockEntityProvider, written from the mod's callers. */
public interface class_2343 {
    /** createBlockEntity */
    @Nullable
    class_2586 method_10123(class_2338 pos, class_2680 state);

    /** getTicker: none by default. */
    @Nullable
    default <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }
}
