package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.class_289;
import net.minecraft.class_5944;
import net.minecraft.class_8251;
import org.joml.Matrix4f;

/**
 * Stand-in for Blaze3D's RenderSystem, written from the mod's callers. No GL call can run headless:
 * it only keeps the render state it is given (matrices, shader colour, blend, depth, viewport...).
 */
public final class RenderSystem {
    private static final Matrix4f projectionMatrix = new Matrix4f();
    private static final Matrix4f modelViewMatrix = new Matrix4f();
    private static final float[] shaderColor = {1f, 1f, 1f, 1f};
    private static final float[] clearColor = new float[4];
    private static final int[] shaderTextures = new int[12];
    private static final int[] viewport = new int[4];
    private static final class_289 TESSELATOR = new class_289();
    public static class_8251 vertexSorting;
    public static Supplier<class_5944> shader;
    public static boolean blend;
    public static boolean depthTest;
    public static boolean depthMask = true;
    public static double clearDepth = 1.0;
    public static GlStateManager.class_4535 blendSrc = GlStateManager.class_4535.ONE;
    public static GlStateManager.class_4534 blendDst = GlStateManager.class_4534.ZERO;
    /** The mask of the last clear asked for. */
    public static int lastClearMask;

    private RenderSystem() {
    }

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    public static void setProjectionMatrix(Matrix4f matrix, class_8251 sorting) {
        projectionMatrix.set(matrix);
        vertexSorting = sorting;
    }

    /** The live model-view matrix (callers may set or reset it in place). */
    public static Matrix4f getModelViewMatrix() {
        return modelViewMatrix;
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static void setShader(Supplier<class_5944> program) {
        shader = program;
    }

    public static void setShaderTexture(int unit, int texture) {
        shaderTextures[unit] = texture;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void blendFunc(GlStateManager.class_4535 src, GlStateManager.class_4534 dst) {
        blendSrc = src;
        blendDst = dst;
    }

    public static void defaultBlendFunc() {
        blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void depthMask(boolean mask) {
        depthMask = mask;
    }

    public static void clearColor(float r, float g, float b, float a) {
        clearColor[0] = r;
        clearColor[1] = g;
        clearColor[2] = b;
        clearColor[3] = a;
    }

    public static void clearDepth(double depth) {
        clearDepth = depth;
    }

    public static void clear(int mask, boolean checkError) {
        lastClearMask = mask;
    }

    public static void viewport(int x, int y, int width, int height) {
        viewport[0] = x;
        viewport[1] = y;
        viewport[2] = width;
        viewport[3] = height;
    }

    public static class_289 renderThreadTesselator() {
        return TESSELATOR;
    }
}
