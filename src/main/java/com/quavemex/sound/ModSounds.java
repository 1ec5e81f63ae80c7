/*
 * Registers the mod's six gnome sound events through the platform registry and exposes each as a
 * Supplier in a static field. initialize must run before any field is read, since every field is
 * null until then.
 */
package com.quavemex.sound;

import com.quavemex.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

public final class ModSounds {
    public static Supplier<class_3414> GNOME_WOO;
    public static Supplier<class_3414> GNOME_SONG;
    public static Supplier<class_3414> GNOME_LAUGH;
    public static Supplier<class_3414> GNOME_DEATH;
    public static Supplier<class_3414> GNOME_ANGRY;
    public static Supplier<class_3414> GNOME_WOO_SONG;

    private ModSounds() {
    }

    public static void initialize() {
        GNOME_WOO = register("gnome_woo");
        GNOME_SONG = register("gnome_song");
        GNOME_LAUGH = register("gnome_laugh");
        GNOME_DEATH = register("gnome_death");
        GNOME_ANGRY = register("gnome_angry");
        GNOME_WOO_SONG = register("gnome_woo_song");
    }

    private static Supplier<class_3414> register(String path) {
        class_2960 id = class_2960.method_60655("fabulous-furnished", path);
        // The event is built lazily inside the supplier. The registry receives the bare path,
        // while the event's id carries the fabulous-furnished namespace.
        return Services.REGISTRY.registerSoundEvent(path, () -> class_3414.method_47908(id));
    }
}
