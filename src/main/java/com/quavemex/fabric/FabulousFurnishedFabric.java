/*
 * Fabric startup for the mod: it creates registries, resolves deferred blocks, items and other
 * content, registers the dye compatibility providers, and marks the mod's lights, fans and
 * appliances as energy targets. It then adds the creative tab, the overworld feldspar ore feature,
 * the network payload codecs with their server receivers, and the commands. Each receiver queues
 * its work through context.server().execute. Generator packets need the player to be within reach
 * of the block. World-setting changes need permission level 2, and are followed by a settings sync
 * pushed to every online player.
 */
package com.quavemex.fabric;

import com.quavemex.FabulousFurnished;
import com.quavemex.block.ModBlockEntities;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModMenuTypes;
import com.quavemex.block.entity.CarpentryTableMenu;
import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.command.FabulousFurnishedCommands;
import com.quavemex.compat.DelicateDyesCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.compat.DyeDepotCompatProvider;
import com.quavemex.compat.NewWorldOfColorCompatProvider;
import com.quavemex.compat.PastelPalettesCompatProvider;
import com.quavemex.data.CarpentryPlayerData;
import com.quavemex.data.EnergyWorldSettings;
import com.quavemex.data.FeldsparWorldGen;
import com.quavemex.energy.EnergyTargets;
import com.quavemex.entity.ModEntities;
import com.quavemex.item.ModItems;
import com.quavemex.network.CarpentryPackets;
import com.quavemex.network.ConfigPackets;
import com.quavemex.network.EnergyPackets;
import com.quavemex.particle.ModParticles;
import com.quavemex.platform.Services;
import com.quavemex.recipe.CarpentryTableRecipe;
import com.quavemex.recipe.ModRecipes;

import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2893;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_8957;

/**
 * Fabric calls onInitialize once when the mod loads; every registration below happens inside that
 * single call.
 */
