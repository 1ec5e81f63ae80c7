package net.minecraft;

/** Stand-in for Minecraft's SpriteIdentifier, written from the mod's callers: an atlas id and a texture id in it. */
public class class_4730 {
    private final class_2960 atlas;
    private final class_2960 texture;

    public class_4730(class_2960 atlas, class_2960 texture) {
        this.atlas = atlas;
        this.texture = texture;
    }
}
