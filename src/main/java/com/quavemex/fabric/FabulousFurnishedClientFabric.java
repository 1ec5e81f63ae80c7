/*
 * Wires the mod's client side into Fabric at startup. onInitializeClient first runs the shared
 * FabulousFurnishedClient setup, then registers render layers, menu screens, the seat entity
 * renderer, block entity renderers, particle factories, block and item tint providers, a
 * model-loading plugin, item model predicates and two packet receivers. It finishes with a hook
 * after each client tick and a bloom pass run from WorldRenderEvents.LAST. All three private
 * helpers are called only from onInitializeClient: registerAdditionalModels runs inside the
 * model-loading plugin callback, while registerModelPredicates and registerClientNetworking run
 * directly. What DyeCompatRegistry reports as loaded decides which extra particles, tints and
 * models are registered.
 */
package com.quavemex.fabric;

import com.quavemex.FabulousFurnishedClient;
import com.quavemex.block.ModBlockEntities;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModMenuTypes;
import com.quavemex.client.WorldSettingsCache;
import com.quavemex.client.screen.CabinetScreen;
import com.quavemex.client.screen.CarpentryTableScreen;
import com.quavemex.client.screen.GeneratorScreen;
import com.quavemex.compat.DyeCompatClientHelper;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.entity.ModEntities;
import com.quavemex.model.CabinetBakedModel;
import com.quavemex.model.CounterBakedModel;
import com.quavemex.model.CurtainBakedModel;
import com.quavemex.model.VerticalSlabBakedModel;
import com.quavemex.network.CarpentryPackets;
import com.quavemex.network.ConfigPackets;
import com.quavemex.particle.FallingLeafParticle;
import com.quavemex.particle.FireflyParticle;
import com.quavemex.particle.ModParticles;
import com.quavemex.particle.PaintDripParticle;
import com.quavemex.particle.PaintSplashParticle;
import com.quavemex.renderer.CuttingBoardBlockEntityRenderer;
import com.quavemex.renderer.LanternBloomRenderer;
import com.quavemex.renderer.ShelvesBlockEntityRenderer;
import com.quavemex.renderer.SmallPlantPotBlockEntityRenderer;
import com.quavemex.renderer.WoodenLanternBlockEntityRenderer;

import java.util.ArrayList;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1091;
import net.minecraft.class_1163;
import net.minecraft.class_1767;
import net.minecraft.class_1921;
import net.minecraft.class_1926;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_437;
import net.minecraft.class_5272;
import net.minecraft.class_6344;

/**
 * Fabric 客户端初始化入口。
 */
public class FabulousFurnishedClientFabric implements ClientModInitializer {

