package net.minecraft;

/** Stand-in for Minecraft's SoundManager, written from the mod's callers: headless no sound plays. */
public class class_1144 {
    /** play */
    public void method_4873(class_1109 sound) {
    }
}
