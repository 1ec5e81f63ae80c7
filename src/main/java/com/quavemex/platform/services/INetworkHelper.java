/*
 * Abstracts sending a packet either to the server or to one given player.
 */
package com.quavemex.platform.services;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

public interface INetworkHelper {
    void sendToServer(class_8710 packet);

    void sendToPlayer(class_3222 player, class_8710 packet);
}
