/*
 * Connects the mod's shared client code to NeoForge's client events. The class annotation
 * subscribes its annotated static methods on the mod bus. At client setup they set block render
 * layers and item model properties. They also register particle factories, menu screens, entity
 * and block-entity renderers, a water tint, extra standalone models and wrappers for baked models.
 * The player tick handler has no annotation, so it only runs once init has added it to the game
 * bus. The nested GameEvents class listens on the game bus to draw lantern bloom each frame.
 */
package com.quavemex.neoforge;

import com.quavemex.FabulousFurnishedClient;
import com.quavemex.block.ModBlockEntities;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModMenuTypes;
import com.quavemex.client.screen.CabinetScreen;
import com.quavemex.client.screen.CarpentryTableScreen;
import com.quavemex.client.screen.GeneratorScreen;
import com.quavemex.entity.ModEntities;
import com.quavemex.model.CabinetBakedModel;
import com.quavemex.model.CounterBakedModel;
import com.quavemex.model.CurtainBakedModel;
import com.quavemex.model.VerticalSlabBakedModel;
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
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "fabulous_furnished", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FabulousFurnishedClientNeoForge {

    /**
     * Client setup hook. Call from the main mod constructor (client dist only).
     */
    public static void init(IEventBus modEventBus) {
        // PlayerTickEvent fires on NeoForge.EVENT_BUS, not on the mod bus passed in, and
        // onClientTick carries no @SubscribeEvent, so this call is the only thing that subscribes
        // it.
        NeoForge.EVENT_BUS.addListener(FabulousFurnishedClientNeoForge::onClientTick);
    }

    // ── Client setup (render layers, predicates) ──

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The shared client init runs before the cutout and translucent block lists below are
        // read.
        FabulousFurnishedClient.initClient();

        // Apply cutout render layer to blocks that need it
        for (Block block : FabulousFurnishedClient.getCutoutBlocks()) {
            // Cutout drops fully transparent texels without blending, which suits textures with
            // holes such as leaves or lattices.
            ItemBlockRenderTypes.setRenderLayer(block, RenderType.cutout());
        }
        for (Block block : FabulousFurnishedClient.getTranslucentBlocks()) {
            // This loop runs after the cutout loop, so a block that appears in both lists ends up
            // translucent.
            ItemBlockRenderTypes.setRenderLayer(block, RenderType.translucent());
        }

        // Register NeoForge-specific model predicates
        registerModelPredicates();
    }

    // ── Particle factories (NeoForge-specific) ──────────────────────────

    @SubscribeEvent
    public static void onRegisterParticles(RegisterParticleProvidersEvent event) {
        // The factory is given the sprite set loaded for the firefly type and picks its sprites
        // from it.
        event.registerSpriteSet(ModParticles.FIREFLY, FireflyParticle.Factory::new);
        // Each dye color gets its own drip, splash and flat-splash particle type, so a full
        // DyeColor set gives three registrations per color on top of the firefly. Each lambda
        // captures the loop's color, which fixes a factory to one color.
        for (DyeColor color : DyeColor.values()) {
            event.registerSpriteSet(ModParticles.getPaintDrip(color),
                    set -> new PaintDripParticle.Factory(set, color));
            event.registerSpriteSet(ModParticles.getPaintSplash(color),
                    set -> new PaintSplashParticle.Factory(set, color, false));
            // The final flag is true here and false in the splash factory above, which is the only
            // difference between the flat-splash and splash factories.
            event.registerSpriteSet(ModParticles.getPaintFlatSplash(color),
                    set -> new PaintSplashParticle.Factory(set, color, true));
        }
    }

    // ── Menu screen registration (NeoForge-specific) ────────────────────

    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // Each menu type is bound to a screen constructor, so the client can open the matching
        // screen when that menu is opened.
        event.register(ModMenuTypes.CABINET_MENU, CabinetScreen::new);
        event.register(ModMenuTypes.GENERATOR_MENU, GeneratorScreen::new);
        event.register(ModMenuTypes.CARPENTRY_TABLE_MENU, CarpentryTableScreen::new);
    }

    // ── Entity renderer registration (NeoForge-specific) ────────────────

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // NoopRenderer draws nothing, so seat entities exist in the world but are never rendered.
        event.registerEntityRenderer(ModEntities.SEAT, NoopRenderer::new);
        // The block entity renderers draw each block entity's dynamic content every frame, on top
        // of the block's baked model.
        event.registerBlockEntityRenderer(ModBlockEntities.SMALL_PLANT_POT_BE, SmallPlantPotBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.WOODEN_LANTERN_BE, WoodenLanternBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.CUTTING_BOARD_BE, CuttingBoardBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.SHELVES_BE, ShelvesBlockEntityRenderer::new);
    }

    // ── Block colors (NeoForge-specific) ────────────────────────────────

    @SubscribeEvent
    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event) {
        event.register(
                (state, world, pos, tintIndex) -> {
                    // Only tint index 0 takes the biome's averaged water color. World and position
                    // can be null when no world context is available, and then the color falls
                    // through to the default.
                    if (tintIndex == 0 && world != null && pos != null) {
                        return BiomeColors.getAverageWaterColor(world, pos);
                    }
                    // Opaque white multiplies every texel by one, so faces with other tint
                    // indices, or with no world context, keep their texture colors.
                    return 0xFFFFFFFF;
                },
                FabulousFurnishedClient.getWaterColorBlocks()
        );
    }

    // ── Model registration & baked model wrapping (NeoForge-specific API) ──

    @SubscribeEvent
    public static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Register extra standalone models
        event.register(ModelResourceLocation.standalone(
                ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "block/potted_azalea_bush")));
        // Standalone locations are baked even though no blockstate refers to them, so code can
        // look them up by this location after baking.
        event.register(ModelResourceLocation.standalone(
                ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "block/potted_flowering_azalea_bush")));

        // Wooden lantern base/overlay models
        for (String s : new String[]{
                "block/wooden_lantern_base", "block/wooden_lantern_wood_only", "block/wooden_lantern_glow_only",
                "block/hanging_wooden_lantern_base", "block/hanging_wooden_lantern_wood_only", "block/hanging_wooden_lantern_glow_only"
        }) {
            // These six lantern base, wood-only and glow-only models are shared by every wood
            // type.
            event.register(ModelResourceLocation.standalone(
                    ResourceLocation.fromNamespaceAndPath("fabulous-furnished", s)));
        }
        // Per-wood lantern frame/glow models
        for (String wood : new String[]{"oak", "spruce", "birch", "jungle", "acacia",
                "dark_oak", "mangrove", "cherry", "crimson", "warped", "pale", "cinder", "maple", "spicewood"}) {
            // Each wood name registers four models, so 14 names give 56. For example, "maple"
            // registers block/maple_lantern, block/maple_lantern_glow, block/hanging_maple_lantern
            // and block/hanging_maple_lantern_glow.
            event.register(ModelResourceLocation.standalone(
                    ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "block/" + wood + "_lantern")));
            event.register(ModelResourceLocation.standalone(
                    ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "block/" + wood + "_lantern_glow")));
            event.register(ModelResourceLocation.standalone(
                    ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "block/hanging_" + wood + "_lantern")));
            event.register(ModelResourceLocation.standalone(
                    ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "block/hanging_" + wood + "_lantern_glow")));
        }
    }

    /**
     * After all models are baked, this replaces some of the mod's baked models with wrapper models
     * that are built around the original. The path of the model's id decides whether a model is
     * wrapped and which wrapper it gets.
     */
    @SubscribeEvent
    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {
        Map<ModelResourceLocation, BakedModel> models = event.getModels();
        // The loop walks a copied list of entries, so putting new values into the models map
        // cannot disturb the iteration.
        for (Map.Entry<ModelResourceLocation, BakedModel> entry : new ArrayList<>(models.entrySet())) {
            ModelResourceLocation mrl = entry.getKey();
            ResourceLocation id = mrl.id();
            // Models from other namespaces are never wrapped.
            if (!"fabulous-furnished".equals(id.getNamespace())) continue;

            String path = id.getPath();
            BakedModel original = entry.getValue();
            // A null entry is left as it is rather than wrapped, so no wrapper is ever built
            // around null.
            if (original == null) continue;

            // The first substring that matches wins, so the order of these checks matters. For
            // example, a path such as block/oak_cabinet_counter contains "cabinet" and gets
            // CabinetBakedModel, never CounterBakedModel.
            if (path.contains("cabinet")) {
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

    // ── Item model predicates ───────────────────────────────────────────

    private static void registerModelPredicates() {
        // Couch model predicates
        for (Block couch : ModBlocks.COUCHES) {
            // Each couch item gets a "color" property whose value the shared helper computes from
            // the stack. Overrides in the item model can select a model by this value.
            ItemProperties.register(
                    couch.asItem(),
                    ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "color"),
                    (stack, world, entity, seed) -> FabulousFurnishedClient.getCouchColorPredicate(stack)
            );
        }

        // Chair model predicates
        for (Block chair : ModBlocks.CHAIRS) {
            // Chairs and stools both use the "cushion" property name and the same helper, so a
            // single predicate covers both kinds of item.
            ItemProperties.register(
                    chair.asItem(),
                    ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "cushion"),
                    (stack, world, entity, seed) -> FabulousFurnishedClient.getChairCushionPredicate(stack)
            );
        }

        // Stool model predicates
        for (Block stool : ModBlocks.STOOLS) {
            ItemProperties.register(
                    stool.asItem(),
                    ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "cushion"),
                    (stack, world, entity, seed) -> FabulousFurnishedClient.getChairCushionPredicate(stack)
            );
        }

        // Wooden lamp model predicates
        for (Block lamp : ModBlocks.WOODEN_LAMPS) {
            // Wooden lamps use the same lamp color helper as the single feldspar lamp item below.
            ItemProperties.register(
                    lamp.asItem(),
                    ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "color"),
                    (stack, world, entity, seed) -> FabulousFurnishedClient.getLampColorPredicate(stack)
            );
        }

        // Feldspar lamp white item predicate
        ItemProperties.register(
                ModBlocks.FELDSPAR_LAMP_WHITE.asItem(),
                ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "color"),
                (stack, world, entity, seed) -> FabulousFurnishedClient.getLampColorPredicate(stack)
        );

        // Tile model predicates
        for (Block tile : new Block[]{
                ModBlocks.MARBLE_TILES, ModBlocks.BLACK_MARBLE_TILES, ModBlocks.KITCHEN_FLOOR
        }) {
            // These three tile blocks share the "color" property and the tile helper.
            ItemProperties.register(
                    tile.asItem(),
                    ResourceLocation.fromNamespaceAndPath("fabulous-furnished", "color"),
                    (stack, world, entity, seed) -> FabulousFurnishedClient.getTileColorPredicate(stack)
            );
        }
    }

    // ── Client tick (NeoForge event-based) ──────────────────────────────

    public static void onClientTick(PlayerTickEvent.Post event) {
        // Only the local player's client-side tick reaches the shared client tick, so it runs once per game tick.
        if (event.getEntity().level().isClientSide() && event.getEntity() == Minecraft.getInstance().player) {
            FabulousFurnishedClient.onClientTick(Minecraft.getInstance());
        }
    }

    // ── Game-bus events ─────────────────────────────────────────────────

    @EventBusSubscriber(modid = "fabulous_furnished", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
    public static class GameEvents {
        @SubscribeEvent
        public static void onRenderLevelLast(RenderLevelStageEvent event) {
            // This event fires once for each render stage, so the check limits bloom to a single
            // pass per frame, run after particles have been drawn.
            if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
                LanternBloomRenderer.getInstance().applyBloom();
            }
        }
    }
}
