package net.minecraft;

/** Stand-in for Minecraft's SpriteProvider, written from the mod's callers. */
public interface class_4002 {

    /** getSprite: a random one. */
    class_1058 method_18139(class_5819 random);
}
