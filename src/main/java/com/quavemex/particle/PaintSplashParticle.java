/*
 * Animates a paint splash in one of two modes fixed at construction. One is a droplet pushed by an
 * age-dependent vertical force that dies on any contact; the other is a stationary flat blot drawn
 * as a horizontal two-sided quad. Both stay opaque and then fade linearly to zero over the last
 * part of their lifetime. Factory tints from a dye through PaintParticleColors; RgbFactory builds
 * a field_7952 particle and then overwrites its colour channels with a packed RGB.
 */
package com.quavemex.particle;

import net.minecraft.class_1767;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * 颜料水花粒子：用于落地飞溅，分立体与平铺两种形态。
 */
public class PaintSplashParticle extends class_4003 {
    /**
     * e^-1 ≈ 0.368: each tick keeps about 37% of the velocity, so sideways drift dies out within a
     * few ticks.
     */
    private static final double SPLASH_DRAG_PER_TICK = Math.exp(-1.0D);
    private final boolean flat;
    /**
     * Drawn once per particle; randomMotion * 60 is added to the upward push in method_3070, so
     * droplets rise by differing amounts.
     */
    private final double randomMotion;

    protected PaintSplashParticle(class_638 level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, class_4002 sprites, class_1767 color, boolean flat) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.flat = flat;
        this.randomMotion = this.field_3840.method_43058();
        this.field_3852 = xSpeed;
        this.field_3869 = ySpeed;
        this.field_3850 = zSpeed;
        // Flat blots last 70 ticks; droplets last 40 plus method_43048(11) ticks.
        this.field_3847 = flat ? 70 : 40 + this.field_3840.method_43048(11);
        this.field_3844 = 0.0F;
        // Set only for droplets, since flat blots never move in method_3070.
        this.field_3862 = !flat;
        this.field_17867 = 0.50F;
        this.field_3861 = PaintParticleColors.red(color);
        this.field_3842 = PaintParticleColors.green(color);
        this.field_3859 = PaintParticleColors.blue(color);
        this.field_3841 = 1.0F;
        this.method_18140(sprites);
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        // Alpha holds at 1 until progress passes fadeStart, then falls linearly to 0; e.g. a flat
        // blot at age 63 of 70 has progress 0.9 and alpha 1 - 0.14/0.24 ≈ 0.417.
        float progress = (float)this.field_3866 / (float)this.field_3847;
        float fadeStart = this.flat ? 0.76F : 0.72F;
        this.field_3841 = progress < fadeStart
                ? 1.0F
                : Math.max(0.0F, 1.0F - (progress - fadeStart) / (1.0F - fadeStart));

