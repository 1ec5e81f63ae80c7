package net.fabricmc.fabric.api.client.rendering.v1;

/** Stand-in for Fabric API's WorldRenderContext, written from the mod's callers (its listener does not read it). */
public interface WorldRenderContext {
}
