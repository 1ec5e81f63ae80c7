/*
 * Builds wooden table models from generated JSON, bakes them, and stores them in a map that the
 * caller passes in. injectBakedModels first gets a model baker and a parent resolver through
 * reflection, and returns at once if either is null. It then walks every wood type and every
 * variant through resolveBlockModel, and walks each wood type once through resolveItemModel. Both
 * methods turn a model path into a parent name, texture and planks value for createTableModel. The
 * static tables are only read, and a model that fails to bake is logged and skipped without
 * stopping the rest.
 */
package com.quavemex.model;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/**
 * Baked model registry for wooden table models.
 *
 * Models are baked and injected via injectBakedModels().
 */
public class TableModelLoadingPlugin {

    /**
     * This namespace is used for the parent model, the table texture and every id stored in the
     * output map.
     */
    private static final String MOD_ID = "fabulous-furnished";

    /**
     * Each suffix is joined to a wood key to form a block path such as "oak_table_corner_ne", and
     * is joined to "table_" to name that variant's parent model.
     */
    private static final String[] VARIANTS = {
            "single", "end_north", "end_south", "end_east", "end_west",
            "corner_ne", "corner_se", "corner_sw", "corner_nw",
            "middle_ns", "middle_ew",
            "t_north", "t_south", "t_east", "t_west", "cross"
    };

    /**
     * Per-wood mapping: wood type → [textureBase, planksTexture].
     * The "middle_ns" and "middle_ew" variants use the base texture with a
     * "2" suffix; all other variants use the base texture.
     */
    private static final Map<String, String[]> WOOD_TYPES;

    /** Variants that use the "2" texture. */
    private static final Set<String> TEXTURE2_VARIANTS = Set.of("middle_ns", "middle_ew");

    static {
        // LinkedHashMap keeps insertion order, so injection visits the woods in the order listed.
        // Index 0 is a path under the mod's block folder, and index 1 is a full texture id that is
        // used as written.
        WOOD_TYPES = new LinkedHashMap<>();
        // Base texture path and planks texture per wood type
        WOOD_TYPES.put("oak",          new String[]{"wooden_class/tables/oak/ff_oak_table",            "minecraft:block/oak_planks"});
        WOOD_TYPES.put("spruce",       new String[]{"wooden_class/tables/spruce/ff_spruce_table",       "minecraft:block/spruce_planks"});
        WOOD_TYPES.put("birch",        new String[]{"wooden_class/tables/birch/ff_birch_table",         "minecraft:block/birch_planks"});
        WOOD_TYPES.put("jungle",       new String[]{"wooden_class/tables/jungle/ff_jungle_table",       "minecraft:block/jungle_planks"});
        WOOD_TYPES.put("acacia",       new String[]{"wooden_class/tables/acacia/ff_acacia_table",       "minecraft:block/acacia_planks"});
        WOOD_TYPES.put("dark_oak",     new String[]{"wooden_class/tables/dark_oak/ff_dark_oak_table",   "minecraft:block/dark_oak_planks"});
        WOOD_TYPES.put("mangrove",     new String[]{"wooden_class/tables/mangrove/ff_mangrove_table",   "minecraft:block/mangrove_planks"});
        WOOD_TYPES.put("cherry",       new String[]{"wooden_class/tables/cherry/ff_cherry_table",       "minecraft:block/cherry_planks"});
        WOOD_TYPES.put("crimson",      new String[]{"wooden_class/tables/crimson/ff_crimson_table",     "minecraft:block/crimson_planks"});
        WOOD_TYPES.put("warped",       new String[]{"wooden_class/tables/warped/ff_warped_table",       "minecraft:block/warped_planks"});
        WOOD_TYPES.put("bamboo",       new String[]{"wooden_class/tables/bamboo/ff_bamboo_table",       "minecraft:block/bamboo_planks"});
        WOOD_TYPES.put("maple",        new String[]{"wooden_class/tables/maple/ff_maple_table",         "minecraft:block/maple_planks"});
        WOOD_TYPES.put("cinder",       new String[]{"wooden_class/tables/cinder/ff_cinder_table",       "minecraft:block/cinder_planks"});
        WOOD_TYPES.put("pale",         new String[]{"wooden_class/tables/pale/ff_pale_table",           "minecraft:block/pale_planks"});
        WOOD_TYPES.put("spicewood",    new String[]{"wooden_class/tables/spicewood/ff_spicewood_table", "minecraft:block/spicewood_planks"});
    }

    // =========================================================================
    // LoadingPlugin interface
    // =========================================================================

    public void onInitializeModelLoader(Object pluginContext) {
        // No-op — models are injected via injectBakedModels().
    }

    @Nullable
    private net.minecraft.class_1100 resolveModel(Object context) {
        class_2960 id = null;
        if (id == null) return null;
        String path = id.method_12832();
        if (path.startsWith("block/")) {
            String blockPath = path.substring("block/".length());
            return resolveBlockModel(blockPath);
        }
        if (path.startsWith("item/")) {
            String itemPath = path.substring("item/".length());
            return resolveItemModel(itemPath);
        }
        return null;
    }