    /**
     * Fabric calls this once through the client entrypoint. Every call below adds entries to a
     * global registry, so the mod's client setup happens in this single pass and is never undone.
     */
    @Override
    public void onInitializeClient() {
        // ===== 公共客户端初始化 =====
        FabulousFurnishedClient.initClient();

        // ===== 渲染类型注册 =====
        for (var block : FabulousFurnishedClient.getCutoutBlocks()) {
            // Each block list from FabulousFurnishedClient is mapped to a single layer:
            // class_1921.method_23581 for cutout blocks, method_23583 for translucent blocks and
            // method_23579 for cutout-mipped blocks.
            BlockRenderLayerMap.INSTANCE.putBlock(block, class_1921.method_23581());
        }
        for (var block : FabulousFurnishedClient.getTranslucentBlocks()) {
            BlockRenderLayerMap.INSTANCE.putBlock(block, class_1921.method_23583());
        }
        for (var block : FabulousFurnishedClient.getCutoutMippedBlocks()) {
            BlockRenderLayerMap.INSTANCE.putBlock(block, class_1921.method_23579());
        }

        // ===== 屏幕注册 =====
        class_3929.method_17542(ModMenuTypes.CABINET_MENU, CabinetScreen::new);
        // Screens are keyed by menu type. When a menu of that type is opened, the constructor
        // reference builds the matching screen.
        class_3929.method_17542(ModMenuTypes.GENERATOR_MENU, GeneratorScreen::new);
        class_3929.method_17542(ModMenuTypes.CARPENTRY_TABLE_MENU, CarpentryTableScreen::new);

        // ===== 实体渲染器注册 =====
        EntityRendererRegistry.register(ModEntities.SEAT, class_6344::new);

        // ===== 方块实体渲染器注册 =====
        BlockEntityRendererRegistry.register(ModBlockEntities.SMALL_PLANT_POT_BE,
                SmallPlantPotBlockEntityRenderer::new);
        // Each renderer is bound to one block entity type. Block entities of other types get no
        // custom renderer here.
        BlockEntityRendererRegistry.register(ModBlockEntities.WOODEN_LANTERN_BE,
                WoodenLanternBlockEntityRenderer::new);
        BlockEntityRendererRegistry.register(ModBlockEntities.CUTTING_BOARD_BE,
                CuttingBoardBlockEntityRenderer::new);
        BlockEntityRendererRegistry.register(ModBlockEntities.SHELVES_BE,
                ShelvesBlockEntityRenderer::new);

        // ===== 粒子工厂注册 =====
        ParticleFactoryRegistry.getInstance().register(ModParticles.FIREFLY, FireflyParticle.Factory::new);
        // All four leaf particle types share FallingLeafParticle.Factory. They differ only in the
        // particle type key and the sprite set handed to each factory.
        ParticleFactoryRegistry.getInstance().register(ModParticles.RED_MAPLE_LEAF, FallingLeafParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.ORANGE_MAPLE_LEAF, FallingLeafParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.YELLOW_MAPLE_LEAF, FallingLeafParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.SPICEWOOD_LEAF, FallingLeafParticle.Factory::new);

        // For each class_1767 value, three particle types are looked up by color: drip, splash and
        // flat splash. Each gets a factory lambda that captures that color. The false and true
        // arguments select the upright or the flat splash, so one splash factory class serves both
        // types.
        for (var color : class_1767.values()) {
            ParticleFactoryRegistry.getInstance().register(ModParticles.getPaintDrip(color),
                    sprites -> new PaintDripParticle.Factory(sprites, color));
            ParticleFactoryRegistry.getInstance().register(ModParticles.getPaintSplash(color),
                    sprites -> new PaintSplashParticle.Factory(sprites, color, false));
            ParticleFactoryRegistry.getInstance().register(ModParticles.getPaintFlatSplash(color),
                    sprites -> new PaintSplashParticle.Factory(sprites, color, true));
        }
        // Mod 兼容颜色粒子
        for (var p : DyeCompatRegistry.getLoaded()) {
            // Providers with a non-empty getExtraColors list are skipped as object categories.
            // Only providers whose extras are plain color names get RGB particles.
            // registerAdditionalModels uses the same rule for models.
            if (!p.getExtraColors().isEmpty()) continue; // 跳过对象类别
            // The loop below reads only this copy of getExtraColorNames.
            ArrayList<String> names = new ArrayList<>(p.getExtraColorNames());
            for (String prefixedName : names) {
                var pd = ModParticles.getNbtParticles(prefixedName);
                // A name with no particle data from getNbtParticles gets no factories at all, so
                // none of its three particle types is registered here.
                if (pd == null) continue;
                // The packed RGB value is read once per name and captured by all three lambdas.
                // The drip factory also receives this name's splash and flat splash types, which
                // links it to this color's splash particles.
                int rgb = pd.packedRgb();
                ParticleFactoryRegistry.getInstance().register(pd.drip(), sprites ->
                        new PaintDripParticle.RgbFactory(sprites, rgb, pd.splash(), pd.flatSplash()));
                ParticleFactoryRegistry.getInstance().register(pd.splash(), sprites ->
                        new PaintSplashParticle.RgbFactory(sprites, rgb, false));
                ParticleFactoryRegistry.getInstance().register(pd.flatSplash(), sprites ->
                        new PaintSplashParticle.RgbFactory(sprites, rgb, true));
            }
        }

        // ===== 水体着色 =====
        ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> {
            // Only tint layer 0 is colored, and only when both world and pos are present. Any
            // other layer, or a call without a world or position, returns -1, which Minecraft
            // treats as white, so the texture keeps its own colors.
            if (tintIndex == 0 && world != null && pos != null) {
                return class_1163.method_4961(world, pos);
            }
            return -1;
        }, FabulousFurnishedClient.getWaterColorBlocks());

