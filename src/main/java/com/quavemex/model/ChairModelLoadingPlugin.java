/*
 * Builds cushion models for chair and stool variants from generated JSON, each pointing at a
 * shared per-wood parent and a per-color cushion texture. injectBakedModels walks every wood,
 * color and type combination. It resolves parents and bakes each model with helpers from
 * TableModelLoadingPlugin, then stores the result in the supplied map under a block/ id.
 * resolveModel and resolveBlockModel map a block path back to the same createCushionModel call.
 */
package com.quavemex.model;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.BlockModelRotation;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Client model loading for chair and stool cushion variants.
 * The loader hook is a no-op; cushion models are baked and injected by
 * {@link #injectBakedModels(java.util.Map, net.minecraft.client.resources.model.ModelBakery, java.util.function.Function)}.
 */
@OnlyIn(Dist.CLIENT)
public class ChairModelLoadingPlugin {
    @SuppressWarnings("unused")
    private static final String MOD_ID = "fabulous-furnished";

    public void onInitializeModelLoader(Object pluginContext) {
        // no-op
    }

    /**
     * No model id is available here, so this always returns null.
     */
    @Nullable
    @SuppressWarnings("unused")
    private UnbakedModel resolveModel(Object context) {
        ResourceLocation id = null;
        if (id == null) {
            return null;
        }
        String path = id.getPath();
        if (path.startsWith("block/")) {
            // Strips the prefix, so block/oak_stool_cushion_red becomes oak_stool_cushion_red.
            String blockPath = path.substring("block/".length());
            return resolveBlockModel(blockPath);
        }
        return null;
    }

    @Nullable
    private UnbakedModel resolveBlockModel(String blockPath) {
        // Each wood is tried as a full prefix. oak_chair_cushion_ does not match
        // dark_oak_chair_cushion_red, so no more than one wood can fit a given path.
        for (String wood : WOOD_TYPES) {
            String chairPrefix = wood + "_chair_cushion_";
            if (blockPath.startsWith(chairPrefix)) {
                String color = blockPath.substring(chairPrefix.length());
                // An unknown color falls through to the stool check and then the next wood, ending
                // in null.
                if (CUSHION_COLORS.contains(color)) {
                    return createCushionModel(wood, color, "chair");
                }
            }
            String stoolPrefix = wood + "_stool_cushion_";
            if (blockPath.startsWith(stoolPrefix)) {
                String color = blockPath.substring(stoolPrefix.length());
                if (CUSHION_COLORS.contains(color)) {
                    return createCushionModel(wood, color, "stool");
                }
            }
        }
        return null;
    }

    /**
     * There are 15 woods; with 16 colors and two types, injectBakedModels builds 480 variants.
     */
    private static final Set<String> WOOD_TYPES = Set.of(
            "oak", "spruce", "birch", "jungle", "acacia",
            "dark_oak", "mangrove", "cherry", "crimson", "warped",
            "bamboo", "maple", "cinder", "pale", "spicewood"
    );

    private static final Set<String> CUSHION_COLORS = Set.of(
            "white", "orange", "magenta", "light_blue",
            "yellow", "lime", "pink", "grey",
            "light_grey", "cyan", "purple", "blue",
            "brown", "green", "red", "black"
    );

    private static UnbakedModel createCushionModel(String wood, String color, String type) {
        // Block ids use the grey spelling while texture paths use gray, so only the two grey
        // colors are renamed.
        String textureColor = switch (color) {
            case "grey" -> "gray";
            case "light_grey" -> "light_gray";
            default -> color;
        };
        // For wood dark_oak, color light_grey and type chair, this gives parent
        // fabulous-furnished:block/dark_oak_chair_cushion and texture
        // fabulous-furnished:block/wooden/chairs/cushion_light_gray.
        String parent = String.format("%s:block/%s_%s_cushion", MOD_ID, wood, type);
        String texture = type.equals("stool")
                ? String.format("%s:block/wooden/stools/stool_cushion_%s", MOD_ID, textureColor)
                : String.format("%s:block/wooden/chairs/cushion_%s", MOD_ID, textureColor);
        // Only texture slot 1 is overridden; all other elements and textures come from the parent
        // model.
        String json = String.format("{\n\t\"parent\": \"%s\",\n\t\"textures\": {\n\t\t\"1\": \"%s\"\n\t}\n}\n", parent, texture);
        return BlockModel.fromString(json);
    }

    /**
     * Bakes and injects models for every chair and stool cushion variant.
     */
    public static void injectBakedModels(Map<ModelResourceLocation, BakedModel> models, ModelBakery bakery, Function<Material, TextureAtlasSprite> textureGetter) {
        // Every variant is baked without rotation.
        ModelState rotation = BlockModelRotation.X0_Y0;
        ModelBaker baker = TableModelLoadingPlugin.createModelBaker(bakery, textureGetter);
        // If either helper yields null, the method returns before touching the map, so no cushion
        // models are added.
        if (baker == null) return;
        Function<ResourceLocation, UnbakedModel> resolver = TableModelLoadingPlugin.buildResolver(bakery);
        if (resolver == null) return;

        for (String wood : WOOD_TYPES) {
            for (String color : CUSHION_COLORS) {
                for (String type : new String[]{"chair", "stool"}) {
                    // Builds the same path format that resolveBlockModel parses, e.g.
                    // oak_chair_cushion_white.
                    String blockPath = wood + "_" + type + "_cushion_" + color;
                    UnbakedModel unbaked = createCushionModel(wood, color, type);
                    // A throw from resolving or baking drops only this variant; the loops carry on
                    // with the rest.
                    try {
                        unbaked.resolveParents(resolver);
                        BakedModel baked = unbaked.bake(baker, textureGetter, rotation);
                        if (baked != null) {
                            // Keys use the mod namespace, a block/ path and an empty variant
                            // string, and they overwrite any entry already stored under the same
                            // key.
                            models.put(new ModelResourceLocation(
                                    ResourceLocation.fromNamespaceAndPath(MOD_ID, "block/" + blockPath),
                                    ""
                            ), baked);
                        }
                    } catch (Exception e) {
                        // Silently ignore
                    }
                }
            }
        }
    }
}
