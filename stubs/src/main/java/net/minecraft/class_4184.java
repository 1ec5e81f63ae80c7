package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for Minecraft's Camera, written from the mod's callers: the stand-in client's camera never moves (at the origin, unturned). */
public class class_4184 {
    private final class_243 pos = new class_243(0, 0, 0);
    private final Quaternionf rotation = new Quaternionf();

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }

    /** getRotation */
    public Quaternionf method_23767() {
        return rotation;
    }
}
