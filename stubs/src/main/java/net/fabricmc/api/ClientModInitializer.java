package net.fabricmc.api;

/** Stand-in for Fabric Loader's ClientModInitializer (the `client` entry point), written from the mod's callers. */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
