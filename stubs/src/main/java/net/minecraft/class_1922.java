package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Stand-in for Minecraft's BlockView, written from the mod's callers. */
public interface class_1922 extends net.fabricmc.fabric.api.blockview.v2.FabricBlockView {
    /** getBlockState */
    class_2680 method_8320(class_2338 pos);

    /** getBlockEntity */
    @Nullable
    class_2586 method_8321(class_2338 pos);

    /** getFluidState */
    default class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }
}
