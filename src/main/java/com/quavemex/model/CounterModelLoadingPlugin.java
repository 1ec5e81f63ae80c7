/*
 * Holds a client-only hook for wrapping counter models in CounterBakedModel, alongside an empty
 * loader initializer.
 */
package com.quavemex.model;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Baked model modifier for counter blocks.
 * Wraps counter models in CounterBakedModel, which adds top-section quads
 * using the top block's texture.
 */
@OnlyIn(Dist.CLIENT)
public class CounterModelLoadingPlugin {
    @SuppressWarnings("unused")
    private static final String MOD_ID = "fabulous-furnished";

    public void onInitializeModelLoader(Object ctx) {
        // no-op
    }

    @Nullable
    @SuppressWarnings("unused")
    private BakedModel modifyModelAfterBake(BakedModel model, Object context) {
        if (context == null || model == null) return model;
        ModelResourceLocation topLevelId = null;
        // topLevelId is set to null on the line above, so every call returns the given model here
        // and the later steps are not reached.
        if (topLevelId == null) return model;
        ResourceLocation id = topLevelId.id();
        if (!MOD_ID.equals(id.getNamespace())) return model;
        String path = id.getPath();
        // This is a substring match, so any mod path containing counter, such as
        // block/oak_counter_top, would be wrapped.
        if (path.contains("counter")) {
            return new CounterBakedModel(model);
        }
        return model;
    }
}
