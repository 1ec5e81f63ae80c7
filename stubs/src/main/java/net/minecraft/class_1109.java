package net.minecraft;

/** Stand-in for Minecraft's PositionedSoundInstance, written from the mod's callers: a sound to play. */
public class class_1109 {
    public final class_3414 sound;
    public final class_3419 category;
    public final float volume;
    public final float pitch;

    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch) {
        this.sound = sound;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
    }

    /** master: a UI sound at volume 0.25. */
    public static class_1109 method_4758(class_3414 sound, float pitch) {
        return method_4757(sound, pitch, 0.25F);
    }

    /** master: a UI sound. */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound, class_3419.field_15250, volume, pitch);
    }
}
