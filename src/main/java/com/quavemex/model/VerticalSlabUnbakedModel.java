/*
 * Wraps a BlockModel so that baking produces a VerticalSlabBakedModel around the delegate's own
 * baked result. Parent resolution and baking are both forwarded to the delegate, and bake hands
 * its output to the wrapper.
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
 * Wraps a standard BlockModel (from JSON) so that when it's baked, the resulting
 * baked model is wrapped in VerticalSlabBakedModel via bake().
 */
@OnlyIn(Dist.CLIENT)
public class VerticalSlabUnbakedModel implements UnbakedModel {

    /**
     * Holds the model built from JSON, which supplies elements, textures and the parent reference.
     */
    private final BlockModel delegate;

    @Override
    public void resolveParents(Function<ResourceLocation, UnbakedModel> resolver) {
        // The delegate's parent link, "minecraft:block/block" for models made by
        // createFallbackModel, is resolved here.
        delegate.resolveParents(resolver);
    }

    public VerticalSlabUnbakedModel(BlockModel delegate) {
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public BakedModel bake(ModelBaker baker,
                           Function<Material, TextureAtlasSprite> textureGetter,
                           ModelState rotationContainer) {
        // The same baker, texture getter and rotation are passed on, so geometry and sprites come
        // from the delegate unchanged.
        BakedModel fallback = delegate.bake(baker, textureGetter, rotationContainer);
        return new VerticalSlabBakedModel(fallback);
    }

    @Override
    public Collection<ResourceLocation> getDependencies() {
        // No dependencies are reported, so the delegate's parent is reached only through
        // resolveParents.
        return Collections.emptyList();
    }
}
