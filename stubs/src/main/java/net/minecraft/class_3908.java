package net.minecraft;

/** Stand-in for Minecraft's NamedScreenHandlerFactory, written from the mod's callers. */
public interface class_3908 extends class_3915 {
    /** getDisplayName: the menu's title. */
    class_2561 method_5476();
}
