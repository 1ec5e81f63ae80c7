/*
 * Adds one resource pack per loaded DyeCompatProvider to the packs that class_3283 discovers,
 * keyed by each pack's id.
 */
package com.quavemex.mixin.client;

import com.quavemex.compat.DyeCompatRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_3283;
import net.minecraft.class_3288;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3283.class)
public class PackRepositoryMixin {

    @Inject(method = "discoverAvailable", at = @At("RETURN"), cancellable = true)
    private void fabulousFurnished$addDyeCompatPacks(CallbackInfoReturnable<Map<String, class_3288>> cir) {
        if (!DyeCompatRegistry.anyLoaded()) {
            return;
        }

        // Works on a LinkedHashMap copy of the result, keeping the discovered order with provider
        // packs after it; a provider pack whose id is already present replaces that value but
        // keeps its position.
        Map<String, class_3288> packs = new LinkedHashMap<>(cir.getReturnValue());
        DyeCompatRegistry.getLoaded().forEach(provider -> {
            // A new pack object is built for each provider every time discovery runs.
            class_3288 pack = provider.createResourcePack().wrapAsPack();
            packs.put(pack.method_14463(), pack);
        });
        cir.setReturnValue(packs);
    }
}
