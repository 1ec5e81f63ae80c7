/*
 * Decides whether a baked model is replaced by a CurtainBakedModel wrapper; every check in
 * modifyModelAfterBake that fails returns the incoming model untouched.
 */
package com.quavemex.model;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

@OnlyIn(Dist.CLIENT)
public class CurtainModelLoadingPlugin {

    private static final String MOD_ID = "fabulous-furnished";

    public void onInitializeModelLoader(Object pluginContext) {
    }

    @Nullable
    private BakedModel modifyModelAfterBake(BakedModel model, Object context) {
        if (context == null || model == null) return model;

        // 上下文未提供模型标识
        ModelResourceLocation topLevelId = null;

        if (topLevelId == null) return model;

        ResourceLocation id = topLevelId.id();
        // Models from any other namespace, such as minecraft, pass through unchanged.
        if (!MOD_ID.equals(id.getNamespace())) return model;

        // 只处理窗帘方块模型
        String path = id.getPath();
        // This is a substring match, so a path like block/red_curtain_open also qualifies.
        if (!path.contains("curtain")) return model;

        return new CurtainBakedModel(model);
    }
}
