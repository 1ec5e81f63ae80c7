/*
 * Hooks the mod's client side into Forge. Static handlers on the mod bus register particle
 * factories, entity and block entity renderers, block and item tint handlers, extra models,
 * resource packs from dye compat providers, and wrappers around baked models. The nested
 * GameEvents class listens on the game bus for player ticks and render stages. Most lists walked
 * here come from FabulousFurnishedClient, ModBlocks, ModParticles and DyeCompatRegistry, so the
 * set of loaded dye compat providers decides how many extra particles, packs and models appear.
 * Client setup runs the shared client init at once and queues render layers, item predicates and
 * menu screens onto the main thread.
 */
package com.quavemex.forge;

import com.quavemex.FabulousFurnishedClient;
import com.quavemex.block.ModBlockEntities;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModMenuTypes;
import com.quavemex.client.screen.CabinetScreen;
import com.quavemex.client.screen.CarpentryTableScreen;
import com.quavemex.client.screen.GeneratorScreen;
import com.quavemex.compat.AbstractDyeResourcePack;
import com.quavemex.compat.DyeCompatClientHelper;
import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.entity.ModEntities;
import com.quavemex.model.CabinetBakedModel;
import com.quavemex.model.CounterBakedModel;
import com.quavemex.model.CurtainBakedModel;
import com.quavemex.model.VerticalSlabBakedModel;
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
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Forge-specific client initialization and event listening.
 */
