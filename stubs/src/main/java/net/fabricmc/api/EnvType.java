package net.fabricmc.api;

/** Stand-in for Fabric Loader's EnvType, written from the mod's callers. */
public enum EnvType {
    CLIENT
}
