package net.minecraft;

/**
 * Stand-in for Minecraft's BlockSoundGroup, written from the mod's callers: a volume, a pitch and
 * the five sounds of a kind of block, named block.KIND.break/step/place/hit/fall as in the game.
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
    private final class_3414 breakSound;
    private final class_3414 stepSound;
    private final class_3414 placeSound;
    private final class_3414 hitSound;
    private final class_3414 fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound,
                      class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static class_2498 of(String kind) {
        String p = "block." + kind + ".";
        return new class_2498(1.0F, 1.0F, class_3417.of(p + "break"), class_3417.of(p + "step"),
                class_3417.of(p + "place"), class_3417.of(p + "hit"), class_3417.of(p + "fall"));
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
