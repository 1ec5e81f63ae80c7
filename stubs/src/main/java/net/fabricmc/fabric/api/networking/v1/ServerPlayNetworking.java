package net.fabricmc.fabric.api.networking.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;
import standin.Loopback;

/**
 * Stand-in for Fabric API's ServerPlayNetworking: the server's payload receivers, and sending to a
 * player through the stand-in's loopback connection (the payload travels encoded and decoded).
 */
public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new LinkedHashMap<>();

    private ServerPlayNetworking() {
    }

    /** Registers the receiver of a payload type; false if one is already registered. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /** The receivers by payload type id, in registration order. */
    public static Map<class_2960, PlayPayloadHandler<?>> receivers() {
        return Collections.unmodifiableMap(RECEIVERS);
    }

    /** Sends the payload to the player's client (dropped when no stand-in client is connected as that player). */
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = Loopback.transfer(PayloadTypeRegistry.playS2C(), payload);
        if (Loopback.isConnected(player)) {
            Loopback.deliverToClient(received);
        }
    }

    /** Called on the server with what a client sent. */
    public static <T extends class_8710> void receive(T payload, Context context) {
        @SuppressWarnings("unchecked")
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (handler != null) {
            handler.receive(payload, context);
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }
}
