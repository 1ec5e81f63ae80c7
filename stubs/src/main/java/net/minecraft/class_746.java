package net.minecraft;

import standin.Loopback;

/** Stand-in for Minecraft's ClientPlayerEntity, written from the mod's callers. */
public class class_746 extends class_1657 {
    private final class_5819 random = class_5819.method_43047();

    public class_746(class_638 world) {
        super(world);
    }

    /** getRandom */
    public class_5819 method_59922() {
        return random;
    }

    /** playSound: heard by this player alone, at its position (players' sounds are in PLAYERS). */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        method_37908().method_8486(method_23317(), method_23318(), method_23321(), sound, class_3419.field_15248, volume, pitch, false);
    }

    /**
     * closeHandledScreen: when this is the connected client's player, the server player closes its
     * menu too (the game's close packet); then this player's menu is closed.
     */
    @Override
    public void method_7346() {
        if (Loopback.client != null && Loopback.client.field_1724 == this && Loopback.serverPlayer != null) {
            Loopback.serverPlayer.method_7346();
        }
        super.method_7346();
    }
}