public class FabulousFurnishedFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // 首先对平台服务进行注册
        FabulousFurnished.initRegistries();

        // 解析延迟注册对象
        ModBlocks.resolveBlocks();
        // Item resolution follows block resolution, and initPostResolve waits for both.
        ModBlocks.resolveItems();
        ModItems.resolveAll();

        // 解析完方块与物品后的后续初始化
        FabulousFurnished.initPostResolve();
        ModBlockEntities.resolveAll();
        ModMenuTypes.resolveAll();
        ModEntities.resolveAll();
        ModParticles.resolveAll();
        ModRecipes.resolveTypes();
        ModRecipes.resolveSerializers();

        // 创建并注册染料兼容性提供者
        DyeDepotCompatProvider dyeDepotProvider = new DyeDepotCompatProvider();
        DelicateDyesCompatProvider delicateDyesProvider = new DelicateDyesCompatProvider();
        NewWorldOfColorCompatProvider nwocProvider = new NewWorldOfColorCompatProvider();
        PastelPalettesCompatProvider pastelPalettesProvider = new PastelPalettesCompatProvider();
        // Every provider is added to DyeCompatRegistry before any provider's initialize is called.
        DyeCompatRegistry.register(dyeDepotProvider);
        DyeCompatRegistry.register(delicateDyesProvider);
        DyeCompatRegistry.register(nwocProvider);
        DyeCompatRegistry.register(pastelPalettesProvider);

        // 初始化兼容性提供者
        dyeDepotProvider.initialize();
        delicateDyesProvider.initialize();
        nwocProvider.initialize();
        pastelPalettesProvider.initialize();

        // 再次解析方块、物品与粒子
        ModBlocks.resolveBlocks();
        ModItems.resolveAll();
        ModParticles.resolveAll();

        // 注册能量系统目标
        for (class_2248 b : ModBlocks.CEILING_FANS) {
            EnergyTargets.registerSwitchTarget(b);
        }
        for (class_2248 b : ModBlocks.LANTERNS) {
            EnergyTargets.registerSwitchTarget(b);
        }
        for (class_2248 b : ModBlocks.CEILING_LIGHTS) {
            EnergyTargets.registerSwitchTarget(b);
        }
        for (class_2248 b : ModBlocks.WOODEN_LAMPS) {
            EnergyTargets.registerOutletTarget(b);
        }
        for (class_2248 b : ModBlocks.TELEVISIONS) {
            EnergyTargets.registerOutletTarget(b);
        }

        // 注册创造模式标签页以及物品
        registerCreativeTab();

        // 注册世界生成 — 将长石矿石添加到主世界的地下矿石生成阶段
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                FeldsparWorldGen.FELDSPAR_ORE_PLACED);

        // 注册网络处理程序
        registerNetworking();

        // 注册命令
        CommandRegistrationCallback.EVENT.register(FabulousFurnishedCommands::register);
    }

    /**
     * Builds the tab with a translated title, a smooth oak planks icon and entries filled by
     * FabulousFurnished.fillCreativeTab. It then registers the tab in class_7923.field_44687 under
     * the identifier taken from FF_TAB_KEY. The icon and entry lambdas run later, when the tab is
     * displayed.
     */
    private static void registerCreativeTab() {
        class_1761 tab = FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup.fabulous-furnished.main"))
                .method_47320(() -> new class_1799(ModBlocks.SMOOTH_PLANKS_OAK))
                .method_47317((params, output) -> FabulousFurnished.fillCreativeTab(output))
                .method_47324();

        class_2378.method_10230(class_7923.field_44687, FabulousFurnished.FF_TAB_KEY.method_29177(), tab);
    }

    /**
     * True only when method_22340 accepts the position and method_5649, measured to the block's
     * centre, is at most 64.0. For pos (10, 64, -3) the centre is (10.5, 64.5, -2.5). The &&
     * short-circuits, so the distance is not computed when the position check fails.
     */
    private static boolean isWithinReach(class_3222 player, class_3218 level, class_2338 pos) {
        return level.method_22340(pos)
                && player.method_5649(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D,
                        pos.method_10260() + 0.5D) <= 64.0D;
    }

    /**
     * Every payload type is bound to its stream codec first, and only then are the receivers
     * registered. Client-to-server types use playC2S and the two sync replies use playS2C.
     */
    private static void registerNetworking() {
        // 载荷注册（必须在处理程序注册之前进行）
        PayloadTypeRegistry.playC2S().register(EnergyPackets.TOGGLE_GENERATOR_TYPE,
                EnergyPackets.ToggleGeneratorPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(EnergyPackets.DISCONNECT_TYPE,
                EnergyPackets.DisconnectPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(CarpentryPackets.PLACE_RECIPE_TYPE,
                CarpentryPackets.PlaceCarpentryRecipePayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(CarpentryPackets.REQUEST_PREFS_TYPE,
                CarpentryPackets.RequestCarpentryPrefsPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(CarpentryPackets.UPDATE_PREFS_TYPE,
                CarpentryPackets.UpdateCarpentryPrefsPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(CarpentryPackets.SYNC_PREFS_TYPE,
                CarpentryPackets.SyncCarpentryPrefsPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ConfigPackets.REQUEST_WORLD_SETTINGS_TYPE,
                ConfigPackets.RequestWorldSettingsPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ConfigPackets.UPDATE_ENERGY_SYSTEM_TYPE,
                ConfigPackets.UpdateEnergySystemPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ConfigPackets.UPDATE_INFINITE_ENERGY_TYPE,
                ConfigPackets.UpdateInfiniteEnergyPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(ConfigPackets.SYNC_WORLD_SETTINGS_TYPE,
                ConfigPackets.SyncWorldSettingsPayload.STREAM_CODEC);

        // The handler drops the request if the generator is out of reach or the block entity there
        // is not a GeneratorBlockEntity. Otherwise it toggles the generator, passing in whether
        // the generator currently has energy available in this level.
        ServerPlayNetworking.registerGlobalReceiver(EnergyPackets.TOGGLE_GENERATOR_TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 level = player.method_51469();
                if (!isWithinReach(player, level, payload.pos())) {
                    return;
                }
                class_2586 be = level.method_8321(payload.pos());
                if (be instanceof GeneratorBlockEntity gen) {
                    gen.toggleEnabled(gen.hasAvailableEnergy(level));
                }
            });
        });

        // Reach is checked against the generator's position. Whenever a generator is found,
        // disconnectAt runs for the target position and the unlinked message is then sent to the
        // player.
        ServerPlayNetworking.registerGlobalReceiver(EnergyPackets.DISCONNECT_TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 level = player.method_51469();
                if (!isWithinReach(player, level, payload.generatorPos())) {
                    return;
                }
                class_2586 be = level.method_8321(payload.generatorPos());
                if (be instanceof GeneratorBlockEntity gen) {
                    gen.disconnectAt(level, payload.targetPos());
                    player.method_43496(
                            class_2561.method_43471("message.fabulous-furnished.energy.block_unlinked")
                                    .method_27692(class_124.field_1065));
                }
            });
        });

        // The handler acts only while the player's open menu is a CarpentryTableMenu and the
        // recipe id resolves to a CarpentryTableRecipe; any other case is ignored silently.
        ServerPlayNetworking.registerGlobalReceiver(CarpentryPackets.PLACE_RECIPE_TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_1703 containerMenu = player.field_7512;
                if (containerMenu instanceof CarpentryTableMenu menu) {
                    Optional<class_8786<?>> recipeOpt =
                            player.field_13995.method_3772().method_8130(payload.recipeId());
                    if (recipeOpt.isPresent()) {
                        class_1860<?> recipeBase = recipeOpt.get().comp_1933();
                        if (recipeBase instanceof CarpentryTableRecipe recipe) {
                            // Clear grid & give back items to inventory
                            for (int s = 0; s < 9; s++) {
                                class_1799 item = menu.getCraftSlots().method_5438(s);
                                if (!item.method_7960()) {
                                    player.method_31548().method_7398(item);
                                    menu.getCraftSlots().method_5447(s, class_1799.field_8037);
                                }
                            }

                            class_8957 pattern = recipe.getPattern();
                            int recipeWidth = pattern.method_59995();
                            int recipeHeight = pattern.method_59996();
                            class_2371<class_1856> ingredients = pattern.method_59997();

                            // The recipe's width-by-height pattern is laid into the 3-wide grid
                            // from the top-left corner. In a 2x2 recipe, row 1 col 0 gives
                            // recipeIndex 1*2+0 = 2 and gridIndex 1*3+0 = 3.
                            for (int row = 0; row < recipeHeight; row++) {
                                for (int col = 0; col < recipeWidth; col++) {
                                    int recipeIndex = row * recipeWidth + col;
                                    int gridIndex = row * 3 + col;
                                    class_1856 ingredient = ingredients.get(recipeIndex);
                                    // Empty ingredients leave their slot empty. For the others,
                                    // the inventory is scanned from slot 0 and the first matching
                                    // stack supplies one copied item, and that stack shrinks by
                                    // one. If nothing matches, the slot stays empty, so the grid
                                    // can end up partly filled.
                                    if (!ingredient.method_8103()) {
                                        for (int s = 0; s < player.method_31548().method_5439(); s++) {
                                            class_1799 invStack = player.method_31548().method_5438(s);
                                            if (!invStack.method_7960() && ingredient.method_8093(invStack)) {
                                                class_1799 craftItem = invStack.method_7972();
                                                craftItem.method_7939(1);
                                                menu.getCraftSlots().method_5447(gridIndex, craftItem);
                                                invStack.method_7934(1);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // The menu is notified with the craft container once, after every slot
                            // has been placed, rather than once per slot.
                            menu.method_7609(menu.getCraftSlots());
                        }
                    }
                }
            });
        });

        // Preferences are looked up by the player's UUID in the CarpentryPlayerData of the
        // player's level. The drawerOpen and craftableOnly values are sent straight back to the
        // player.
        ServerPlayNetworking.registerGlobalReceiver(CarpentryPackets.REQUEST_PREFS_TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                CarpentryPlayerData data = CarpentryPlayerData.get(player.method_51469());
                CarpentryPlayerData.PlayerPrefs prefs = data.getPlayerPrefs(player.method_5667());
                ServerPlayNetworking.send(player,
                        new CarpentryPackets.SyncCarpentryPrefsPayload(prefs.drawerOpen, prefs.craftableOnly));
            });
        });

        // The client's values are stored for the sender's UUID as received, and no reply is sent.
        ServerPlayNetworking.registerGlobalReceiver(CarpentryPackets.UPDATE_PREFS_TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                CarpentryPlayerData data = CarpentryPlayerData.get(player.method_51469());
                data.setPlayerPrefs(player.method_5667(), payload.drawerOpen(), payload.craftableOnly());
            });
        });

        // The reply is whatever FabulousFurnishedCommands.sync builds for the requesting player.
        ServerPlayNetworking.registerGlobalReceiver(ConfigPackets.REQUEST_WORLD_SETTINGS_TYPE, (payload, context) -> {
            context.server().execute(() -> ServerPlayNetworking.send(context.player(), FabulousFurnishedCommands.sync(context.player())));
        });

        // A player below permission level 2 gets a sync of the current settings and no change is
        // made. Otherwise the flag is stored in the level's EnergyWorldSettings, and every online
        // player is sent a fresh sync through Services.NETWORK.
        ServerPlayNetworking.registerGlobalReceiver(ConfigPackets.UPDATE_ENERGY_SYSTEM_TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                if (!player.method_5687(2)) {
                    ServerPlayNetworking.send(player, FabulousFurnishedCommands.sync(player));
                    return;
                }
                EnergyWorldSettings settings = EnergyWorldSettings.get(player.method_51469());
                settings.setEnergySystemEnabled(payload.enabled());
                for (class_3222 onlinePlayer : context.server().method_3760().method_14571()) {
                    Services.NETWORK.sendToPlayer(onlinePlayer,
                            FabulousFurnishedCommands.sync(onlinePlayer));
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(ConfigPackets.UPDATE_INFINITE_ENERGY_TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                if (!player.method_5687(2)) {
                    ServerPlayNetworking.send(player, FabulousFurnishedCommands.sync(player));
                    return;
                }
                EnergyWorldSettings settings = EnergyWorldSettings.get(player.method_51469());
                // The infinite-energy flag is changed only while the energy system is enabled;
                // when it is off, the request is dropped, but the broadcast below still runs.
                if (settings.isEnergySystemEnabled()) {
                    settings.setInfiniteEnergy(payload.enabled());
                }
                for (class_3222 onlinePlayer : context.server().method_3760().method_14571()) {
                    Services.NETWORK.sendToPlayer(onlinePlayer,
                            FabulousFurnishedCommands.sync(onlinePlayer));
                }
            });
        });
    }
}