@Mod.EventBusSubscriber(modid = "fabulous_furnished", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FabulousFurnishedClientForge {

    /**
     * Initializes the common client systems, then sets render layers, item model
     * predicates and menu screens on the main thread.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Runs immediately on the setup thread, while the lambda below is only queued and runs
        // later.
        FabulousFurnishedClient.initClient();

        // enqueueWork defers the body to the main thread, so render layer maps, item property
        // tables and screen factories are written from that one thread.
        event.enqueueWork(() -> {
            // Each of the three block lists is paired with one render type; a block listed twice
            // would end with the type from the later loop, since setRenderLayer is called again
            // for it.
            for (Block block : FabulousFurnishedClient.getCutoutBlocks()) {
                ItemBlockRenderTypes.setRenderLayer(block, RenderType.m_110463_());
            }
            for (Block block : FabulousFurnishedClient.getTranslucentBlocks()) {
                ItemBlockRenderTypes.setRenderLayer(block, RenderType.m_110466_());
            }
            for (Block block : FabulousFurnishedClient.getCutoutMippedBlocks()) {
                ItemBlockRenderTypes.setRenderLayer(block, RenderType.m_110457_());
            }

            // Register item model predicate overrides
            registerModelPredicates();

            // Register menu screen factories
            MenuScreens.m_96206_(ModMenuTypes.CABINET_MENU, CabinetScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.GENERATOR_MENU, GeneratorScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.CARPENTRY_TABLE_MENU, CarpentryTableScreen::new);
        });
    }

    /**
     * Binds each particle type to a factory built from its sprite set: a firefly type, four leaf
     * types sharing FallingLeafParticle's factory, three paint types for every DyeColor value, and
     * three RGB-tinted paint types for each qualifying dye compat color name.
     */
    @SubscribeEvent
    public static void onRegisterParticles(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ModParticles.FIREFLY, FireflyParticle.Factory::new);
        event.registerSpriteSet(ModParticles.RED_MAPLE_LEAF,    FallingLeafParticle.Factory::new);
        event.registerSpriteSet(ModParticles.ORANGE_MAPLE_LEAF, FallingLeafParticle.Factory::new);
        event.registerSpriteSet(ModParticles.YELLOW_MAPLE_LEAF, FallingLeafParticle.Factory::new);
        event.registerSpriteSet(ModParticles.SPICEWOOD_LEAF,    FallingLeafParticle.Factory::new);
        // Each lambda captures the current color, so every drip, splash and flat splash factory
        // tints with its own color; the boolean argument selects the flat splash variant.
        for (DyeColor color : DyeColor.values()) {
            event.registerSpriteSet(ModParticles.getPaintDrip(color),
                    sprites -> new PaintDripParticle.Factory(sprites, color));
            event.registerSpriteSet(ModParticles.getPaintSplash(color),
                    sprites -> new PaintSplashParticle.Factory(sprites, color, false));
            event.registerSpriteSet(ModParticles.getPaintFlatSplash(color),
                    sprites -> new PaintSplashParticle.Factory(sprites, color, true));
        }
        // Register NBT-mode paint particles for dye mod colors with RGB tinting.
        for (DyeCompatProvider p : DyeCompatRegistry.getLoaded()) {
            // Only providers whose getExtraColors list is empty reach the name loop; a provider
            // with any entry there is skipped entirely.
            if (!p.getExtraColors().isEmpty()) {
                continue;
            }
            // Iterates a fresh ArrayList copy of the names, so the loop never runs over the
            // provider's own collection.
            for (String prefixedName : new ArrayList<>(p.getExtraColorNames())) {
                ModParticles.NbtParticleSet ps = ModParticles.getNbtParticles(prefixedName);
                // A name with no NBT particle set in ModParticles produces no registration instead
                // of a failure.
                if (ps == null) continue;
                // The packed RGB is read once and captured by all three factories; the drip
                // factory also receives the splash and flat splash types of the same set, tying a
                // drip to its matching splashes.
                int rgb = ps.packedRgb();
                event.registerSpriteSet(ps.drip(),
                        sprites -> new PaintDripParticle.RgbFactory(sprites, rgb, ps.splash(), ps.flatSplash()));
                event.registerSpriteSet(ps.splash(),
                        sprites -> new PaintSplashParticle.RgbFactory(sprites, rgb, false));
                event.registerSpriteSet(ps.flatSplash(),
                        sprites -> new PaintSplashParticle.RgbFactory(sprites, rgb, true));
            }
        }
    }

    /**
     * The seat entity gets NoopRenderer, so nothing is drawn for it; each of the four block entity
     * types gets its own renderer constructor.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.SEAT, NoopRenderer::new);
        event.registerBlockEntityRenderer(
                ModBlockEntities.SMALL_PLANT_POT_BE,
                SmallPlantPotBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(
                ModBlockEntities.WOODEN_LANTERN_BE,
                WoodenLanternBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(
                ModBlockEntities.CUTTING_BOARD_BE,
                CuttingBoardBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(
                ModBlockEntities.SHELVES_BE,
                ShelvesBlockEntityRenderer::new);
    }

    /**
     * Both block tint handlers return -1 for any tint index other than 0, so only quads with tint
     * index 0 take a biome color.
     */
    @SubscribeEvent
    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event) {
        // Water-tinted blocks: use the water biome color at the block position
        event.register(
                (state, world, pos, tintIndex) -> {
                    if (tintIndex != 0) return -1;
                    // With no level or position, water-tinted blocks fall back to -1, while the
                    // spicewood leaves below fall back to the static foliage color.
                    return (world != null && pos != null)
                            ? BiomeColors.m_108811_(world, pos)
                            : -1;
                },
                FabulousFurnishedClient.getWaterColorBlocks()
        );
        // Spicewood leaves: foliage-tinted biome color matching vanilla leaves
        event.register(
                (state, world, pos, tintIndex) -> {
                    if (tintIndex != 0) return -1;
                    return (world != null && pos != null)
                            ? BiomeColors.m_108804_(world, pos)
                            : FoliageColor.m_46113_();
                },
                ModBlocks.SPICEWOOD_LEAVES
        );
        // Dye compat block colors
        DyeCompatClientHelper.registerAllBlockColors(event::register);
    }

    /**
     * Item tinting has only the stack and tint index, so spicewood leaves always use the fixed
     * foliage color at index 0 and -1 for other indices.
     */
    @SubscribeEvent
    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
        // Spicewood leaves item color: static foliage color (no world context in inventory)
        event.register(
                (stack, tintIndex) -> tintIndex == 0
                        ? FoliageColor.m_46113_()
                        : -1,
                ModBlocks.SPICEWOOD_LEAVES
        );
        // Dye compat item colors
        DyeCompatClientHelper.registerAllItemColors(event::register);
    }

    /**
     * Only client resource scans are served; any other pack type returns at once. A provider whose
     * createResourcePack gives null adds nothing.
     */
    @SubscribeEvent
    public static void onAddPackFinders(AddPackFindersEvent event) {
        if (event.getPackType() != PackType.CLIENT_RESOURCES) return;
        for (DyeCompatProvider p : DyeCompatRegistry.getLoaded()) {
            AbstractDyeResourcePack pack = p.createResourcePack();
            if (pack == null) continue;
            final AbstractDyeResourcePack finalPack = pack;
            // Wrapping happens inside the repository source, each time the source is asked for
            // packs; a null wrapped pack is dropped instead of being passed to the consumer.
            event.addRepositorySource(consumer -> {
                Pack wrapped = finalPack.wrapAsPack();
                if (wrapped != null) consumer.accept(wrapped);
            });
        }
    }

    /**
     * Asks the model loader to also bake these locations so they can be fetched by location later.
     * Everything here lives in the fabulous-furnished namespace.
     */
    @SubscribeEvent
    public static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
        event.register(new ResourceLocation("fabulous-furnished", "block/potted_azalea_bush"));
        event.register(new ResourceLocation("fabulous-furnished", "block/potted_flowering_azalea_bush"));
        // Wooden lantern composite parts
        String[] lanternBases = { "block/wooden_lantern_base", "block/wooden_lantern_wood_only",
            "block/wooden_lantern_glow_only", "block/hanging_wooden_lantern_base",
            "block/hanging_wooden_lantern_wood_only", "block/hanging_wooden_lantern_glow_only" };
        for (String path : lanternBases) {
            event.register(new ResourceLocation("fabulous-furnished", path));
        }
        // Wooden lantern variants (standing + hanging, 14 wood types)
        String[] lanternWoods = { "oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove",
            "cherry", "crimson", "warped", "pale", "cinder", "maple", "spicewood" };
        // 14 woods times 4 models gives 56 lantern locations; for example, oak yields
        // block/oak_lantern, block/oak_lantern_glow, block/hanging_oak_lantern and
        // block/hanging_oak_lantern_glow.
        for (String wood : lanternWoods) {
            event.register(new ResourceLocation("fabulous-furnished", "block/" + wood + "_lantern"));
            event.register(new ResourceLocation("fabulous-furnished", "block/" + wood + "_lantern_glow"));
            event.register(new ResourceLocation("fabulous-furnished", "block/hanging_" + wood + "_lantern"));
            event.register(new ResourceLocation("fabulous-furnished", "block/hanging_" + wood + "_lantern_glow"));
        }
        // Models for dye compat content (only when a dye compat provider is loaded)
        if (DyeCompatRegistry.anyLoaded()) {
            // Paint brush and bucket models, one set per modded dye color
            for (DyeColor color : DyeColor.values()) {
                // Colors whose m_41060_ value is 15 or below are skipped, and so are colors with
                // no provider. Each remaining color yields 10 locations: the brush item, the
                // bucket item and bucket block levels 1 to 8.
                if (color.m_41060_() <= 15) continue;
                if (DyeCompatRegistry.getProviderFor(color) == null) continue;
                String name = color.m_7912_();
                event.register(new ResourceLocation("fabulous-furnished", "item/brush_with_paint_" + name));
                event.register(new ResourceLocation("fabulous-furnished", "item/paint_bucket_" + name));
                for (int level = 1; level <= 8; level++) {
                    event.register(new ResourceLocation("fabulous-furnished", "block/paint_bucket_" + name + "_" + level));
                }
            }
            // Paint brush and bucket models for extra color names
            for (DyeCompatProvider p : DyeCompatRegistry.getLoaded()) {
                // Follows the same rule as the particle loop: extra color names are used only from
                // providers with an empty getExtraColors list, each name again producing 10
                // locations.
                if (p.getExtraColors().isEmpty()) {
                    for (String colorName : p.getExtraColorNames()) {
                        event.register(new ResourceLocation("fabulous-furnished", "item/brush_with_paint_" + colorName));
                        event.register(new ResourceLocation("fabulous-furnished", "item/paint_bucket_" + colorName));
                        for (int level = 1; level <= 8; level++) {
                            event.register(new ResourceLocation("fabulous-furnished", "block/paint_bucket_" + colorName + "_" + level));
                        }
                    }
                }
            }
        }
            // Composite furniture models
            String[] chairStoolWoods = { "oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "crimson", "warped", "maple", "cinder", "pale", "spicewood" };
            // This and the following registrations sit outside the dye compat check, so they
            // happen on every load. Each of the 14 woods gets plain and tinted cushion models for
            // chair and stool, 56 in all.
            for (String wood : chairStoolWoods) {
                event.register(new ResourceLocation("fabulous-furnished", "block/" + wood + "_chair_cushion"));
                event.register(new ResourceLocation("fabulous-furnished", "block/" + wood + "_stool_cushion"));
                event.register(new ResourceLocation("fabulous-furnished", "block/" + wood + "_chair_cushion_tinted"));
                event.register(new ResourceLocation("fabulous-furnished", "block/" + wood + "_stool_cushion_tinted"));
            }
            String[] curtainVariants = {
                "single_close", "single_open", "single_top_close", "single_top_open",
                "single_middle_close", "single_middle_open", "single_bottom_close", "single_bottom_open",
                "left_close", "left_open", "right_close", "right_open",
                "hmiddle_close", "hmiddle_open", "middle_left_close", "middle_left_open",
                "middle_middle_close", "middle_middle_open", "middle_right_close", "middle_right_open",
                "bottom_left_close", "bottom_left_open", "bottom_middle_close", "bottom_middle_open",
                "bottom_right_close", "bottom_right_open", "top_left_close", "top_left_open",
                "top_middle_close", "top_middle_open", "top_right_close", "top_right_open"
            };
            // All 32 curtain variants are registered for oak only, e.g.
            // block/oak_curtain_top_left_open.
            for (String variant : curtainVariants) {
                event.register(new ResourceLocation("fabulous-furnished", "block/oak_curtain_" + variant));
            }
            String[] lampWoods = { "oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "crimson", "warped", "maple", "cinder", "pale", "spicewood" };
            String[] lampShapes = { "single", "bottom", "middle", "top" };
            // 14 woods times 4 shapes times on and off gives 112 lamp locations, all white, e.g.
            // block/lamp/oak/top_on_white.
            for (String wood : lampWoods) {
                for (String shape : lampShapes) {
                    event.register(new ResourceLocation("fabulous-furnished", "block/lamp/" + wood + "/" + shape + "_on_white"));
                    event.register(new ResourceLocation("fabulous-furnished", "block/lamp/" + wood + "/" + shape + "_off_white"));
                }
            }
            // One feldspar lamp model and three tinted floor models close out the list.
            event.register(new ResourceLocation("fabulous-furnished", "block/feldspar_lamps/feldspar_lamp_on_white"));
            event.register(new ResourceLocation("fabulous-furnished", "block/black_marble_tiles_tinted"));
            event.register(new ResourceLocation("fabulous-furnished", "block/marble_tiles_tinted"));
            event.register(new ResourceLocation("fabulous-furnished", "block/kitchen_floor_tinted"));
    }

    /**
     * Wraps baked models in this mod's namespace with the cabinet, counter,
     * curtain and vertical slab model wrappers, chosen by model path.
     */
    @SubscribeEvent
    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {
        Map<ResourceLocation, BakedModel> models = event.getModels();
        // Loops over a snapshot of the entries, so writing replacements into the live map never
        // touches the collection being iterated.
        for (Map.Entry<ResourceLocation, BakedModel> entry : new ArrayList<>(models.entrySet())) {
            ResourceLocation mrl = entry.getKey();
            // Keys whose m_135827_ value is not fabulous-furnished keep their models untouched.
            if (!"fabulous-furnished".equals(mrl.m_135827_())) continue;
            String path = mrl.m_135815_();
            BakedModel original = entry.getValue();
            // A null model has nothing to wrap, so its entry is left as it is.
            if (original == null) continue;

                // Test order decides the wrapper: a path containing both cabinet and counter
                // becomes a cabinet model. wall_cabinet paths are never wrapped as cabinets and
                // fall through to the counter, curtain and vertical slab tests. A path matching
                // none of them keeps its original model.
                if (path.contains("cabinet") && !path.contains("wall_cabinet")) {
                    models.put(mrl, new CabinetBakedModel(original));
                } else if (path.contains("counter")) {
                    models.put(mrl, new CounterBakedModel(original));
                } else if (path.contains("curtain")) {
                    models.put(mrl, new CurtainBakedModel(original));
                } else if (path.contains("vertical_slab")) {
                    models.put(mrl, new VerticalSlabBakedModel(original));
                }
            }
    }

    /** Register item model predicate overrides. */
    private static void registerModelPredicates() {
        // Each predicate reads only the stack and ignores the world, entity and seed arguments.
        // Chairs and stools share the cushion property through getChairCushionPredicate, and
        // couches and curtains share the color property through getCouchColorPredicate. Each is
        // attached to the value of m_5456_ on the block.
        for (Block couch : ModBlocks.COUCHES) {
            ItemProperties.register(couch.m_5456_(),
                new ResourceLocation("fabulous-furnished", "color"),
                (stack, world, entity, seed) -> FabulousFurnishedClient.getCouchColorPredicate(stack));
        }
        for (Block chair : ModBlocks.CHAIRS) {
            ItemProperties.register(chair.m_5456_(),
                new ResourceLocation("fabulous-furnished", "cushion"),
                (stack, world, entity, seed) -> FabulousFurnishedClient.getChairCushionPredicate(stack));
        }
        for (Block stool : ModBlocks.STOOLS) {
            ItemProperties.register(stool.m_5456_(),
                new ResourceLocation("fabulous-furnished", "cushion"),
                (stack, world, entity, seed) -> FabulousFurnishedClient.getChairCushionPredicate(stack));
        }
        for (Block curtain : ModBlocks.CURTAINS) {
            ItemProperties.register(curtain.m_5456_(),
                new ResourceLocation("fabulous-furnished", "color"),
                (stack, world, entity, seed) -> FabulousFurnishedClient.getCouchColorPredicate(stack));
        }
        // Wooden lamps and the white feldspar lamp share getLampColorPredicate under the color
        // property.
        for (Block lamp : ModBlocks.WOODEN_LAMPS) {
            ItemProperties.register(lamp.m_5456_(),
                new ResourceLocation("fabulous-furnished", "color"),
                (stack, world, entity, seed) -> FabulousFurnishedClient.getLampColorPredicate(stack));
        }
        ItemProperties.register(ModBlocks.FELDSPAR_LAMP_WHITE.m_5456_(),
            new ResourceLocation("fabulous-furnished", "color"),
            (stack, world, entity, seed) -> FabulousFurnishedClient.getLampColorPredicate(stack));
        // The three floor blocks use getTileColorPredicate, also under the color property.
        for (Block tile : new Block[]{ ModBlocks.MARBLE_TILES, ModBlocks.BLACK_MARBLE_TILES, ModBlocks.KITCHEN_FLOOR }) {
            ItemProperties.register(tile.m_5456_(),
                new ResourceLocation("fabulous-furnished", "color"),
                (stack, world, entity, seed) -> FabulousFurnishedClient.getTileColorPredicate(stack));
        }
    }

    /**
     * Listens on the game bus rather than the mod bus, and only in the client distribution.
     */
    @Mod.EventBusSubscriber(modid = "fabulous_furnished", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class GameEvents {

        @SubscribeEvent
        public static void onClientTick(TickEvent.PlayerTickEvent event) {
            // A player tick fires in both START and END phases and on both sides. Only END for the
            // local player on a client-side level passes.
            if (event.phase == TickEvent.Phase.END && event.player.m_9236_().m_5776_()
                    && event.player instanceof LocalPlayer) {
                // Hands the client singleton to the shared tick logic once per local player tick.
                FabulousFurnishedClient.onClientTick(Minecraft.m_91087_());
            }
        }

        @SubscribeEvent
        public static void onRenderLevelLast(RenderLevelStageEvent event) {
            // The event fires for many stages; only AFTER_PARTICLES triggers bloom, and the others
            // are ignored.
            if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
                LanternBloomRenderer.getInstance().applyBloom();
            }
        }
    }
}