        // Flat blots skip movement entirely and only fade where they were spawned.
        if (!this.flat) {
            double ageSeconds = this.field_3866 / 20.0D;
            // Per-tick vertical push is (30 + randomMotion*60 - 480*ageSeconds)/400; with
            // randomMotion 0.5, age 1 gives (30+30-24)/400 = 0.09 upward, and from age 3 (72 > 60)
            // the push turns downward.
            this.field_3869 += (30.0D + this.randomMotion * 60.0D - ageSeconds * 480.0D) / 400.0D;
            double attemptedDx = this.field_3852;
            double attemptedDy = this.field_3869;
            double attemptedDz = this.field_3850;
            double beforeX = this.field_3874;
            double beforeY = this.field_3854;
            double beforeZ = this.field_3871;
            this.method_3069(attemptedDx, attemptedDy, attemptedDz);
            // 位移被方块截断即视为碰撞
            boolean collided = this.field_3845
                    || Math.abs(this.field_3874 - beforeX - attemptedDx) > 1.0E-5D
                    || Math.abs(this.field_3854 - beforeY - attemptedDy) > 1.0E-5D
                    || Math.abs(this.field_3871 - beforeZ - attemptedDz) > 1.0E-5D;
            // Unlike the drop, any truncated move ends a droplet at once, even on its first tick.
            if (collided) {
                this.method_3085();
                return;
            }
            // Drag follows the move, so this tick's step used the undamped velocity.
            this.field_3852 *= SPLASH_DRAG_PER_TICK;
            this.field_3869 *= SPLASH_DRAG_PER_TICK;
            this.field_3850 *= SPLASH_DRAG_PER_TICK;
        }
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float partialTick) {
        // Droplets use the inherited billboard rendering; only flat blots build their own quad.
        if (!this.flat) {
            super.method_3074(vertexConsumer, camera, partialTick);
            return;
        }

        class_243 cameraPos = camera.method_19326();
        // Position is interpolated between the previous and current tick and made camera-relative;
        // y gets an extra 0.002 so the quad sits just above the stored height.
        float px = (float)(this.field_3858 + (this.field_3874 - this.field_3858) * partialTick - cameraPos.field_1352);
        float py = (float)(this.field_3838 + (this.field_3854 - this.field_3838) * partialTick - cameraPos.field_1351) + 0.002F;
        float pz = (float)(this.field_3856 + (this.field_3871 - this.field_3856) * partialTick - cameraPos.field_1350);
        float s = this.method_18132(partialTick);
        // h is half of method_18132's size, so the quad spans s by s centred on the particle.
        float h = s * 0.5F;

        float u0 = this.method_18133();
        float u1 = this.method_18134();
        float v0 = this.method_18135();
        float v1 = this.method_18136();
        int lightColor = this.method_3068(partialTick);

        // Float tint and alpha are scaled to 0..255 and clamped before being packed into vertices.
        int red = Math.max(0, Math.min(255, (int)(this.field_3861 * 255.0F)));
        int green = Math.max(0, Math.min(255, (int)(this.field_3842 * 255.0F)));
        int blue = Math.max(0, Math.min(255, (int)(this.field_3859 * 255.0F)));
        int opacity = Math.max(0, Math.min(255, (int)(this.field_3841 * 255.0F)));

        // 水平贴地的四边形，正反两面各绘制一次
        vertexConsumer.method_22912(px - h, py, pz - h).method_22913(u0, v0).method_1336(red, green, blue, opacity).method_60803(lightColor);
        vertexConsumer.method_22912(px - h, py, pz + h).method_22913(u0, v1).method_1336(red, green, blue, opacity).method_60803(lightColor);
        vertexConsumer.method_22912(px + h, py, pz + h).method_22913(u1, v1).method_1336(red, green, blue, opacity).method_60803(lightColor);
        vertexConsumer.method_22912(px + h, py, pz - h).method_22913(u1, v0).method_1336(red, green, blue, opacity).method_60803(lightColor);

        // Same four corners in reverse order give the opposite winding for the underside.
        vertexConsumer.method_22912(px + h, py, pz - h).method_22913(u1, v0).method_1336(red, green, blue, opacity).method_60803(lightColor);
        vertexConsumer.method_22912(px + h, py, pz + h).method_22913(u1, v1).method_1336(red, green, blue, opacity).method_60803(lightColor);
        vertexConsumer.method_22912(px - h, py, pz + h).method_22913(u0, v1).method_1336(red, green, blue, opacity).method_60803(lightColor);
        vertexConsumer.method_22912(px - h, py, pz - h).method_22913(u0, v0).method_1336(red, green, blue, opacity).method_60803(lightColor);
    }

    /**
     * Bound to one dye and one mode; the particle type argument is ignored.
     */
    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;
        private final class_1767 color;
        private final boolean flat;

        public Factory(class_4002 sprites, class_1767 color, boolean flat) {
            this.sprites = sprites;
            this.color = color;
            this.flat = flat;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new PaintSplashParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites, this.color, this.flat);
        }
    }

    public static class RgbFactory implements class_707<class_2400> {
        private final class_4002 sprites;
        private final int packedRgb;
        private final boolean flat;

        public RgbFactory(class_4002 sprites, int packedRgb, boolean flat) {
            this.sprites = sprites;
            this.packedRgb = packedRgb;
            this.flat = flat;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // field_7952 only satisfies the constructor; its tint is then overwritten, e.g.
            // 0x77C019 becomes 119/255, 192/255, 25/255, while alpha and fading are unaffected.
            PaintSplashParticle particle = new PaintSplashParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites, class_1767.field_7952, this.flat);
            particle.field_3861 = ((this.packedRgb >> 16) & 255) / 255.0F;
            particle.field_3842 = ((this.packedRgb >> 8) & 255) / 255.0F;
            particle.field_3859 = (this.packedRgb & 255) / 255.0F;
            return particle;
        }
    }
}
