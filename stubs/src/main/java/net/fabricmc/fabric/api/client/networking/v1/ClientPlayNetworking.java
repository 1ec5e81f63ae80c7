package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import standin.Loopback;

/**
 * Stand-in for Fabric API's ClientPlayNetworking: the client's payload receivers, and sending to
 * the server through the stand-in's loopback connection (the payload travels encoded and decoded).
 */
public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new LinkedHashMap<>();

    private ClientPlayNetworking() {
    }

    /** Registers the receiver of a payload type; false if one is already registered. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /** The receivers by payload type id, in registration order. */
    public static Map<class_2960, PlayPayloadHandler<?>> receivers() {
        return Collections.unmodifiableMap(RECEIVERS);
    }

    /** Sends the payload to the server as the connected player. */
    public static void send(class_8710 payload) {
        Loopback.deliverToServer(Loopback.transfer(PayloadTypeRegistry.playC2S(), payload));
    }

    /** Called on the client with what the server sent. */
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
        class_310 client();
    }
}
