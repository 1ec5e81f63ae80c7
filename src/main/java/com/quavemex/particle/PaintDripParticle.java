/*
 * Simulates a falling paint drop tinted either by a dye or by a packed RGB int, moving under its
 * own fixed gravity and drag each tick. On the first collision after its first tick, it spawns
 * splash particles and a sound, then retires itself. Factory builds drops for one dye, so both
 * splash types are looked up per dye in ModParticles. RgbFactory passes raw RGB plus optional
 * splash types, which fall back to the field_7952 dye's splashes. Each tick, method_3070 stores
 * the previous position, checks age, adds gravity, moves, detects a truncated move, damps velocity
 * and may call spawnImpact.
 */
package com.quavemex.particle;

import net.minecraft.class_1767;
import net.minecraft.class_2400;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * 颜料墨滴粒子：根据颜色播放对应的掉落和落地粒子。
 */
public class PaintDripParticle extends class_4003 {
    /**
     * Subtracted from vertical velocity before each move; together with drag, a drop starting at
     * rest reaches roughly -0.243 after ten ticks.
     */
    private static final double GRAVITY_PER_TICK = 0.025D;
    /**
     * Multiplied into all three velocity components after each move, so falling speed would
     * converge toward 4.975 per tick, far beyond what a 100-tick life reaches.
     */
    private static final double DRAG_PER_TICK = 0.995D;
    /**
     * Only used to choose the droplet count in spawnImpact; the RGB constructor always sets it to
     * field_7952.
     */
    private final class_1767 color;
    private final class_2400 splashType;
    private final class_2400 flatSplashType;
    /**
     * Set once on the first qualifying collision so the impact effect can never fire twice.
     */
    private boolean impacted;

