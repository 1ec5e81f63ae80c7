package net.minecraft;

import java.util.Set;
import org.jetbrains.annotations.Nullable;

/** Stand-in for Minecraft's BlockEntityType, written from the mod's callers. */
public class class_2591<T extends class_2586> {
    private final Set<class_2248> blocks;

    private class_2591(Set<class_2248> blocks) {
        this.blocks = blocks;
    }

    /** supports: whether the state's block is one of this type's blocks. */
    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    /** Stand-in for BlockEntityType.BlockEntityFactory. */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    /** Stand-in for BlockEntityType.Builder (block entities are made by their blocks, so the factory is not kept). */
    public static final class class_2592<T extends class_2586> {
        private final Set<class_2248> blocks;

        private class_2592(Set<class_2248> blocks) {
            this.blocks = blocks;
        }

        /** create */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(Set.of(blocks));
        }

        /** build (the data-fixer type is not used by the stand-in). */
        public class_2591<T> method_11034(@Nullable Object type) {
            return new class_2591<>(blocks);
        }
    }
}
