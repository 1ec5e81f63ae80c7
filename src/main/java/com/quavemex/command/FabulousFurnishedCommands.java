/*
 * Registers an operator-only "ff energy infinite <enabled>" command that stores the flag in the
 * world settings of the command source's level. The handler then builds one payload per online
 * player through sync and sends it, so each client gets its own copy. sync reads settings from the
 * player's own world and adds whether that player has permission level 2. The handler must write
 * the new value before it sends, so the payloads carry it.
 */
package com.quavemex.command;

import com.quavemex.data.EnergyWorldSettings;
import com.quavemex.network.ConfigPackets;
import com.quavemex.platform.Services;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Server-authoritative commands for FF-owned gameplay settings.
 *
 * <p>Each command updates the server-side {@link EnergyWorldSettings} for the
 * command source's world and then sends a {@link ConfigPackets.SyncWorldSettingsPayload}
 * to every connected player.
 */
public final class FabulousFurnishedCommands {

    public static void register(
            CommandDispatcher<class_2168> dispatcher,
            class_7157 context, class_2170.class_5364 selection
    ) {
        // The requires check on the root literal hides the whole ff tree from sources below
        // permission level 2.
        dispatcher.register(
                class_2170.method_9247("ff")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("energy")
                                .then(class_2170.method_9247("infinite")
                                        .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                                .executes(context1 -> {
                                                    boolean enabled = BoolArgumentType.getBool(context1, "enabled");
                                                    class_3218 level = context1.getSource().method_9225();
                                                    EnergyWorldSettings settings = EnergyWorldSettings.get(level);
                                                    // This runs before the send loop, so sync reads the
                                                    // new value for players in this level.
                                                    settings.setInfiniteEnergy(enabled);
                                                    // Push authoritative state to every client.
                                                    for (class_3222 player : context1.getSource().method_9211()
                                                            .method_3760().method_14571()) {
                                                        // A player in a different world gets that world's
                                                        // own flag, because sync looks up settings by the
                                                        // player's level and not by the command's level.
                                                        Services.NETWORK.sendToPlayer(player, sync(player));
                                                    }
                                                    // Passing true also relays the feedback to other
                                                    // operators, and returning 1 reports one success.
                                                    context1.getSource().method_9226(() -> class_2561.method_43469("message.fabulous-furnished.energy.infinite_updated", enabled), true);
                                                    return 1;
                                                })
                                        )
                                )
                        )
        );
    }

    public static ConfigPackets.SyncWorldSettingsPayload sync(class_3222 player) {
        // The permission flag is computed per player, so operators and non-operators receive
        // different payloads.
        EnergyWorldSettings settings = EnergyWorldSettings.get(player.method_51469());
        return new ConfigPackets.SyncWorldSettingsPayload(
                player.method_5687(2),
                settings.isEnergySystemEnabled(),
                settings.isInfiniteEnergy());
    }
}