    /**
     * Needs the path to start with wood + "_table_" and the rest to equal a VARIANTS entry
     * exactly. For example, "spruce_table_middle_ns" gives parent "table_middle_ns" and texture
     * ".../ff_spruce_table2". An unknown wood or suffix gives null.
     */
    @Nullable
    private net.minecraft.class_1100 resolveBlockModel(String blockPath) {
        for (Map.Entry<String, String[]> entry : WOOD_TYPES.entrySet()) {
            String wood = entry.getKey();
            String prefix = wood + "_table_";
            if (blockPath.startsWith(prefix)) {
                String variant = blockPath.substring(prefix.length());
                for (String v : VARIANTS) {
                    if (v.equals(variant)) {
                        String[] textures = entry.getValue();
                        String textureBase = textures[0];
                        String planks = textures[1];
                        // Middle variants use base + "2", others use the base texture
                        String texture = TEXTURE2_VARIANTS.contains(variant)
                                ? textureBase + "2"
                                : textureBase;
                        return createTableModel("table_" + variant, texture, planks);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only an exact wood + "_table" matches. Items always use the single parent and the base
     * texture, never the "2" texture.
     */
    @Nullable
    private net.minecraft.class_1100 resolveItemModel(String itemPath) {
        for (Map.Entry<String, String[]> entry : WOOD_TYPES.entrySet()) {
            String wood = entry.getKey();
            if (itemPath.equals(wood + "_table")) {
                String[] textures = entry.getValue();
                return createTableModel("table_single", textures[0], textures[1]);
            }
        }
        return null;
    }

    /**
     * Writes the parent and the table texture under the mod namespace, for example
     * "fabulous-furnished:block/table_single". The planks value already carries its own namespace,
     * so it is inserted unchanged.
     */
    private static net.minecraft.class_1100 createTableModel(
            String parentVariant, String texture, String planks) {
        String json = String.format(
            "{\n" +
            "\t\"parent\": \"%s:block/%s\",\n" +
            "\t\"textures\": {\n" +
            "\t\t\"texture\": \"%s:block/%s\",\n" +
            "\t\t\"planks\": \"%s\"\n" +
            "\t}\n" +
            "}\n",
            MOD_ID, parentVariant, MOD_ID, texture, planks
        );
        // The JSON text goes to method_3430, and its result is returned as the unbaked model.
        return net.minecraft.class_793.method_3430(json);
    }

    // =========================================================================
    // Direct baking — inject pre-resolved baked models for block states
    // =========================================================================

    /**
     * Bakes all table block and item models directly and injects them into
     * the given map. No-op if the ModelBaker or the model resolver cannot be
     * obtained via reflection.
     */
    public static void injectBakedModels(
            Map<net.minecraft.class_1091, net.minecraft.class_1087> models,
            net.minecraft.class_1088 bakery,
            Function<net.minecraft.class_4730, net.minecraft.class_1058> textureGetter) {
        // An instance is created here because resolveBlockModel and resolveItemModel are instance
        // methods. The instance holds no state.
        TableModelLoadingPlugin plugin = new TableModelLoadingPlugin();
        // The same rotation value is passed to every bake call below.
        net.minecraft.class_1086 rotation = net.minecraft.class_1086.field_5350;

        // Build a ModelBaker via reflection
        net.minecraft.class_7775 baker = createModelBaker(bakery, textureGetter);
        // Without a baker nothing is baked, so the map is left untouched.
        if (baker == null) return;

        // Build the model getter function via ModelBakery.getModel(Identifier)
        Function<net.minecraft.class_2960, net.minecraft.class_1100> resolver = buildResolver(bakery);
        // The resolver must exist before the loop because every model receives it before it is
        // baked.
        if (resolver == null) return;

        // Iterate every wood type and variant
        for (Map.Entry<String, String[]> entry : WOOD_TYPES.entrySet()) {
            String wood = entry.getKey();
            for (String variant : VARIANTS) {
                String blockPath = wood + "_table_" + variant;
                net.minecraft.class_1100 unbaked = plugin.resolveBlockModel(blockPath);
                // A null model is skipped without logging.
                if (unbaked == null) continue;

                try {
                    // The resolver is handed to the unbaked model before baking, and that order is
                    // kept for both block and item models.
                    unbaked.method_45785(resolver);
                    net.minecraft.class_1087 baked = unbaked.method_4753(
                            baker, textureGetter, (net.minecraft.class_3665) (Object) rotation);
                    if (baked != null) {
                        // The key uses the path "block/" + blockPath and an empty variant string,
                        // for example fabulous-furnished:block/oak_table_single with variant "".
                        net.minecraft.class_1091 mrl = new net.minecraft.class_1091(
                                net.minecraft.class_2960.method_60655(MOD_ID, "block/" + blockPath),
                                "");
                        // put replaces any model already stored under the same key.
                        models.put(mrl, baked);
                    }
                } catch (Exception e) {
                    LogUtils.getLogger().warn("[FabulousFurnished] Failed to bake table block model {}: {}",
                            blockPath, e.toString());
                }
            }

            // Also bake item model for this wood type
            String itemPath = wood + "_table";
            net.minecraft.class_1100 itemUnbaked = plugin.resolveItemModel(itemPath);
            // continue only skips this wood's item bake, because the item is the last step for
            // each wood.
            if (itemUnbaked == null) continue;
            try {
                itemUnbaked.method_45785(resolver);
                net.minecraft.class_1087 itemBaked = itemUnbaked.method_4753(
                        baker, textureGetter, (net.minecraft.class_3665) (Object) rotation);
                if (itemBaked != null) {
                    // The item key is built by method_61078 from the id
                    // fabulous-furnished:<wood>_table.
                    models.put(net.minecraft.class_1091.method_61078(
                            net.minecraft.class_2960.method_60655(MOD_ID, itemPath)), itemBaked);
                } else {
                    // Unlike block models, an item model that bakes to null is reported.
                    LogUtils.getLogger().warn("[FabulousFurnished] Table item model baked to null: {}",
                            itemPath);
                }
            } catch (Exception e) {
                LogUtils.getLogger().warn("[FabulousFurnished] Failed to bake table item model {}: {}",
                        itemPath, e.toString());
            }
        }
    }

    @Nullable
    static net.minecraft.class_7775 createModelBaker(
            net.minecraft.class_1088 bakery,
            Function<net.minecraft.class_4730, net.minecraft.class_1058> textureGetterFn) {
        try {
            // Both classes are looked up by name string. Any lookup, access or construction
            // failure in this block reaches the catch below, which logs it and returns null.
            Class<?> textureGetterClass = Class.forName("net.minecraft.client.resources.model.ModelBakery$TextureGetter");
            Class<?> implClass = Class.forName("net.minecraft.client.resources.model.ModelBakery$ModelBakerImpl");
            // The constructor's parameter order (bakery, texture getter, model id) must match the
            // arguments given to newInstance below.
            Constructor<?> ctor = implClass.getDeclaredConstructor(
                    net.minecraft.class_1088.class,
                    textureGetterClass,
                    net.minecraft.class_1091.class);
            // setAccessible lets the constructor be called even if it is not public.
            ctor.setAccessible(true);

            // Proxy the TextureGetter interface so sprite lookups are
            // served by textureGetterFn.
            Object tg = Proxy.newProxyInstance(textureGetterClass.getClassLoader(),
                    new Class<?>[]{textureGetterClass},
                    (proxy, method, args) -> {
                        if ("get".equals(method.getName()) && args != null && args.length == 2) {
                            net.minecraft.class_4730 material = (net.minecraft.class_4730) args[1];
                            return textureGetterFn.apply(material);
                        }
                        // Handle Object methods on the proxy itself
                        if ("equals".equals(method.getName())) {
                            // A proxy is equal only to itself, which matches the identity hash
                            // below.
                            return proxy == args[0];
                        }
                        if ("hashCode".equals(method.getName())) {
                            return System.identityHashCode(proxy);
                        }
                        if ("toString".equals(method.getName())) {
                            return "TextureGetterProxy";
                        }
                        // Any other interface method returns null.
                        return null;
                    });

            // Dummy model id for the baker
            net.minecraft.class_1091 dummyMrl = new net.minecraft.class_1091(
                    net.minecraft.class_2960.method_60655(MOD_ID, "dummy"), "standalone");

            return (net.minecraft.class_7775) ctor.newInstance(bakery, tg, dummyMrl);
        } catch (Exception e) {
            LogUtils.getLogger().warn(
                    "[FabulousFurnished] Could not create ModelBaker via reflection for table models: {}",
                    e.toString());
            return null;
        }
    }

    @Nullable
    static Function<net.minecraft.class_2960, net.minecraft.class_1100> buildResolver(net.minecraft.class_1088 bakery) {
        try {
            // getDeclaredMethod searches only methods declared on class_1088 itself, not inherited
            // ones, and finds the method by its name string.
            Method getModel = net.minecraft.class_1088.class.getDeclaredMethod(
                    "getModel", net.minecraft.class_2960.class);
            getModel.setAccessible(true);
            // Each lookup catches its own exception and returns null for that id, so a failed
            // lookup does not stop the resolver from being used.
            return rl -> {
                try {
                    return (net.minecraft.class_1100) getModel.invoke(bakery, rl);
                } catch (Exception ex) {
                    return null;
                }
            };
        } catch (Exception e) {
            // When the method cannot be found, the null return makes injectBakedModels exit before
            // any model is baked.
            LogUtils.getLogger().warn(
                    "[FabulousFurnished] Could not access ModelBakery.getModel via reflection: {}",
                    e.toString());
            return null;
        }
    }
}
