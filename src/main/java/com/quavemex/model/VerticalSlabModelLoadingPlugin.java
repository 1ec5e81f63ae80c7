/*
 * Turns vertical slab model paths into unbaked models whose JSON is built in code rather than read
 * from resource files. A path starting with "block/" or "item/" has that prefix removed, and the
 * rest is matched against every wood name, first on its own and then behind each family prefix. A
 * match yields a texture location, which becomes a half-block cuboid model. Block models are
 * wrapped in VerticalSlabUnbakedModel, while item models stay as plain BlockModels. The three maps
 * are filled once in the static block and are only read afterwards.
 */
package com.quavemex.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Client-side model loading plugin for vertical slabs.
 * Maps vertical slab model paths to VerticalSlabUnbakedModels for the known wood variants.
 */
@OnlyIn(Dist.CLIENT)
public class VerticalSlabModelLoadingPlugin {

    /**
     * Namespace for each texture location built here, in both the wood table and the composed
     * family paths.
     */
    private static final String MOD_ID = "fabulous-furnished";

    // Wood type name -> base texture resource path
    private static final Map<String, String> WOOD_TEXTURES = new LinkedHashMap<>();
    // Family name -> texture file prefix
    private static final Map<String, String> FAMILY_TEXTURES = new LinkedHashMap<>();
    // Family -> texture folder
    private static final Map<String, String> FAMILY_FOLDERS = new LinkedHashMap<>();

    static {
        // Vanilla wood planks
        WOOD_TEXTURES.put("oak", MOD_ID + ":block/wooden_class/wooden_planks_lines/oak/smooth_planks_oak");
        WOOD_TEXTURES.put("spruce", MOD_ID + ":block/wooden_class/wooden_planks_lines/spruce/smooth_planks_spruce");
        WOOD_TEXTURES.put("birch", MOD_ID + ":block/wooden_class/wooden_planks_lines/birch/smooth_planks_birch");
        WOOD_TEXTURES.put("jungle", MOD_ID + ":block/wooden_class/wooden_planks_lines/jungle/smooth_planks_jungle");
        WOOD_TEXTURES.put("acacia", MOD_ID + ":block/wooden_class/wooden_planks_lines/acacia/smooth_planks_acacia");
        WOOD_TEXTURES.put("dark_oak", MOD_ID + ":block/wooden_class/wooden_planks_lines/dark_oak/smooth_planks_dark_oak");
        WOOD_TEXTURES.put("mangrove", MOD_ID + ":block/wooden_class/wooden_planks_lines/mangrove/smooth_planks_mangrove");
        WOOD_TEXTURES.put("cherry", MOD_ID + ":block/wooden_class/wooden_planks_lines/cherry/smooth_planks_cherry");
        WOOD_TEXTURES.put("crimson", MOD_ID + ":block/wooden_class/wooden_planks_lines/crimson/smooth_planks_crimson");
        WOOD_TEXTURES.put("warped", MOD_ID + ":block/wooden_class/wooden_planks_lines/warped/smooth_planks_warped");
        // Bamboo's plain vertical slab uses the vanilla planks texture, but a family variant such
        // as big_planks_bamboo still gets a mod path,
        // "fabulous-furnished:block/wooden_class/planks/bamboo/big_planks_bamboo".
        WOOD_TEXTURES.put("bamboo", "minecraft:block/bamboo_planks");

        // Mod wood planks
        WOOD_TEXTURES.put("maple", MOD_ID + ":block/wooden_class/wooden_planks_lines/maple/smooth_planks_maple");
        WOOD_TEXTURES.put("cinder", MOD_ID + ":block/wooden_class/wooden_planks_lines/cinder/smooth_planks_cinder");
        WOOD_TEXTURES.put("pale", MOD_ID + ":block/wooden_class/wooden_planks_lines/pale/smooth_planks_pale");
        WOOD_TEXTURES.put("spicewood", MOD_ID + ":block/wooden_class/wooden_planks_lines/spicewood/smooth_planks_spicewood");

        // Family prefixes (family -> texture file prefix, folder)
        FAMILY_TEXTURES.put("big_planks", "big_planks");
        FAMILY_TEXTURES.put("double_big_planks", "double_big_planks");
        FAMILY_TEXTURES.put("smooth_planks_zigzag", "smooth_planks_zigzag");
        FAMILY_TEXTURES.put("smooth_wood", "smooth_wood");
        FAMILY_TEXTURES.put("tiled_planks", "tiled_planks");
        FAMILY_TEXTURES.put("planks", "planks");

        // Each FAMILY_TEXTURES key needs an entry here, because the lookup result is concatenated
        // straight into the path and a missing key would put "null" into the texture location.
        FAMILY_FOLDERS.put("big_planks", "wooden_class/planks");
        FAMILY_FOLDERS.put("double_big_planks", "wooden_class/planks");
        FAMILY_FOLDERS.put("smooth_planks_zigzag", "wooden_class/wooden_planks_lines");
        FAMILY_FOLDERS.put("smooth_wood", "wooden_class/wooden_planks_lines");
        FAMILY_FOLDERS.put("tiled_planks", "wooden_class/planks");
        FAMILY_FOLDERS.put("planks", "wooden_class/planks");
    }

