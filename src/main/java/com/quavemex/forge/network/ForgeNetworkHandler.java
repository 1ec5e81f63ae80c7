/*
 * Registers the packets of a Forge SimpleChannel and supplies each packet's encoder, decoder and
 * handler, plus two helpers for sending. Client-to-server handlers act on generators, on the world
 * energy settings, and on the carpentry table grid and player preferences. Server-to-client
 * handlers push settings and preferences into the client cache and the open screen. Each server
 * handler looks up the sender, stops if there is none, and does its work through enqueueWork;
 * replies and broadcasts go out through Services.NETWORK. Packet IDs come from one shared counter,
 * so registration order fixes each ID.
 */
package com.quavemex.forge.network;

import com.quavemex.block.entity.CarpentryTableMenu;
import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.client.WorldSettingsCache;
import com.quavemex.client.screen.CarpentryTableScreen;
import com.quavemex.data.CarpentryPlayerData;
import com.quavemex.data.EnergyWorldSettings;
import com.quavemex.network.CarpentryPackets;
import com.quavemex.network.ConfigPackets;
import com.quavemex.network.EnergyPackets;
import com.quavemex.platform.Services;
import com.quavemex.recipe.CarpentryTableRecipe;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ForgeNetworkHandler {

    /**
     * Client and server must report this exact string; the two equals checks reject a connection
     * whose other side reports any other version.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("fabulous-furnished", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    /**
     * Shared by registerC2S and registerS2C and incremented on each registration, so IDs follow
     * the call order in register(); both sides must register in the same order, and inserting a
     * packet in the middle shifts every later ID.
     */
    private static int nextId = 0;

    public static void register() {
        registerC2S(EnergyPackets.ToggleGeneratorPayload.class, (pkt, buf) -> buf.m_130064_(pkt.pos()), buf -> new EnergyPackets.ToggleGeneratorPayload(buf.m_130135_()), (pkt, ctx) -> {
            // enqueueWork moves the world access off the network thread onto the main thread; the
            // setPacketHandled(true) call below runs right away, before that queued work.
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player == null) return;
                // A position that fails isWithinReach drops the packet silently, with no reply to
                // the player.
                if (!isWithinReach(player, pkt.pos())) return;
                BlockEntity blockEntity = player.m_284548_().m_7702_(pkt.pos());
                if (blockEntity instanceof GeneratorBlockEntity gen) {
                    // hasAvailableEnergy is sampled at handling time and its result is handed to
                    // toggleEnabled.
                    gen.toggleEnabled(gen.hasAvailableEnergy(player.m_284548_()));
                }
            });
            ctx.get().setPacketHandled(true);
        });

        // Writes the generator position and then the target position; the decoder reads them back
        // in that same order, so changing the order on only one side swaps the two fields.
        registerC2S(EnergyPackets.DisconnectPayload.class, (pkt, buf) -> {
            buf.m_130064_(pkt.generatorPos());
            buf.m_130064_(pkt.targetPos());
        }, buf -> new EnergyPackets.DisconnectPayload(buf.m_130135_(), buf.m_130135_()), (pkt, ctx) -> {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player == null) return;
                // Only the generator position goes through isWithinReach; targetPos is passed to
                // disconnectAt as received.
                if (!isWithinReach(player, pkt.generatorPos())) return;
                BlockEntity blockEntity = player.m_284548_().m_7702_(pkt.generatorPos());
                if (blockEntity instanceof GeneratorBlockEntity gen) {
                    gen.disconnectAt(player.m_284548_(), pkt.targetPos());
                    // The gold unlink message is sent whenever a generator is found, after
                    // disconnectAt returns.
                    player.m_213846_(Component.m_237115_("message.fabulous-furnished.energy.block_unlinked").m_130940_(ChatFormatting.GOLD));
                }
            });
            ctx.get().setPacketHandled(true);
        });

        // Carries no fields: the encoder writes nothing and the decoder builds a fresh instance.
        registerC2S(ConfigPackets.RequestWorldSettingsPayload.class, (pkt, buf) -> {}, buf -> new ConfigPackets.RequestWorldSettingsPayload(), (pkt, ctx) -> {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player == null) return;
                // Replies only to the requester, with the payload that sync builds for that
                // player.
                Services.NETWORK.sendToPlayer(player, com.quavemex.command.FabulousFurnishedCommands.sync(player));
            });
            ctx.get().setPacketHandled(true);
        });

        registerC2S(ConfigPackets.UpdateEnergySystemPayload.class, (pkt, buf) -> buf.writeBoolean(pkt.enabled()), buf -> new ConfigPackets.UpdateEnergySystemPayload(buf.readBoolean()), (pkt, ctx) -> {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player == null) return;
                // A sender failing m_20310_(2) gets its own fresh sync instead of a change, so its
                // client view returns to the server's values.
                if (!player.m_20310_(2)) {
                    Services.NETWORK.sendToPlayer(player, com.quavemex.command.FabulousFurnishedCommands.sync(player));
                    return;
                }
                EnergyWorldSettings settings = EnergyWorldSettings.get(player.m_284548_());
                settings.setEnergySystemEnabled(pkt.enabled());
                // After the change, each player returned by m_20194_().m_6846_().m_11314_() gets a
                // sync built for that player, because sync takes the receiving player as its
                // argument.
                for (ServerPlayer p : player.m_20194_().m_6846_().m_11314_()) {
                    Services.NETWORK.sendToPlayer(p, com.quavemex.command.FabulousFurnishedCommands.sync(p));
                }
            });
            ctx.get().setPacketHandled(true);
        });

        registerC2S(ConfigPackets.UpdateInfiniteEnergyPayload.class, (pkt, buf) -> buf.writeBoolean(pkt.enabled()), buf -> new ConfigPackets.UpdateInfiniteEnergyPayload(buf.readBoolean()), (pkt, ctx) -> {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player == null) return;
                if (!player.m_20310_(2)) {
                    Services.NETWORK.sendToPlayer(player, com.quavemex.command.FabulousFurnishedCommands.sync(player));
                    return;
                }
                EnergyWorldSettings settings = EnergyWorldSettings.get(player.m_284548_());
                // The infinite-energy flag changes only while the energy system is on; with the
                // system off the request is ignored, yet the broadcast below still runs and pushes
                // the unchanged value back to clients.
                if (settings.isEnergySystemEnabled()) {
                    settings.setInfiniteEnergy(pkt.enabled());
                }
                for (ServerPlayer p : player.m_20194_().m_6846_().m_11314_()) {
                    Services.NETWORK.sendToPlayer(p, com.quavemex.command.FabulousFurnishedCommands.sync(p));
                }
            });
            ctx.get().setPacketHandled(true);
        });

        // Three booleans in fixed order (canConfigureEnergy, energySystemEnabled, infiniteEnergy);
        // the decoder passes them positionally to the constructor, so both sides must keep this
        // order.
        registerS2C(ConfigPackets.SyncWorldSettingsPayload.class, (pkt, buf) -> {
            buf.writeBoolean(pkt.canConfigureEnergy());
            buf.writeBoolean(pkt.energySystemEnabled());
            buf.writeBoolean(pkt.infiniteEnergy());
        }, buf -> new ConfigPackets.SyncWorldSettingsPayload(buf.readBoolean(), buf.readBoolean(), buf.readBoolean()), (pkt, ctx) -> {
            // DistExecutor runs the cache update only on the client distribution, so
            // WorldSettingsCache is never touched on a dedicated server.
            ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> 
                WorldSettingsCache.update(pkt.canConfigureEnergy(), pkt.energySystemEnabled(), pkt.infiniteEnergy())
            ));
            ctx.get().setPacketHandled(true);
        });

        registerC2S(CarpentryPackets.PlaceCarpentryRecipePayload.class, (pkt, buf) -> buf.m_130085_(pkt.recipeId()), buf -> new CarpentryPackets.PlaceCarpentryRecipePayload(buf.m_130281_()), (pkt, ctx) -> {
            ctx.get().enqueueWork(() -> {
                net.minecraft.server.level.ServerPlayer player = ctx.get().getSender();
                if (player == null) return;
                // Nothing happens unless the sender's f_36096_ is a CarpentryTableMenu and the id
                // resolves to a CarpentryTableRecipe.
                if (player.f_36096_ instanceof CarpentryTableMenu menu) {
                    java.util.Optional<? extends net.minecraft.world.item.crafting.Recipe<?>> recipeOpt = player.f_8924_.m_129894_().m_44043_(pkt.recipeId());
                    if (recipeOpt.isPresent() && recipeOpt.get() instanceof CarpentryTableRecipe recipe) {
                        // Return the current grid contents to the player before placing the recipe
                        for (int s = 0; s < 9; s++) {
                            // Each slot that fails the m_41619_ check is offered to the inventory
                            // through m_150079_; whatever that call leaves in the stack goes to
                            // m_36176_, and then the slot is set empty.
                            ItemStack item = menu.getCraftSlots().m_8020_(s);
                            if (!item.m_41619_()) {
                                player.m_150109_().m_150079_(item);
                                if (!item.m_41619_()) {
                                    player.m_36176_(item, false);
                                }
                                menu.getCraftSlots().m_6836_(s, ItemStack.f_41583_);
                            }
                        }
                        // The grid is 3 wide, so recipe cells are remapped: recipeIndex walks the
                        // w-by-h ingredient list, while gridIndex uses a stride of 3. For a 2x2
                        // recipe, the cell at row 1, col 1 is ingredient 3 and lands in grid slot
                        // 4. The loops rely on w and h being at most 3 and on the list holding w*h
                        // entries.
                        int w = recipe.getWidth();
                        int h = recipe.getHeight();
                        net.minecraft.core.NonNullList<net.minecraft.world.item.crafting.Ingredient> ingredients = recipe.m_7527_();
                        for (int row = 0; row < h; row++) {
                            for (int col = 0; col < w; col++) {
                                int recipeIndex = row * w + col;
                                int gridIndex = row * 3 + col;
                                net.minecraft.world.item.crafting.Ingredient ing = ingredients.get(recipeIndex);
                                // Cells whose ingredient passes m_43947_ are skipped and stay
                                // empty.
                                if (!ing.m_43947_()) {
                                    // Scans the inventory slots from 0 and takes from the first
                                    // stack the ingredient accepts; if no stack matches, the cell
                                    // stays empty and placement moves on to the next cell.
                                    for (int s = 0; s < player.m_150109_().m_6643_(); s++) {
                                        ItemStack invStack = player.m_150109_().m_8020_(s);
                                        if (!invStack.m_41619_() && ing.test(invStack)) {
                                            // The grid receives a copy with m_41764_(1) applied,
                                            // and the source inventory stack is reduced through
                                            // m_41774_(1).
                                            ItemStack craftItem = invStack.m_41777_();
                                            craftItem.m_41764_(1);
                                            menu.getCraftSlots().m_6836_(gridIndex, craftItem);
                                            invStack.m_41774_(1);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Once every cell has been processed, the refilled grid is passed to the
                        // menu's m_6199_ a single time.
                        menu.m_6199_(menu.getCraftSlots());
                    }
                }
            });
            ctx.get().setPacketHandled(true);
        });

        registerC2S(CarpentryPackets.RequestCarpentryPrefsPayload.class, (p, b) -> {}, b -> new CarpentryPackets.RequestCarpentryPrefsPayload(), (pkt, ctx) -> {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player == null) return;
                // Preferences are looked up per player, keyed by m_20148_, in the
                // CarpentryPlayerData obtained from the sender's m_284548_, and are sent straight
                // back to that player.
                CarpentryPlayerData data = CarpentryPlayerData.get(player.m_284548_());
                CarpentryPlayerData.PlayerPrefs prefs = data.getPlayerPrefs(player.m_20148_());
                Services.NETWORK.sendToPlayer(player, new CarpentryPackets.SyncCarpentryPrefsPayload(prefs.drawerOpen, prefs.craftableOnly));
            });
            ctx.get().setPacketHandled(true);
        });

        registerC2S(CarpentryPackets.UpdateCarpentryPrefsPayload.class, (pkt, buf) -> {
            buf.writeBoolean(pkt.drawerOpen());
            buf.writeBoolean(pkt.craftableOnly());
        }, buf -> new CarpentryPackets.UpdateCarpentryPrefsPayload(buf.readBoolean(), buf.readBoolean()), (pkt, ctx) -> {
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                if (player == null) return;
                CarpentryPlayerData data = CarpentryPlayerData.get(player.m_284548_());
                // Stores the two flags under the sender's m_20148_ and sends nothing back.
                data.setPlayerPrefs(player.m_20148_(), pkt.drawerOpen(), pkt.craftableOnly());
            });
            ctx.get().setPacketHandled(true);
        });

        registerS2C(CarpentryPackets.SyncCarpentryPrefsPayload.class, (pkt, buf) -> {
            buf.writeBoolean(pkt.drawerOpen());
            buf.writeBoolean(pkt.craftableOnly());
        }, buf -> new CarpentryPackets.SyncCarpentryPrefsPayload(buf.readBoolean(), buf.readBoolean()), (pkt, ctx) -> {
            // On the client, the prefs reach the table screen only if it is the screen held in
            // f_91080_; otherwise the packet has no effect.
            ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
                net.minecraft.client.gui.screens.Screen screenObj = mc.f_91080_;
                if (screenObj instanceof CarpentryTableScreen screen) {
                    screen.onDrawerPrefsSynced(pkt.drawerOpen(), pkt.craftableOnly());
                }
            }));
            ctx.get().setPacketHandled(true);
        });
    }

    /**
     * Requires both that the m_46749_ check on pos passes and that m_20238_ to Vec3.m_82512_(pos)
     * is at most 64.0; the && short-circuits, so the second check is skipped when the first fails.
     */
    private static boolean isWithinReach(ServerPlayer player, net.minecraft.core.BlockPos pos) {
        return player.m_284548_().m_46749_(pos)
            && player.m_20238_(net.minecraft.world.phys.Vec3.m_82512_(pos)) <= 64.0D;
    }

    /**
     * Registers a packet that is accepted only when travelling from client to server, using the
     * next ID from the counter.
     */
    private static <T> void registerC2S(Class<T> clazz, java.util.function.BiConsumer<T, FriendlyByteBuf> encoder, java.util.function.Function<FriendlyByteBuf, T> decoder, java.util.function.BiConsumer<T, java.util.function.Supplier<NetworkEvent.Context>> handler) {
        CHANNEL.registerMessage(nextId++, clazz, encoder, decoder, handler, java.util.Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    /**
     * Registers a packet that is accepted only when travelling from server to client, using the
     * next ID from the same shared counter.
     */
    private static <T> void registerS2C(Class<T> clazz, java.util.function.BiConsumer<T, FriendlyByteBuf> encoder, java.util.function.Function<FriendlyByteBuf, T> decoder, java.util.function.BiConsumer<T, java.util.function.Supplier<NetworkEvent.Context>> handler) {
        CHANNEL.registerMessage(nextId++, clazz, encoder, decoder, handler, java.util.Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    public static void sendToServer(Object packet) {
        CHANNEL.sendToServer(packet);
    }

    /**
     * Targets exactly one player through PacketDistributor.PLAYER; the supplier captures the given
     * player.
     */
    public static void sendToPlayer(net.minecraft.server.level.ServerPlayer player, Object packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
