package net.minecraft;

/** Stand-in for Minecraft's SoundEvent, written from the mod's callers: a sound (its id is kept by the sound registry). */
public final class class_3414 {
    private class_3414() {
    }

    /** of(id). */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414();
    }
}
