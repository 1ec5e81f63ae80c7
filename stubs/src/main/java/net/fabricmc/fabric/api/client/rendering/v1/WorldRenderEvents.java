package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

/** Stand-in for Fabric API's WorldRenderEvents, written from the mod's callers; LAST is fired by the stand-in client's world render. */
public final class WorldRenderEvents {
    public static final Event<Last> LAST = new Event<>(listeners -> context -> {
        for (Last listener : listeners) {
            listener.onLast(context);
        }
    });

    private WorldRenderEvents() {
    }

    @FunctionalInterface
    public interface Last {
        void onLast(WorldRenderContext context);
    }
}
