package net.fabricmc.fabric.api.networking.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's PayloadTypeRegistry: the stream codec of each payload type, per direction. */
public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();

    private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new LinkedHashMap<>();

    private PayloadTypeRegistry() {
    }

    /** Payloads the client sends to the server. */
    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    /** Payloads the server sends to the client. */
    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    /** register(id, codec): a payload type can be registered once per direction. */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id.comp_2242(), codec) != null) {
            throw new IllegalArgumentException("Payload type " + id + " is already registered");
        }
    }

    /** The codec registered for the payload's type; throws when there is none (as Fabric does on send). */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<? super B, T> codec(class_8710.class_9154<T> id) {
        class_9139<? super B, ? extends class_8710> codec = codecs.get(id.comp_2242());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered");
        }
        return (class_9139<? super B, T>) codec;
    }

    /** The registered type ids, in registration order. */
    public Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs() {
        return Collections.unmodifiableMap(codecs);
    }
}
