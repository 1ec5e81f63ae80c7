/*
 * Defines four network payloads for carpentry. Each one is a record with a stream codec and a type
 * identifier in the "fabulous-furnished" namespace. A codec's encoder writes the record's fields
 * to a class_2540 buffer, and its decoder reads them back in the same order, so writer and reader
 * must stay matched. Each record's method_56479 returns the type constant declared at the top,
 * which is what ties a payload instance to its identifier. The request payload carries no data,
 * while the sync and update payloads carry the same two booleans.
 */
package com.quavemex.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Packet payloads for carpentry recipe placement and preference synchronization.
 */
public class CarpentryPackets {

    public static final class_8710.class_9154<PlaceCarpentryRecipePayload> PLACE_RECIPE_TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("fabulous-furnished", "place_carpentry_recipe")
    );

    public static final class_8710.class_9154<RequestCarpentryPrefsPayload> REQUEST_PREFS_TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("fabulous-furnished", "request_carpentry_prefs")
    );

    public static final class_8710.class_9154<SyncCarpentryPrefsPayload> SYNC_PREFS_TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("fabulous-furnished", "sync_carpentry_prefs")
    );

    public static final class_8710.class_9154<UpdateCarpentryPrefsPayload> UPDATE_PREFS_TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("fabulous-furnished", "update_carpentry_prefs")
    );

    /**
     * Carries a single recipe identifier, written with method_10812 and rebuilt with method_10810.
     */
    public record PlaceCarpentryRecipePayload(class_2960 recipeId) implements class_8710 {
        public static final class_9139<class_2540, PlaceCarpentryRecipePayload> STREAM_CODEC = class_9139.method_56437(
                (buf, payload) -> buf.method_10812(payload.recipeId),
                buf -> new PlaceCarpentryRecipePayload(buf.method_10810())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return PLACE_RECIPE_TYPE;
        }
    }

    public record RequestCarpentryPrefsPayload() implements class_8710 {
        /**
         * Writes no bytes, so the payload is nothing but its type, and decoding always yields a
         * fresh empty record.
         */
        public static final class_9139<class_2540, RequestCarpentryPrefsPayload> STREAM_CODEC = class_9139.method_56437(
                (buf, payload) -> {},
                buf -> new RequestCarpentryPrefsPayload()
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return REQUEST_PREFS_TYPE;
        }
    }

    public record SyncCarpentryPrefsPayload(boolean drawerOpen, boolean craftableOnly) implements class_8710 {
        /**
         * Writes drawerOpen and then craftableOnly. Java evaluates the decoder's two readBoolean
         * calls left to right as constructor arguments, so the first read becomes drawerOpen.
         * Reordering either side would silently swap the two flags.
         */
        public static final class_9139<class_2540, SyncCarpentryPrefsPayload> STREAM_CODEC = class_9139.method_56437(
                (buf, payload) -> {
                    buf.method_52964(payload.drawerOpen);
                    buf.method_52964(payload.craftableOnly);
                },
                buf -> new SyncCarpentryPrefsPayload(buf.readBoolean(), buf.readBoolean())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return SYNC_PREFS_TYPE;
        }
    }

    public record UpdateCarpentryPrefsPayload(boolean drawerOpen, boolean craftableOnly) implements class_8710 {
        /**
         * Has the same two-boolean wire layout as SyncCarpentryPrefsPayload, but is bound to
         * UPDATE_PREFS_TYPE, so only the identifier tells the two apart.
         */
        public static final class_9139<class_2540, UpdateCarpentryPrefsPayload> STREAM_CODEC = class_9139.method_56437(
                (buf, payload) -> {
                    buf.method_52964(payload.drawerOpen);
                    buf.method_52964(payload.craftableOnly);
                },
                buf -> new UpdateCarpentryPrefsPayload(buf.readBoolean(), buf.readBoolean())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return UPDATE_PREFS_TYPE;
        }
    }
}
