package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for Minecraft's Camera, written from the mod's callers: a position and a rotation from yaw and pitch. */
public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);
    private final Quaternionf rotation = new Quaternionf();

    /** update: puts the camera at a position looking along yaw/pitch (degrees). */
    public void set(class_243 pos, float yaw, float pitch) {
        this.pos = pos;
        rotation.rotationYXZ((float) Math.PI - yaw * (float) (Math.PI / 180.0), -pitch * (float) (Math.PI / 180.0), 0f);
    }

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }

    /** getRotation */
    public Quaternionf method_23767() {
        return rotation;
    }
}
