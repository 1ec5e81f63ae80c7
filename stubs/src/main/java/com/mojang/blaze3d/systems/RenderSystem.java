package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.class_289;
import net.minecraft.class_5944;
import net.minecraft.class_8251;
import org.joml.Matrix4f;

/**
 * Stand-in for Blaze3D's RenderSystem, written from the mod's callers. No GL call can run headless:
 * it keeps the projection and model-view matrices (the mod reads them back) and the tesselator; the
 * other render state (shader, colour, blend, depth, viewport) is read by nothing, so it is not kept.
 */
public final class RenderSystem {
    private static final Matrix4f projectionMatrix = new Matrix4f();
    private static final Matrix4f modelViewMatrix = new Matrix4f();
    private static final class_289 TESSELATOR = new class_289();

    private RenderSystem() {
    }

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    public static void setProjectionMatrix(Matrix4f matrix, class_8251 sorting) {
        projectionMatrix.set(matrix);
    }

    /** The live model-view matrix (callers may set or reset it in place). */
    public static Matrix4f getModelViewMatrix() {
        return modelViewMatrix;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
    }

    public static void setShader(Supplier<class_5944> program) {
    }

    public static void setShaderTexture(int unit, int texture) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void blendFunc(GlStateManager.class_4535 src, GlStateManager.class_4534 dst) {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void depthMask(boolean mask) {
    }

    public static void clearColor(float r, float g, float b, float a) {
    }

    public static void clearDepth(double depth) {
    }

    public static void clear(int mask, boolean checkError) {
    }

    public static void viewport(int x, int y, int width, int height) {
    }

    public static class_289 renderThreadTesselator() {
        return TESSELATOR;
    }
}
