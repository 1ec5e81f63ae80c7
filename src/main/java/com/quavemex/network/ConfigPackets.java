/*
 * Declares four payload types for world settings: an empty request, two single-boolean updates and
 * a three-boolean sync. Each record's STREAM_CODEC writes its booleans to a class_2540 buffer one
 * call at a time and reads them back with readBoolean in the same sequence. Each record's
 * method_56479 links it to its matching type constant. All identifiers share the
 * "fabulous-furnished" namespace and differ only in path, so the path is what distinguishes one
 * payload from another.
 */
package com.quavemex.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Is final and holds only constants and nested records, so it serves purely as a grouping.
 */
public final class ConfigPackets {
    
    public static final class_8710.class_9154<RequestWorldSettingsPayload> REQUEST_WORLD_SETTINGS_TYPE = 
            new class_8710.class_9154<>(class_2960.method_60655("fabulous-furnished", "request_world_settings"));
    
    public static final class_8710.class_9154<UpdateEnergySystemPayload> UPDATE_ENERGY_SYSTEM_TYPE = 
            new class_8710.class_9154<>(class_2960.method_60655("fabulous-furnished", "update_energy_system"));
    
    public static final class_8710.class_9154<UpdateInfiniteEnergyPayload> UPDATE_INFINITE_ENERGY_TYPE = 
            new class_8710.class_9154<>(class_2960.method_60655("fabulous-furnished", "update_infinite_energy"));
    
    public static final class_8710.class_9154<SyncWorldSettingsPayload> SYNC_WORLD_SETTINGS_TYPE = 
            new class_8710.class_9154<>(class_2960.method_60655("fabulous-furnished", "sync_world_settings"));
    
    public record RequestWorldSettingsPayload() implements class_8710 {
        /**
         * Writes no bytes, and the decoder ignores the buffer and returns a new empty record.
         */
        public static final class_9139<class_2540, RequestWorldSettingsPayload> STREAM_CODEC = class_9139.method_56437(
                (buffer, payload) -> {},
                buffer -> new RequestWorldSettingsPayload()
        );
        
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return REQUEST_WORLD_SETTINGS_TYPE;
        }
    }
    
    public record UpdateEnergySystemPayload(boolean enabled) implements class_8710 {
        /**
         * Sends one boolean: the encoder writes payload.enabled and the decoder reads it straight
         * back into the record.
         */
        public static final class_9139<class_2540, UpdateEnergySystemPayload> STREAM_CODEC = class_9139.method_56437(
                (buffer, payload) -> buffer.method_52964(payload.enabled),
                buffer -> new UpdateEnergySystemPayload(buffer.readBoolean())
        );
        
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return UPDATE_ENERGY_SYSTEM_TYPE;
        }
    }
    
    public record UpdateInfiniteEnergyPayload(boolean enabled) implements class_8710 {
        /**
         * Has exactly the same wire layout as UpdateEnergySystemPayload; only the type returned
         * from method_56479 differs, so mixing up the two constants would misroute the flag.
         */
        public static final class_9139<class_2540, UpdateInfiniteEnergyPayload> STREAM_CODEC = class_9139.method_56437(
                (buffer, payload) -> buffer.method_52964(payload.enabled),
                buffer -> new UpdateInfiniteEnergyPayload(buffer.readBoolean())
        );
        
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return UPDATE_INFINITE_ENERGY_TYPE;
        }
    }
    
    public record SyncWorldSettingsPayload(boolean canConfigureEnergy, boolean energySystemEnabled, boolean infiniteEnergy) implements class_8710 {
        public static final class_9139<class_2540, SyncWorldSettingsPayload> STREAM_CODEC = class_9139.method_56437(
                (buffer, payload) -> {
                    // Writes in the order canConfigureEnergy, energySystemEnabled, infiniteEnergy,
                    // and the decoder's three reads run left to right into the constructor in that
                    // same order. For example, writing true, false, true decodes as
                    // canConfigureEnergy=true, energySystemEnabled=false and infiniteEnergy=true.
                    // Reordering either side would scramble the flags without any error.
                    buffer.method_52964(payload.canConfigureEnergy);
                    buffer.method_52964(payload.energySystemEnabled);
                    buffer.method_52964(payload.infiniteEnergy);
                },
                buffer -> new SyncWorldSettingsPayload(
                        buffer.readBoolean(),
                        buffer.readBoolean(),
                        buffer.readBoolean()
                )
        );
        
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return SYNC_WORLD_SETTINGS_TYPE;
        }
    }
}