    /**
     * Dye path: the tint comes from PaintParticleColors and both splash types from ModParticles
     * for the same dye.
     */
    protected PaintDripParticle(class_638 level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, class_4002 sprites, class_1767 color) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.color = color;
        this.splashType = ModParticles.getPaintSplash(color);
        this.flatSplashType = ModParticles.getPaintFlatSplash(color);
        this.field_3852 = xSpeed;
        this.field_3869 = ySpeed;
        this.field_3850 = zSpeed;
        // Lifetime of 100 ticks; a drop that never hits anything is retired by the age check in
        // method_3070.
        this.field_3847 = 100;
        this.field_3844 = 0.0F;
        this.field_3862 = true;
        this.field_17867 = 0.15F;
        // Float channels in 0..1 from the dye's 24-bit colour, with alpha fully opaque.
        this.field_3861 = PaintParticleColors.red(color);
        this.field_3842 = PaintParticleColors.green(color);
        this.field_3859 = PaintParticleColors.blue(color);
        this.field_3841 = 1.0F;
        this.method_18140(sprites);
    }

    /**
     * RGB path without custom splash types; the delegate constructor substitutes field_7952
     * splashes for both nulls.
     */
    protected PaintDripParticle(class_638 level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, class_4002 sprites, int packedRgb) {
        this(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites, packedRgb, null, null);
    }

    protected PaintDripParticle(class_638 level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, class_4002 sprites, int packedRgb, class_2400 splashType, class_2400 flatSplashType) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.color = class_1767.field_7952;
        // A null splash type falls back to the field_7952 dye's splash or flat splash, so
        // spawnImpact's null checks only matter if ModParticles itself returns null.
        this.splashType = splashType != null ? splashType : ModParticles.getPaintSplash(class_1767.field_7952);
        this.flatSplashType = flatSplashType != null ? flatSplashType : ModParticles.getPaintFlatSplash(class_1767.field_7952);
        this.field_3852 = xSpeed;
        this.field_3869 = ySpeed;
        this.field_3850 = zSpeed;
        this.field_3847 = 100;
        this.field_3844 = 0.0F;
        this.field_3862 = true;
        this.field_17867 = 0.15F;
        // Unpacks 0xRRGGBB, e.g. 0x3FBADF gives 63/255 ≈ 0.247, 186/255 ≈ 0.729, 223/255 ≈ 0.875;
        // bits above the low 24 are masked away.
        this.field_3861 = ((packedRgb >> 16) & 255) / 255.0F;
        this.field_3842 = ((packedRgb >> 8) & 255) / 255.0F;
        this.field_3859 = (packedRgb & 255) / 255.0F;
        this.field_3841 = 1.0F;
        this.method_18140(sprites);
    }

    @Override
    public void method_3070() {
        // Previous position is saved before moving so rendering can interpolate between it and the
        // new position.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // Post-increment compares the old age, so with a lifetime of 100 the drop moves on calls
        // with ages 0 to 99 and is retired on the 101st call.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        // Speed is taken before this tick's gravity and scaled by 20 ticks per second, e.g.
        // velocity (0, -0.1, 0) gives 2.0, which passes both thresholds in spawnImpact.
        double impactSpeed = Math.sqrt(this.field_3852 * this.field_3852 + this.field_3869 * this.field_3869 + this.field_3850 * this.field_3850) * 20.0D;

        this.field_3869 -= GRAVITY_PER_TICK;
        // Requested displacement is kept so it can be compared with the position actually reached
        // after the move call.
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

        // Drag comes after the move, so it shapes the next tick's step, not this one.
        this.field_3852 *= DRAG_PER_TICK;
        this.field_3869 *= DRAG_PER_TICK;
        this.field_3850 *= DRAG_PER_TICK;

        // Age is already 1 after the first increment, so requiring more than 1 skips the first
        // tick and a drop spawned against a block does not splash at once.
        if (!this.impacted && this.field_3866 > 1 && collided) {
            this.impacted = true;
            this.spawnImpact(impactSpeed);
            this.method_3085();
        }
    }

    /**
     * Thresholds are in the per-second units from method_3070: at 0.5 or more, droplets fly out (4
     * for field_7964, otherwise 3); at 0.3 or more, one flat splash and a sound at volume 0.25
     * play; e.g. speed 0.4 gets only the flat splash and sound.
     */
    private void spawnImpact(double impactSpeed) {
        if (impactSpeed >= 0.5D && this.splashType != null) {
            int count = this.color == class_1767.field_7964 ? 4 : 3;
            for (int i = 0; i < count; i++) {
                // Each droplet gets a random horizontal heading, a horizontal speed of 0.02 plus a
                // random share of 0.04, and an upward speed of 0.04 plus a random share of 0.05.
                double angle = this.field_3840.method_43058() * Math.PI * 2.0D;
                double speed = 0.02D + this.field_3840.method_43058() * 0.04D;
                double xd = Math.cos(angle) * speed;
                double zd = Math.sin(angle) * speed;
                double yd = 0.04D + this.field_3840.method_43058() * 0.05D;
                this.field_3851.method_8406(this.splashType, this.field_3874, this.field_3854 + 0.015D, this.field_3871, xd, yd, zd);
            }
        }

        if (impactSpeed >= 0.3D && this.flatSplashType != null) {
            this.field_3851.method_8406(this.flatSplashType, this.field_3874, this.field_3854 + 0.010D, this.field_3871, 0.0D, 0.0D, 0.0D);
            // Pitch is 0.85 plus a random float scaled by 0.3, so repeated impacts vary slightly
            // in tone.
            this.field_3851.method_8486(this.field_3874, this.field_3854, this.field_3871, class_3417.field_28037, class_3419.field_15245, 0.25F, 0.85F + this.field_3840.method_43057() * 0.3F, false);
        }
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /**
     * Bound to one dye; the particle type argument is ignored when building.
     */
    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;
        private final class_1767 color;

        public Factory(class_4002 sprites, class_1767 color) {
            this.sprites = sprites;
            this.color = color;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new PaintDripParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites, this.color);
        }
    }

    /**
     * Bound to one packed RGB; null splash types are allowed and resolved to field_7952 splashes
     * by the particle.
     */
    public static class RgbFactory implements class_707<class_2400> {
        private final class_4002 sprites;
        private final int packedRgb;
        private final class_2400 splashType;
        private final class_2400 flatSplashType;

        public RgbFactory(class_4002 sprites, int packedRgb) {
            this(sprites, packedRgb, null, null);
        }

        public RgbFactory(class_4002 sprites, int packedRgb, class_2400 splashType, class_2400 flatSplashType) {
            this.sprites = sprites;
            this.packedRgb = packedRgb;
            this.splashType = splashType;
            this.flatSplashType = flatSplashType;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new PaintDripParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites, this.packedRgb, this.splashType, this.flatSplashType);
        }
    }
}
