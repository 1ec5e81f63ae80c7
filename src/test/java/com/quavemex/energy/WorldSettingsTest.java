/*
 * Checks that the world's energy settings change only for callers at permission level 2, whether
 * through the /ff energy infinite command or through the config payloads a client sends, and that
 * each change is pushed back into the client-side WorldSettingsCache. It runs on the shared
 * Launcher server, player and overworld, so it first forces known settings and restores them, with
 * a fresh sync, in a finally block. The cache is cleared before an action whenever the test needs
 * to prove that this action itself delivered a sync.
 */
package com.quavemex.energy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.client.WorldSettingsCache;
import com.quavemex.data.EnergyWorldSettings;
import com.quavemex.network.ConfigPackets;
import com.quavemex.platform.Services;

import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The infinite-energy command and the world-settings payloads; the client's cache follows each sync. */
class WorldSettingsTest {
    @Test
    void commandAndPayloadsSetTheWorldSettingsAndSyncThem() {
        Launcher.start();
        MinecraftServer server = Launcher.server;
        class_3222 player = Launcher.player;
        EnergyWorldSettings settings = EnergyWorldSettings.get(Launcher.overworld);
        // Two command sources for the same player, at permission levels 0 and 2; the player's own
        // permissionLevel is set separately and decides how the payloads below are handled.
        class_2168 plain = new class_2168(server, Launcher.overworld, player, 0);
        class_2168 op = new class_2168(server, Launcher.overworld, player, 2);
        player.permissionLevel = 0;
        settings.setEnergySystemEnabled(true);
        settings.setInfiniteEnergy(false);
        try {
            // A level-0 source gets one command error and the setting stays off.
            server.method_3734().method_44252(plain, "/ff energy infinite true");
            assertFalse(settings.isInfiniteEnergy());
            assertEquals(1, plain.errors.size());

            WorldSettingsCache.clear();
            // From the level-2 source the command turns infinite energy on, replies with the
            // infinite_updated key carrying true as its only argument, and syncs the cache.
            server.method_3734().method_44252(op, "/ff energy infinite true");
            assertTrue(settings.isInfiniteEnergy());
            class_5250 feedback = (class_5250) op.feedback.get(0);
            assertEquals("message.fabulous-furnished.energy.infinite_updated", feedback.getKey());
            assertEquals(List.of(true), List.of(feedback.getArgs()));
            assertTrue(WorldSettingsCache.received() && WorldSettingsCache.infiniteEnergy());
            // The cache still reports no right to configure: it follows the player's
            // permissionLevel, still 0, not the level of the command source.
            assertFalse(WorldSettingsCache.canConfigureEnergy());

            // Without level 2 a payload changes nothing; the sender gets the settings back.
            Services.NETWORK.sendToServer(new ConfigPackets.UpdateEnergySystemPayload(false));
            assertTrue(settings.isEnergySystemEnabled());
            player.permissionLevel = 2;
            // At level 2 the same payload does switch the energy system off.
            Services.NETWORK.sendToServer(new ConfigPackets.UpdateEnergySystemPayload(false));
            // The infinite flag stays while the energy system is off.
            Services.NETWORK.sendToServer(new ConfigPackets.UpdateInfiniteEnergyPayload(false));
            assertTrue(settings.isInfiniteEnergy() && !settings.isEnergySystemEnabled());
            // The reply to these payloads refreshes the cache with the player's new right to
            // configure and the disabled system.
            assertTrue(WorldSettingsCache.canConfigureEnergy() && !WorldSettingsCache.energySystemEnabled());

            settings.setEnergySystemEnabled(true);
            WorldSettingsCache.clear();
            // A request payload on its own refills the cleared cache with the current server
            // values.
            Services.NETWORK.sendToServer(new ConfigPackets.RequestWorldSettingsPayload());
            assertTrue(WorldSettingsCache.received() && WorldSettingsCache.energySystemEnabled() && WorldSettingsCache.infiniteEnergy());
        } finally {
            player.permissionLevel = 0;
            settings.setEnergySystemEnabled(true);
            settings.setInfiniteEnergy(false);
            // Resends the settings so the client cache ends up matching the restored server
            // values.
            Services.NETWORK.sendToServer(new ConfigPackets.RequestWorldSettingsPayload());
        }
    }
}
