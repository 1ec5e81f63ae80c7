/*
 * Serves as the NeoForge entry point for the mod. The constructor attaches every deferred register
 * and the creative tab register to the mod bus, then runs the shared init and adds this class's
 * listeners. On the client it also calls the client class's init. Each RegisterEvent then has the
 * matching registry class resolve its entries. After loading completes, selected blocks are
 * registered as energy switch or outlet targets. The listeners also fill the mod's creative tab
 * and register the network payload handlers.
 */
package com.quavemex.neoforge;

import com.quavemex.FabulousFurnished;
import com.quavemex.block.ModBlockEntities;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModMenuTypes;
import com.quavemex.energy.EnergyTargets;
import com.quavemex.entity.ModEntities;
import com.quavemex.item.ModItems;
import com.quavemex.network.CarpentryPackets;
import com.quavemex.network.EnergyPackets;
import com.quavemex.particle.ModParticles;
import com.quavemex.recipe.ModRecipes;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod("fabulous_furnished")
public class FabulousFurnishedNeoForge {

    // ── Creative Tab (NeoForge-specific: owns the DeferredRegister) ──────

    private static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "fabulous-furnished");

    static {
        // The tab is registered here in a static block, before the constructor attaches
        // CREATIVE_TABS to the bus. The icon is a supplier, so the stack is only built when the
        // tab asks for its icon, by which time the blocks exist.
        CREATIVE_TABS.register("main",
                () -> CreativeModeTab.builder()
                        .title(Component.translatable("itemGroup.fabulous-furnished.main"))
                        .icon(() -> new ItemStack(ModBlocks.SMOOTH_PLANKS_OAK))
                        .build());
    }

    // ── Constructor ─────────────────────────────────────────────────────

    public FabulousFurnishedNeoForge(IEventBus modEventBus) {
        // Register all deferred registries on the mod event bus
        ModBlocks.registerWithBus(modEventBus);
        // Each call attaches one class's deferred register to the mod bus, so its entries get
        // registered when that registry's event fires.
        ModItems.registerWithBus(modEventBus);
        ModBlockEntities.registerWithBus(modEventBus);
        ModEntities.registerWithBus(modEventBus);
        ModParticles.registerWithBus(modEventBus);
        ModRecipes.registerWithBus(modEventBus);
        ModMenuTypes.registerWithBus(modEventBus);

        // Creative tab registration
        CREATIVE_TABS.register(modEventBus);

        // Shared init
        FabulousFurnished.init();

        // Register NeoForge-specific event listeners
        modEventBus.addListener(this::onLoadComplete);
        // These listeners are private instance methods passed as method references, and the bus
        // picks each one's event type from its parameter.
        modEventBus.addListener(this::onRegisterEvent);
        modEventBus.addListener(this::onBuildCreativeTab);
        modEventBus.addListener(this::onRegisterPayloadHandlers);

        // Client-only setup
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The dist check keeps the client class's init from running on a dedicated server.
            FabulousFurnishedClientNeoForge.init(modEventBus);
        }
    }

    // ── RegisterEvent: resolve registered entries per registry ──────

    private void onRegisterEvent(RegisterEvent event) {
        // RegisterEvent fires once for each registry, so the key picks which class resolves its
        // entries. Block items are resolved in the item event, together with plain items.
        // Registries not listed here are ignored.
        if (event.getRegistryKey().equals(Registries.BLOCK)) {
            ModBlocks.resolveBlocks();
        } else if (event.getRegistryKey().equals(Registries.ITEM)) {
            ModBlocks.resolveItems();
            ModItems.resolveAll();
        } else if (event.getRegistryKey().equals(Registries.MENU)) {
            ModMenuTypes.resolveAll();
        } else if (event.getRegistryKey().equals(Registries.ENTITY_TYPE)) {
            ModEntities.resolveAll();
        } else if (event.getRegistryKey().equals(Registries.PARTICLE_TYPE)) {
            ModParticles.resolveAll();
        } else if (event.getRegistryKey().equals(Registries.RECIPE_TYPE)) {
            ModRecipes.resolveTypes();
        } else if (event.getRegistryKey().equals(Registries.RECIPE_SERIALIZER)) {
            ModRecipes.resolveSerializers();
        } else if (event.getRegistryKey().equals(Registries.BLOCK_ENTITY_TYPE)) {
            ModBlockEntities.resolveAll();
        }
    }

    // ── FMLLoadCompleteEvent: energy target registration ─────────────

    private void onLoadComplete(FMLLoadCompleteEvent event) {
        // Ceiling fans & lanterns: switch targets
        for (Block b : ModBlocks.CEILING_FANS) {
            // Ceiling fans and lanterns are registered only as switch targets.
            EnergyTargets.registerSwitchTarget(b);
        }
        for (Block b : ModBlocks.LANTERNS) {
            EnergyTargets.registerSwitchTarget(b);
        }
        // Ceiling lights: both switch and outlet targets
        for (Block b : ModBlocks.CEILING_LIGHTS) {
            // Ceiling lights are registered as both switch and outlet targets.
            EnergyTargets.registerSwitchTarget(b);
            EnergyTargets.registerOutletTarget(b);
        }
        // Wooden lamps: outlet targets only
        for (Block b : ModBlocks.WOODEN_LAMPS) {
            // Wooden lamps are registered only as outlet targets.
            EnergyTargets.registerOutletTarget(b);
        }
    }

    // ── Creative tab contents ───────────────────────────────────────────

    @SubscribeEvent
    public void onBuildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // This event fires for every creative tab, so only the tab whose key matches FF_TAB_KEY is
        // filled.
        if (event.getTabKey().equals(FabulousFurnished.FF_TAB_KEY)) {
            FabulousFurnished.fillCreativeTab(event);
        }
    }

    // ── Payload registration ─────────────

    @SubscribeEvent
    public void onRegisterPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // Both packet classes register their payloads with this one registrar, so all of them use
        // the "fabulous_furnished" namespace.
        PayloadRegistrar registrar = event.registrar("fabulous_furnished");
        EnergyPackets.registerServer(registrar);
        CarpentryPackets.registerServer(registrar);
    }
}
