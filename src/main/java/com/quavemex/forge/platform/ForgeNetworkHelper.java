/*
 * Sends packets to the server or to one server player by passing each packet unchanged to the
 * matching static method of ForgeNetworkHandler.
 */
package com.quavemex.forge.platform;

import com.quavemex.forge.network.ForgeNetworkHandler;
import com.quavemex.platform.services.INetworkHelper;

import net.minecraft.server.level.ServerPlayer;

public class ForgeNetworkHelper implements INetworkHelper {
    @Override
    public void sendToServer(Object packet) {
        ForgeNetworkHandler.sendToServer(packet);
    }

    @Override
    public void sendToPlayer(ServerPlayer player, Object packet) {
        ForgeNetworkHandler.sendToPlayer(player, packet);
    }
}
