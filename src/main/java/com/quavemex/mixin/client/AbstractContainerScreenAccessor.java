package com.quavemex.mixin.client;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin accessor that reads the screen's leftPos and topPos fields by their intermediary names.
 */
@Mixin(class_465.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("field_2776")
    int ff$getLeftPos();

    @Accessor("field_2800")
    int ff$getTopPos();
}
