package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's SpriteAtlasTexture, written from the mod's callers. Headless there are no
 * image files: every texture id asked for gets the next free cell of a 64x64 grid of equal sprites.
 */
public class class_1059 {
    /** BLOCK_ATLAS_TEXTURE */
    public static final class_2960 field_5275 = class_2960.method_60656("textures/atlas/blocks.png");
    /** PARTICLE_ATLAS_TEXTURE */
    public static final class_2960 field_17898 = class_2960.method_60656("textures/atlas/particles.png");
    private static final int CELLS = 64;

    private final Map<class_2960, class_1058> sprites = new LinkedHashMap<>();

    /** getSprite */
    public class_1058 method_4608(class_2960 textureId) {
        return sprites.computeIfAbsent(textureId, t -> {
            int index = sprites.size();
            float col = index % CELLS;
            float row = (index / CELLS) % CELLS;
            float cell = 1f / CELLS;
            return new class_1058(t, col * cell, (col + 1) * cell, row * cell, (row + 1) * cell);
        });
    }
}
