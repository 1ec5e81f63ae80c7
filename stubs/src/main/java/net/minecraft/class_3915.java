package net.minecraft;

/** Stand-in for Minecraft's ScreenHandlerFactory, written from the mod's callers. */
@FunctionalInterface
public interface class_3915 {
    /** createMenu(syncId, playerInventory, player). */
    class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player);
}
