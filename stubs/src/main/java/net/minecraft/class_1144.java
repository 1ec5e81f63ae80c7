package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's SoundManager, written from the mod's callers: keeps the sounds played. */
public class class_1144 {
    public final List<class_1109> played = new ArrayList<>();

    /** play */
    public void method_4873(class_1109 sound) {
        played.add(sound);
    }
}
