package net.minecraft;

/** Stand-in for Minecraft's PositionedSoundInstance, written from the mod's callers: a UI sound to play (headless nothing plays it, so it keeps nothing). */
public class class_1109 {
    /** master: a UI sound at volume 0.25. */
    public static class_1109 method_4758(class_3414 sound, float pitch) {
        return new class_1109();
    }

    /** master: a UI sound. */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109();
    }
}
