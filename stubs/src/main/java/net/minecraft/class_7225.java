package net.minecraft;

/** Stand-in for Minecraft's RegistryWrapper, written from the mod's callers. */
public interface class_7225<T> {

    /** Stand-in for RegistryWrapper.WrapperLookup: passed through to NBT/recipe calls. */
    public interface class_7874 {
    }
}