        // ===== 叶子着色 =====
        ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> {
            if (tintIndex == 0) {
                // Unlike the water provider, layer 0 always gets a color. With a world and
                // position it uses class_1163.method_4966. Without them it falls back to the fixed
                // value from class_1926.method_8341.
                return world != null && pos != null ? class_1163.method_4966(world, pos) : class_1926.method_8341();
            }
            return -1;
        }, ModBlocks.SPICEWOOD_LEAVES);

        // Mod 兼容方块着色
        DyeCompatClientHelper.registerAllBlockColors(ColorProviderRegistry.BLOCK::register);

        // ===== 物品着色 =====
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            // The item form of SPICEWOOD_LEAVES has no world or position, so layer 0 uses the same
            // fixed fallback color as the block provider.
            if (tintIndex == 0) return class_1926.method_8341();
            return -1;
        }, ModBlocks.SPICEWOOD_LEAVES);

        // Mod 兼容物品着色
        DyeCompatClientHelper.registerAllItemColors(ColorProviderRegistry.ITEM::register);

        // ===== 额外模型加载 =====
        ModelLoadingPlugin.register(ctx -> {
            // Extra model ids are queued first. Then a hook is registered that can replace each
            // model after baking.
            registerAdditionalModels(ctx);
            // 动态朝向模型包装器
            ctx.modifyModelAfterBake().register((model, context) -> {
                // Models without a top-level id are returned unchanged, so only ids from this
                // mod's namespace can be wrapped.
                class_1091 modelId = context.topLevelId();
                if (modelId == null) return model;
                class_2960 id = modelId.comp_2875();
                if (!"fabulous-furnished".equals(id.method_12836())) return model;
                String path = id.method_12832();
                if (model == null) return null;
                // Paths are matched by substring in this order, and the first match wins. For
                // example, block/oak_cabinet becomes a CabinetBakedModel. block/oak_wall_cabinet
                // skips the cabinet rule and stays unwrapped unless it also contains counter,
                // curtain or vertical_slab. A path containing both counter and curtain would
                // become a CounterBakedModel.
                if (path.contains("cabinet") && !path.contains("wall_cabinet")) return new CabinetBakedModel(model);
                if (path.contains("counter")) return new CounterBakedModel(model);
                if (path.contains("curtain")) return new CurtainBakedModel(model);
                if (path.contains("vertical_slab")) return new VerticalSlabBakedModel(model);
                return model;
            });
        });

        // ===== ItemPredicate 属性注册 =====
        registerModelPredicates();

        // ===== 客户端网络接收 =====
        registerClientNetworking();

        // ===== 客户端 Tick =====
        ClientTickEvents.END_CLIENT_TICK.register(client -> FabulousFurnishedClient.onClientTick(client));

        // ===== 世界渲染事件 (Bloom 后处理) =====
        WorldRenderEvents.LAST.register(ctx -> LanternBloomRenderer.getInstance().applyBloom());
    }

    // ===== 额外模型加载 =====
    private static void registerAdditionalModels(ModelLoadingPlugin.Context ctx) {
        // addModels makes these ids load and bake even when no block state points at them.
        // Renderers can then fetch the baked models by these same ids.
        ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/potted_azalea_bush"));
        ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/potted_flowering_azalea_bush"));

        // 木灯笼及各类变体
        String[] lanternBases = {
                "block/wooden_lantern_base", "block/wooden_lantern_wood_only", "block/wooden_lantern_glow_only",
                "block/hanging_wooden_lantern_base", "block/hanging_wooden_lantern_wood_only", "block/hanging_wooden_lantern_glow_only"
        };
        // These six base lantern models are always loaded, whatever the wood types below.
        for (String path : lanternBases) {
            ctx.addModels(class_2960.method_60655("fabulous-furnished", path));
        }
        String[] lanternWoods = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry",
                "crimson", "warped", "pale", "cinder", "maple", "spicewood"};
        // The 14 wood names give four ids each, 56 in total. For example, cherry yields
        // block/cherry_lantern, block/cherry_lantern_glow, block/hanging_cherry_lantern and
        // block/hanging_cherry_lantern_glow.
        for (String wood : lanternWoods) {
            ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/" + wood + "_lantern"));
            ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/" + wood + "_lantern_glow"));
            ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/hanging_" + wood + "_lantern"));
            ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/hanging_" + wood + "_lantern_glow"));
        }

        // Mod 兼容模型
        if (DyeCompatRegistry.anyLoaded()) {
            // 画笔和颜料桶（id 大于 15 的染料颜色）
            for (var color : class_1767.values()) {
                // Only values whose method_7789() is above 15 are considered, and only if a compat
                // provider claims that color. Each accepted color adds two item models plus eight
                // paint bucket block models for levels 1 through 8, ten ids per color.
                if (color.method_7789() > 15) {
                    if (DyeCompatRegistry.getProviderFor(color) == null) continue;
                    String name = color.method_15434();
                    ctx.addModels(class_2960.method_60655("fabulous-furnished", "item/brush_with_paint_" + name));
                    ctx.addModels(class_2960.method_60655("fabulous-furnished", "item/paint_bucket_" + name));
                    for (int level = 1; level <= 8; level++) {
                        ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/paint_bucket_" + name + "_" + level));
                    }
                }
            }
            // Mod 提供的染料色彩画笔和颜料桶（跳过对象类别颜色）
            for (var p : DyeCompatRegistry.getLoaded()) {
                // This uses the same skip rule as the RGB particle loop. Each color name is used
                // as-is in the ids, giving ten models per name as in the loop above.
                if (!p.getExtraColors().isEmpty()) continue;
                for (String colorName : p.getExtraColorNames()) {
                    ctx.addModels(class_2960.method_60655("fabulous-furnished", "item/brush_with_paint_" + colorName));
                    ctx.addModels(class_2960.method_60655("fabulous-furnished", "item/paint_bucket_" + colorName));
                    for (int level = 1; level <= 8; level++) {
                        ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/paint_bucket_" + colorName + "_" + level));
                    }
                }
            }
        }
            // 椅子和凳子坐垫模型
            String[] chairStoolWoods = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "crimson", "warped", "maple", "cinder", "pale", "spicewood"};
            // Plain chair and stool cushion models load for every wood: 14 woods, 28 ids. Tinted
            // variants add another 28, but only when some compat provider is loaded.
            for (String wood : chairStoolWoods) {
                ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/" + wood + "_chair_cushion"));
                ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/" + wood + "_stool_cushion"));
                if (DyeCompatRegistry.anyLoaded()) {
                    ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/" + wood + "_chair_cushion_tinted"));
                    ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/" + wood + "_stool_cushion_tinted"));
                }
            }
            String[] curtainVariants = {"single_close", "single_open", "single_top_close", "single_top_open",
                    "single_middle_close", "single_middle_open", "single_bottom_close", "single_bottom_open",
                    "left_close", "left_open", "right_close", "right_open",
                    "hmiddle_close", "hmiddle_open", "middle_left_close", "middle_left_open",
                    "middle_middle_close", "middle_middle_open", "middle_right_close", "middle_right_open",
                    "bottom_left_close", "bottom_left_open", "bottom_middle_close", "bottom_middle_open",
                    "bottom_right_close", "bottom_right_open", "top_left_close", "top_left_open",
                    "top_middle_close", "top_middle_open", "top_right_close", "top_right_open"};
            // Only the 32 oak curtain variants are loaded here, built as block/oak_curtain_ plus
            // the variant. For example, left_open gives block/oak_curtain_left_open.
            for (String variant : curtainVariants) {
                ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/oak_curtain_" + variant));
            }
            // 台灯
            String[] lampWoods = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "crimson", "warped", "maple", "cinder", "pale", "spicewood"};
            String[] lampShapes = {"single", "bottom", "middle", "top"};
            // There are 14 woods, 4 shapes and on and off states, so 112 ids under
            // block/lamp/<wood>/. All of them end in _white.
            for (String wood : lampWoods) {
                for (String shape : lampShapes) {
                    ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/lamp/" + wood + "/" + shape + "_on_white"));
                    ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/lamp/" + wood + "/" + shape + "_off_white"));
                }
            }
            ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/feldspar_lamps/feldspar_lamp_on_white"));
        // Tinted tile and kitchen floor models are queued only when a compat provider is loaded,
        // like the tinted cushions.
        if (DyeCompatRegistry.anyLoaded()) {
            ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/black_marble_tiles_tinted"));
            ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/marble_tiles_tinted"));
            ctx.addModels(class_2960.method_60655("fabulous-furnished", "block/kitchen_floor_tinted"));
        }
    }

    // ===== ItemPredicate 属性注册 =====
    private static void registerModelPredicates() {
        // Each couch item gets a "color" property whose value comes from getCouchColorPredicate.
        // Curtains below reuse the same property name and function. Chairs and stools share the
        // "cushion" property and getChairCushionPredicate.
        for (var couch : ModBlocks.COUCHES) {
            class_5272.method_27879(couch.method_8389(), class_2960.method_60655("fabulous-furnished", "color"),
                    (stack, level, entity, seed) -> FabulousFurnishedClient.getCouchColorPredicate(stack));
        }
        for (var chair : ModBlocks.CHAIRS) {
            class_5272.method_27879(chair.method_8389(), class_2960.method_60655("fabulous-furnished", "cushion"),
                    (stack, level, entity, seed) -> FabulousFurnishedClient.getChairCushionPredicate(stack));
        }
        for (var stool : ModBlocks.STOOLS) {
            class_5272.method_27879(stool.method_8389(), class_2960.method_60655("fabulous-furnished", "cushion"),
                    (stack, level, entity, seed) -> FabulousFurnishedClient.getChairCushionPredicate(stack));
        }
        for (var curtain : ModBlocks.CURTAINS) {
            class_5272.method_27879(curtain.method_8389(), class_2960.method_60655("fabulous-furnished", "color"),
                    (stack, level, entity, seed) -> FabulousFurnishedClient.getCouchColorPredicate(stack));
        }
        for (var lamp : ModBlocks.WOODEN_LAMPS) {
            class_5272.method_27879(lamp.method_8389(), class_2960.method_60655("fabulous-furnished", "color"),
                    (stack, level, entity, seed) -> FabulousFurnishedClient.getLampColorPredicate(stack));
        }
        // The single feldspar lamp gets the same "color" property and lamp predicate as the wooden
        // lamps.
        class_5272.method_27879(ModBlocks.FELDSPAR_LAMP_WHITE.method_8389(), class_2960.method_60655("fabulous-furnished", "color"),
                (stack, level, entity, seed) -> FabulousFurnishedClient.getLampColorPredicate(stack));
        // 大理石系列染色 item overrides
        for (var tile : new class_2248[]{ModBlocks.MARBLE_TILES, ModBlocks.BLACK_MARBLE_TILES, ModBlocks.KITCHEN_FLOOR}) {
            // The three tile blocks share the "color" property and getTileColorPredicate. The
            // blocks are listed in an inline array, not taken from a ModBlocks collection.
            class_5272.method_27879(tile.method_8389(), class_2960.method_60655("fabulous-furnished", "color"),
                    (stack, level, entity, seed) -> FabulousFurnishedClient.getTileColorPredicate(stack));
        }
    }

    // ===== 客户端网络接收 =====
    private static void registerClientNetworking() {
        // Both receivers are global, so they stay registered for every connection made after
        // startup. Each one casts its payload to the record type that belongs to its packet type.
        ClientPlayNetworking.registerGlobalReceiver(CarpentryPackets.SYNC_PREFS_TYPE, (structure, ctx) -> {
            CarpentryPackets.SyncCarpentryPrefsPayload payload = (CarpentryPackets.SyncCarpentryPrefsPayload) structure;
            // The work is handed to the client main thread through execute before any screen is
            // read. The payload values are captured in the lambda.
            ctx.client().execute(() -> {
                class_437 screen = class_310.method_1551().field_1755;
                // The preferences are applied only if a CarpentryTableScreen is the screen open
                // when the task runs. If another screen, or none, is open, the synced values are
                // dropped.
                if (screen instanceof CarpentryTableScreen carpentryScreen) {
                    carpentryScreen.onDrawerPrefsSynced(payload.drawerOpen(), payload.craftableOnly());
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(ConfigPackets.SYNC_WORLD_SETTINGS_TYPE, (structure, ctx) -> {
            ConfigPackets.SyncWorldSettingsPayload payload = (ConfigPackets.SyncWorldSettingsPayload) structure;
            // The world settings are stored in WorldSettingsCache whatever screen is open. The
            // three values are passed in the order canConfigureEnergy, energySystemEnabled,
            // infiniteEnergy.
            ctx.client().execute(() ->
                    WorldSettingsCache.update(
                            payload.canConfigureEnergy(), payload.energySystemEnabled(), payload.infiniteEnergy()));
        });
    }
}
