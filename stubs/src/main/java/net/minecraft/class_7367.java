package net.minecraft;

import java.io.IOException;

/** Stand-in for Minecraft's InputSupplier (opens a resource each time it is asked), written from the mod's callers. */
@FunctionalInterface
public interface class_7367<T> {
    T get() throws IOException;
}
