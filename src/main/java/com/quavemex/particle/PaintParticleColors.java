/*
 * Maps dye enum values to 0xRRGGBB tints and exposes them as 0..1 float channels for particle
 * colouring, plus a per-dye drip count. rgb is the single source; red, green and blue each call it
 * again and extract one byte.
 */
package com.quavemex.particle;

import net.minecraft.class_1767;

/**
 * 颜料颜色映射：将 Minecraft 染料枚举统一转换为粒子 tint 色。
 */
public final class PaintParticleColors {
    private PaintParticleColors() {
    }

    public static int dripCount(class_1767 color) {
        // field_7964 yields 15 drips; every other dye yields 7.
        return color == class_1767.field_7964 ? 15 : 7;
    }

    public static float red(class_1767 color) {
        // E.g. field_7946 maps to 0xF77815, so the red byte is 0xF7 = 247 and the result is
        // 247/255 ≈ 0.969.
        return ((rgb(color) >> 16) & 255) / 255.0F;
    }

    public static float green(class_1767 color) {
        return ((rgb(color) >> 8) & 255) / 255.0F;
    }

    public static float blue(class_1767 color) {
        return (rgb(color) & 255) / 255.0F;
    }

    /**
     * Always yields a value within 24 bits, because the default branch masks method_7787's result
     * to its low 24 bits; a null color throws NullPointerException at the switch.
     */
    public static int rgb(class_1767 color) {
        // 自定义颜料色；其余颜色回退到染料自身的纹理色
        return switch (color) {
            case field_7952 -> 0xEDEFF0;
            case field_7946 -> 0xF77815;
            case field_7958 -> 0xBF45B5;
            case field_7951 -> 0x3FBADF;
            case field_7947 -> 0xFDCC2A;
            case field_7961 -> 0x77C019;
            case field_7954 -> 0xF492AF;
            case field_7944 -> 0x404649;
            case field_7967 -> 0x919189;
            case field_7955 -> 0x168D94;
            case field_7945 -> 0x7B29AD;
            case field_7966 -> 0x36399F;
            case field_7957 -> 0x774B2B;
            case field_7942 -> 0x577119;
            case field_7964 -> 0xA22722;
            case field_7963 -> 0x212125;
            default -> color.method_7787() & 0xFFFFFF;
        };
    }
}
