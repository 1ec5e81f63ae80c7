/*
 * Gives mixin code read access to class_481's static selected tab and its scroll offset, which
 * CreativeSlotMixin uses to find list positions in the tab.
 */
package com.quavemex.mixin.client;

import net.minecraft.class_1761;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_481.class)
public interface CreativeScreenMixinAccessor {
    @Accessor("selectedTab")
    static class_1761 ff$getSelectedTab() {
        throw new UnsupportedOperationException();
    }

    @Accessor("scrollOffs")
    float ff$getScrollOffs();
}
