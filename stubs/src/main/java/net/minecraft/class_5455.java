package net.minecraft;

/**
 * Stand-in for Minecraft's DynamicRegistryManager: the stand-in's registries are the static ones of
 * class_7923, so this only stands where the game passes its registry lookup around.
 */
public interface class_5455 extends class_7225.class_7874 {
    /** DynamicRegistryManager.EMPTY. */
    class_5455 field_26733 = new class_5455() {
    };
}
