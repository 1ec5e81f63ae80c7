/*
 * Wraps a parsed BlockModel so that baking produces the delegate's normal baked model and then
 * passes it into CabinetBakedModel. resolveParents forwards to the same delegate, so the parents
 * resolved there are the ones its bake works from.
 */
package com.quavemex.model;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Function;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * UnbakedModel that delegates to the cabinet JSON model and wraps the baked
 * result in CabinetBakedModel.
 */
@OnlyIn(Dist.CLIENT)
public class CabinetUnbakedModel implements UnbakedModel {
    private final BlockModel delegate;

    @Override
    public void resolveParents(java.util.function.Function<net.minecraft.resources.ResourceLocation, UnbakedModel> resolver) {
        // Resolution state lives on the delegate; this wrapper keeps none of its own.
        this.delegate.resolveParents(resolver);
    }

    public CabinetUnbakedModel(BlockModel delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public BakedModel bake(ModelBaker baker, java.util.function.Function<Material, TextureAtlasSprite> textureGetter, ModelState rotationContainer) {
        // Bakes with the same baker, sprite lookup and rotation that were given to this model, so
        // the wrapper receives the delegate's exact output.
        BakedModel fallback = delegate.bake(baker, textureGetter, rotationContainer);
        return new CabinetBakedModel(fallback);
    }

    /**
     * Returns an immutable empty list, so this model reports no dependency ids.
     */
    public Collection<net.minecraft.resources.ResourceLocation> getDependencies() {
        return Collections.emptyList();
    }
}
