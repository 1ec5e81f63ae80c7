/*
 * Gives a particle a sprite and a size of 0.1 to 0.2, then draws it as a square facing the camera,
 * with the position and angle interpolated by tickDelta and taken relative to the camera. Each of
 * the four corners gets the sprite's UV corner, the particle's colour and its light.
 */
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Stand-in for Minecraft's SpriteBillboardParticle (with BillboardParticle's size and quad), written from the mod's callers. */
public abstract class class_4003 extends class_703 {
    protected class_1058 field_17886; // sprite
    protected float field_17867; // scale

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
        this.field_17867 = 0.1f * (field_3840.method_43057() * 0.5f + 0.5f) * 2.0f;
    }

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.field_17867 = 0.1f * (field_3840.method_43057() * 0.5f + 0.5f) * 2.0f;
    }

    /** setSprite */
    protected void method_18141(class_1058 sprite) {
        this.field_17886 = sprite;
    }

    /** setSprite: a random sprite of the provider. */
    public void method_18140(class_4002 spriteProvider) {
        method_18141(spriteProvider.method_18139(field_3840));
    }

    /** getSize */
    public float method_18132(float tickDelta) {
        return field_17867;
    }

    /** getMinU */
    protected float method_18133() {
        return field_17886.method_4594();
    }

    /** getMaxU */
    protected float method_18134() {
        return field_17886.method_4577();
    }

    /** getMinV */
    protected float method_18135() {
        return field_17886.method_4593();
    }

    /** getMaxV */
    protected float method_18136() {
        return field_17886.method_4575();
    }

    /** buildGeometry: a square of the particle's size facing the camera, turned by the particle's angle. */
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        Quaternionf rotation = new Quaternionf(camera.method_23767());
        if (field_3839 != 0.0f) {
            rotation.rotateZ(field_3857 + (field_3839 - field_3857) * tickDelta);
        }
        class_243 cam = camera.method_19326();
        float x = (float) (field_3858 + (field_3874 - field_3858) * tickDelta - cam.field_1352);
        float y = (float) (field_3838 + (field_3854 - field_3838) * tickDelta - cam.field_1351);
        float z = (float) (field_3856 + (field_3871 - field_3856) * tickDelta - cam.field_1350);
        float size = method_18132(tickDelta);
        int light = method_3068(tickDelta);
        vertex(vertexConsumer, rotation, x, y, z, 1, -1, size, method_18134(), method_18136(), light);
        vertex(vertexConsumer, rotation, x, y, z, 1, 1, size, method_18134(), method_18135(), light);
        vertex(vertexConsumer, rotation, x, y, z, -1, 1, size, method_18133(), method_18135(), light);
        vertex(vertexConsumer, rotation, x, y, z, -1, -1, size, method_18133(), method_18136(), light);
    }

    private void vertex(class_4588 consumer, Quaternionf rotation, float x, float y, float z, float dx, float dy,
                        float size, float u, float v, int light) {
        Vector3f p = new Vector3f(dx, dy, 0.0f).rotate(rotation).mul(size).add(x, y, z);
        consumer.method_22912(p.x, p.y, p.z).method_22913(u, v).method_22915(field_3861, field_3842, field_3859, field_3841).method_60803(light);
    }
}
