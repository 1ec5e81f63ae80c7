/*
 * Holds a client-only hook for wrapping baked cabinet models in CabinetBakedModel. The loader
 * initializer does nothing, and modifyModelAfterBake hands back its input before it reaches the
 * wrapping step.
 */
package com.quavemex.model;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Client model loading plugin; currently a no-op hook.
 */
@OnlyIn(Dist.CLIENT)
public class CabinetModelLoadingPlugin {
    @SuppressWarnings("unused")
    private static final String MOD_ID = "fabulous-furnished";

    public void onInitializeModelLoader(Object pluginContext) {
    }

    @Nullable
    @SuppressWarnings("unused")
    private BakedModel modifyModelAfterBake(BakedModel model, Object context) {
        if (context == null || model == null) {
            return model;
        }
        ModelResourceLocation topLevelId = null;
        // topLevelId is assigned null just above, so this branch is taken on every call and the
        // model comes back unchanged.
        if (topLevelId == null) {
            return model;
        }
        ResourceLocation id = topLevelId.id();
        if (!MOD_ID.equals(id.getNamespace())) {
            return model;
        }
        String path = id.getPath();
        // This is a substring test, so any mod path that contains cabinet, such as
        // block/oak_cabinet, would match, not only one exact name.
        if (path.contains("cabinet")) {
            return new CabinetBakedModel(model);
        }
        return model;
    }
}
