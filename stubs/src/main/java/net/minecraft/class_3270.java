package net.minecraft;

/** Stand-in for Minecraft's ResourceMetadataReader (a pack.mcmeta section reader), written from the mod's callers. */
public interface class_3270<T> {
    /** getKey: the section's name. */
    String method_14420();
}
