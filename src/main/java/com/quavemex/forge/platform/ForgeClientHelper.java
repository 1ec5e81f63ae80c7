/*
 * Fetches a baked model by resource id from the client's model manager, reached through the
 * chained Minecraft calls, so other code can ask for standalone models.
 */
package com.quavemex.forge.platform;

import com.quavemex.platform.services.IClientHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;

public class ForgeClientHelper implements IClientHelper {
    @Override
    public BakedModel getStandaloneModel(ResourceLocation id) {
        return Minecraft.m_91087_().m_91304_().getModel(id);
    }
}
