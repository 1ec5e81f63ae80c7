package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's RegistryWrapper, written from the mod's callers. */
public interface class_7225<T> {

    /** getOptional(key): the entry under that key (RegistryEntryLookup). */
    Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key);

    /** Stand-in for RegistryWrapper.WrapperLookup: passed through to NBT/recipe calls. */
    public interface class_7874 {
    }
}
