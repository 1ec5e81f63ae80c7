/*
 * Drives a drifting particle that replaces its velocity every tick. After the parent's update
 * runs, the three velocity fields are overwritten with a small random drift fixed at construction,
 * and that drift is added directly to the position fields. Opacity ramps in and out over the
 * lifetime, and size pulses around a stored base value. method_3068 returns a constant, and
 * Factory creates instances with the sprite set attached.
 */
package com.quavemex.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class FireflyParticle extends class_4003 {
    private final double driftX;
    private final double driftY;
    private final double driftZ;
    private final float baseSize;

    protected FireflyParticle(class_638 level, double x, double y, double z, double vx, double vy, double vz) {
        super(level, x, y, z, vx, vy, vz);
        // Centres each drift component on zero and scales it by 0.008. The drift never changes
        // after construction, so the particle travels in a straight line.
        driftX = (level.field_9229.method_43058() - 0.5) * 0.008;
        driftY = (level.field_9229.method_43058() - 0.5) * 0.008;
        driftZ = (level.field_9229.method_43058() - 0.5) * 0.008;

        this.field_3847 = 40 + level.field_9229.method_43048(40);
        this.field_3844 = 0.0f;
        this.field_3862 = false;
        this.field_3861 = 1.0f;
        this.field_3842 = 0.85f + level.field_9229.method_43057() * 0.15f;
        this.field_3859 = 0.45f + level.field_9229.method_43057() * 0.2f;
        this.field_17867 = 0.18f + level.field_9229.method_43057() * 0.12f;
        // Stores the starting size so the per-tick pulse scales from a fixed base instead of
        // compounding.
        this.baseSize = this.field_17867;
        // Starts at 0 so the particle is invisible until the fade-in below raises it.
        this.field_3841 = 0.0f;
    }

    @Override
    public void method_3070() {
        super.method_3070();

        // Overwrites whatever the parent update left in the velocity fields and adds the drift
        // straight to field_3874, field_3854 and field_3871, so each tick moves the particle by
        // exactly the drift.
        this.field_3852 = driftX;
        this.field_3869 = driftY;
        this.field_3850 = driftZ;
        this.field_3874 += this.field_3852;
        this.field_3854 += this.field_3869;
        this.field_3871 += this.field_3850;

        // Fade in over the first 15% of life and out over the last 15%.
        float fadeProgress = (float) this.field_3866 / (float) this.field_3847;
        if (fadeProgress < 0.15f) {
            // Ramps opacity up during the fade-in; for example, progress 0.075 gives 0.075 / 0.15
            // × 0.9 = 0.45, and the ramp tops out at 0.9 rather than 1.0.
            this.field_3841 = fadeProgress / 0.15f * 0.9f;
        } else if (fadeProgress > 0.85f) {
            // Mirrors the fade-in: progress 0.925 gives 0.075 / 0.15 × 0.9 = 0.45, falling to 0 at
            // the full lifetime.
            this.field_3841 = (1.0f - fadeProgress) / 0.15f * 0.9f;
        } else {
            this.field_3841 = 0.9f;
        }

        // Multiplies size by a factor that swings between 0.8 and 1.1 (sin × 0.15 + 0.95), applied
        // to baseSize each tick.
        float pulse = (float) Math.sin(this.field_3866 * 0.15) * 0.15f + 0.95f;
        this.field_17867 = baseSize * pulse;
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public int method_3068(float partialTick) {
        // Returns the same packed value whatever partialTick is.
        return 0xF000F0;
    }

    /**
     * Builds each firefly and attaches the sprite set through method_18140 before returning it.
     */
    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;

        public Factory(class_4002 sprites) {
            this.sprites = sprites;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z,
                                     double vx, double vy, double vz) {
            FireflyParticle particle = new FireflyParticle(level, x, y, z, vx, vy, vz);
            particle.method_18140(sprites);
            return particle;
        }
    }
}
