package net.minecraft;

/** Stand-in for Minecraft's SpriteProvider, written from the mod's callers. */
public interface class_4002 {
    /** getSprite: the sprite for a moment of the particle's life. */
    class_1058 method_18138(int age, int maxAge);

    /** getSprite: a random one. */
    class_1058 method_18139(class_5819 random);
}
