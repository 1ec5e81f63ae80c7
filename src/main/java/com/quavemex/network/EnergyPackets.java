/*
 * Defines two energy payloads whose contents are class_2338 values: one for a generator toggle and
 * a pair for a disconnect. Each STREAM_CODEC writes its values with method_10807 and reads them
 * back with method_10811 in the same order. Each record's method_56479 returns its matching type
 * constant under the "fabulous-furnished" namespace.
 */
package com.quavemex.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Packet payloads for energy-related communication.
 */
public class EnergyPackets {

    public static final class_8710.class_9154<ToggleGeneratorPayload> TOGGLE_GENERATOR_TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("fabulous-furnished", "toggle_generator"));
    public static final class_8710.class_9154<DisconnectPayload> DISCONNECT_TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("fabulous-furnished", "disconnect"));

    public record ToggleGeneratorPayload(class_2338 pos) implements class_8710 {
        public static final class_9139<class_2540, ToggleGeneratorPayload> STREAM_CODEC =
                class_9139.method_56437(
                        (buf, payload) -> buf.method_10807(payload.pos),
                        buf -> new ToggleGeneratorPayload(buf.method_10811())
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TOGGLE_GENERATOR_TYPE;
        }
    }

    public record DisconnectPayload(class_2338 generatorPos, class_2338 targetPos) implements class_8710 {
        public static final class_9139<class_2540, DisconnectPayload> STREAM_CODEC =
                class_9139.method_56437(
                        (buf, payload) -> {
                            // Writes generatorPos first so that it is also read first. Because the
                            // decoder's two method_10811 calls are evaluated left to right, the
                            // pair keeps its order across the wire.
                            buf.method_10807(payload.generatorPos);
                            buf.method_10807(payload.targetPos);
                        },
                        buf -> new DisconnectPayload(buf.method_10811(), buf.method_10811())
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return DISCONNECT_TYPE;
        }
    }
}
