package net.minecraft;

/**
 * Stand-in for Minecraft's BlockSoundGroup, written from the mod's callers: a volume, a pitch and
 * the place sound of a kind of block, named block.KIND.place as in the game (the other sounds of
 * the group are not read).
 */
public class class_2498 {
    public static final class_2498 field_11547 = of("wood");
    public static final class_2498 field_11535 = of("grass");
    public static final class_2498 field_11544 = of("stone");
    public static final class_2498 field_11533 = of("metal");
    public static final class_2498 field_11543 = of("wool");
    public static final class_2498 field_29033 = of("deepslate");
    public static final class_2498 field_29034 = of("deepslate_bricks");

    private final float volume;
    private final float pitch;
    private final class_3414 placeSound;

    private class_2498(float volume, float pitch, class_3414 placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = placeSound;
    }

    private static class_2498 of(String kind) {
        return new class_2498(1.0F, 1.0F, class_3417.of("block." + kind + ".place"));
    }

    /** getVolume */
    public float method_10597() {
        return volume;
    }

    /** getPitch */
    public float method_10599() {
        return pitch;
    }

    /** getPlaceSound */
    public class_3414 method_10598() {
        return placeSound;
    }
}
