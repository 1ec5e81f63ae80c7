/*
 * Builds the mod on Forge. On the client it first registers the settings screen factory. It then
 * runs the shared init, registers and initializes four dye compat providers, attaches the platform
 * registries to the mod bus when the registry service is the Forge helper, and adds listeners.
 * During registration, the RegisterEvent listener resolves each group of mod objects as its
 * registry is filled. Common setup queues network registration onto the main thread, and a game
 * bus listener registers commands.
 */
package com.quavemex.forge;

import com.quavemex.FabulousFurnished;
import com.quavemex.block.ModBlockEntities;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModMenuTypes;
import com.quavemex.command.FabulousFurnishedCommands;
import com.quavemex.compat.DelicateDyesCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.compat.DyeDepotCompatProvider;
import com.quavemex.compat.NewWorldOfColorCompatProvider;
import com.quavemex.compat.PastelPalettesCompatProvider;
import com.quavemex.entity.ModEntities;
import com.quavemex.forge.network.ForgeNetworkHandler;
import com.quavemex.forge.platform.ForgeRegistryHelper;
import com.quavemex.item.ModItems;
import com.quavemex.particle.ModParticles;
import com.quavemex.platform.Services;
import com.quavemex.recipe.ModRecipes;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Main Forge mod class.
 * Registers Forge-specific listeners and delegates to common init.
 */
@Mod("fabulous_furnished")
public class FabulousFurnishedForge {

    public FabulousFurnishedForge() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register config screen (client-only)
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The config screen factory is registered only when the distribution is the client.
            ModLoadingContext.get().registerExtensionPoint(
                    ConfigScreenHandler.ConfigScreenFactory.class,
                    () -> new ConfigScreenHandler.ConfigScreenFactory(
                            FabulousFurnishedConfigScreenFactory::createConfigScreen
                    )
            );
        }

        // Call platform-independent init
        FabulousFurnished.init();

        // Register dye compat providers
        DyeDepotCompatProvider dyeDepotProvider = new DyeDepotCompatProvider();
        DelicateDyesCompatProvider delicateDyesProvider = new DelicateDyesCompatProvider();
        NewWorldOfColorCompatProvider nwocProvider = new NewWorldOfColorCompatProvider();
        PastelPalettesCompatProvider pastelPalettesProvider = new PastelPalettesCompatProvider();

        // All four providers are registered before any of them is initialized, so each initialize
        // call runs with the full set already in DyeCompatRegistry.
        DyeCompatRegistry.register(dyeDepotProvider);
        DyeCompatRegistry.register(delicateDyesProvider);
        DyeCompatRegistry.register(nwocProvider);
        DyeCompatRegistry.register(pastelPalettesProvider);

        dyeDepotProvider.initialize();
        delicateDyesProvider.initialize();
        nwocProvider.initialize();
        pastelPalettesProvider.initialize();

        // Attach the platform registries to the mod event bus
        if (Services.REGISTRY instanceof ForgeRegistryHelper forgeRegistry) {
            // The registries are attached to the mod bus only when Services.REGISTRY is the Forge
            // helper; any other implementation skips this step.
            forgeRegistry.registerAll(modEventBus);
        }

        // Register registry events
        modEventBus.addListener(this::onRegister);

        // Register common setup
        modEventBus.addListener(this::commonSetup);

        // Register commands
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }

    /**
     * RegisterEvent fires once per registry. Each branch resolves the mod's objects for the
     * matching key; for example, the f_256747_ key triggers ModBlocks.resolveBlocks and then the
     * energy targets. A key that matches no branch does nothing.
     */
    private void onRegister(RegisterEvent event) {
        var registryKey = event.getRegistryKey();
        if (registryKey.equals(Registries.f_256747_)) {
            ModBlocks.resolveBlocks();
            FabulousFurnished.registerEnergyTargets();
        } else if (registryKey.equals(Registries.f_256913_)) {
            // Block items from ModBlocks are resolved before the rest of ModItems under the same
            // key.
            ModBlocks.resolveItems();
            ModItems.resolveAll();
        } else if (registryKey.equals(Registries.f_256922_)) {
            ModBlockEntities.resolveAll();
        } else if (registryKey.equals(Registries.f_256798_)) {
            ModMenuTypes.resolveAll();
        } else if (registryKey.equals(Registries.f_256954_)) {
            ModRecipes.resolveTypes();
        } else if (registryKey.equals(Registries.f_256764_)) {
            ModRecipes.resolveSerializers();
        } else if (registryKey.equals(Registries.f_256939_)) {
            ModEntities.resolveAll();
        } else if (registryKey.equals(Registries.f_256890_)) {
            ModParticles.resolveAll();
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Network registration is queued to run on the main thread rather than on the setup
        // thread.
        event.enqueueWork(ForgeNetworkHandler::register);
    }

    /**
     * Passes the dispatcher, build context and command selection straight to the shared command
     * registration.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        FabulousFurnishedCommands.register(
                event.getDispatcher(),
                event.getBuildContext(),
                event.getCommandSelection()
        );
    }
}
