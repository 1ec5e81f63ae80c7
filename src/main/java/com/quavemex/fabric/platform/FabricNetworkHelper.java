/*
 * Sends custom payloads through Fabric's networking API, either from the client to the server or
 * from the server to one given player.
 */
package com.quavemex.fabric.platform;

import com.quavemex.platform.services.INetworkHelper;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * 网络助手的Fabric实现。
 */
public class FabricNetworkHelper implements INetworkHelper {

    @Override
    public void sendToServer(class_8710 payload) {
        ClientPlayNetworking.send(payload);
    }

    @Override
    public void sendToPlayer(class_3222 player, class_8710 payload) {
        // Only the given player's connection is targeted, and other players receive nothing.
        ServerPlayNetworking.send(player, payload);
    }

}
