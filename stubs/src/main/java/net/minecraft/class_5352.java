package net.minecraft;

/** Stand-in for Minecraft's ResourcePackSource (where a pack comes from), written from the mod's callers. */
public interface class_5352 {
    /** BUILTIN */
    class_5352 field_25348 = () -> "builtin";

    /** The source's name (vanilla decorates pack names with it). */
    String name();
}