    public void onInitializeModelLoader(Object pluginContext) {
    }

    @Nullable
    private UnbakedModel resolveModel(Object context) {
        ResourceLocation id = null;

        if (id == null) return null;

        // Only the path is compared, so the namespace of id plays no part in the match.
        String path = id.getPath();

        // Check for direct block model: block/{wood}_vertical_slab
        if (path.startsWith("block/")) {
            // For example, "block/oak_vertical_slab" becomes "oak_vertical_slab" before matching.
            return resolveBlockModel(path.substring("block/".length()));
        }

        // Check for item model: item/{wood}_vertical_slab
        if (path.startsWith("item/")) {
            return resolveItemModel(path.substring("item/".length()));
        }

        return null;
    }

    @Nullable
    private UnbakedModel resolveBlockModel(String blockPath) {
        // Direct wood vertical slabs
        for (String wood : WOOD_TEXTURES.keySet()) {
            // The whole remaining path must be equal, so "oak_vertical_slab" matches wood "oak"
            // and uses its table entry as side, top and particle texture.
            if (blockPath.equals(wood + "_vertical_slab")) {
                String tex = WOOD_TEXTURES.get(wood);
                return new VerticalSlabUnbakedModel(createFallbackModel(tex));
            }
        }

        // Family-prefixed vertical slabs
        for (var family : FAMILY_TEXTURES.entrySet()) {
            String familyPrefix = family.getKey();
            String texturePrefix = family.getValue();
            for (String wood : WOOD_TEXTURES.keySet()) {
                // The whole-string comparison keeps families apart: "big_planks_oak_vertical_slab"
                // fits big_planks with oak but not planks, and it gives
                // "fabulous-furnished:block/wooden_class/planks/oak/big_planks_oak". Six families
                // and fifteen woods mean up to ninety comparisons.
                if (blockPath.equals(familyPrefix + "_" + wood + "_vertical_slab")) {
                    String folder = FAMILY_FOLDERS.get(familyPrefix);
                    String tex = MOD_ID + ":block/" + folder + "/" + wood + "/" + texturePrefix + "_" + wood;
                    return new VerticalSlabUnbakedModel(createFallbackModel(tex));
                }
            }
        }

        // Names that fit no wood or family give null.
        return null;
    }

    @Nullable
    private UnbakedModel resolveItemModel(String itemPath) {
        // Direct wood vertical slabs
        for (String wood : WOOD_TEXTURES.keySet()) {
            // Item paths get the bare BlockModel, with no VerticalSlabUnbakedModel wrapper, so
            // item baking skips the wrapper's bake step.
            if (itemPath.equals(wood + "_vertical_slab")) {
                String tex = WOOD_TEXTURES.get(wood);
                return createFallbackModel(tex);
            }
        }
        // Family-prefixed vertical slabs
        for (var family : FAMILY_TEXTURES.entrySet()) {
            String familyPrefix = family.getKey();
            String texturePrefix = family.getValue();
            for (String wood : WOOD_TEXTURES.keySet()) {
                if (itemPath.equals(familyPrefix + "_" + wood + "_vertical_slab")) {
                    String folder = FAMILY_FOLDERS.get(familyPrefix);
                    // The texture is composed the same way as in resolveBlockModel, so the two
                    // must change together or items and blocks will show different textures.
                    String tex = MOD_ID + ":block/" + folder + "/" + wood + "/" + texturePrefix + "_" + wood;
                    return createFallbackModel(tex);
                }
            }
        }
        return null;
    }

    private static BlockModel createFallbackModel(String texture) {
        // The one element spans x and y fully and z from 0 to 8, which is the north half of the
        // block. The south face at z=8 lies inside the block space, so it has no cullface, while
        // the other five faces cull against their neighbours. All three texture slots get the same
        // location.
        String json = String.format("""
            {
            	"parent": "minecraft:block/block",
            	"textures": {
            		"side": "%s",
            		"top": "%s",
            		"particle": "%s"
            	},
            	"elements": [
            		{
            			"from": [0, 0, 0],
            			"to": [16, 16, 8],
            			"faces": {
            				"north": { "texture": "#side", "cullface": "north" },
            				"south": { "texture": "#side" },
            				"east":  { "texture": "#side", "cullface": "east" },
            				"west":  { "texture": "#side", "cullface": "west" },
            				"up":    { "texture": "#top", "cullface": "up" },
            				"down":  { "texture": "#top", "cullface": "down" }
            			}
            		}
            	]
            }
            """, texture, texture, texture);
        // The JSON is parsed into a BlockModel whose parent is only named here, so it still has to
        // be resolved before baking.
        return BlockModel.fromString(json);
    }
}
