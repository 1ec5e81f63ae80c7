/*
 * Animates a leaf in one of two modes chosen from the initial vertical velocity: a short "step
 * burst" when vy exceeds 0.03, or a long ambient drift otherwise. The constructor sets lifetime,
 * per-tick fall, damping, size and spin for the chosen mode. method_3070 then runs each tick: it
 * sways burst leaves with sine and cosine, pushes ambient leaves along a fixed random heading,
 * spins the leaf, calls method_3069, and removes the particle when its age runs out or horizontal
 * motion stalls. Factory builds each instance and attaches the sprite set.
 */
package com.quavemex.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/** Wind-driven falling leaf that drifts and spins as it sinks. */
public class FallingLeafParticle extends class_4003 {
    /**
     * Sets the lifetime in ticks for ambient leaves; burst leaves instead get 75 plus a random
     * amount.
     */
    private static final int AMBIENT_LIFETIME = 300;
    /**
     * Scales the ambient horizontal push, so at full gust strength each axis gains at most 2 ×
     * 0.0025 = 0.005 per tick.
     */
    private static final float AMBIENT_ACCELERATION_SCALE = 0.0025f;

    private final boolean stepBurst;
    private final float particleRandom;
    private final float windPhase;
    private final float spinAcceleration;
    private float rotationSpeed;

    protected FallingLeafParticle(
            class_638 level,
            double x, double y, double z,
            double vx, double vy, double vz
    ) {
        super(level, x, y, z);
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
        // Fixes the mode once for the particle's life: a vy of 0.04 makes a burst, while exactly
        // 0.03 or any downward value makes an ambient leaf.
        this.stepBurst = vy > 0.03D;

        // Step bursts are short-lived; ambient leaves linger much longer.
        this.field_3847 = stepBurst ? 75 + level.field_9229.method_43048(26) : AMBIENT_LIFETIME;
        // Sets the per-tick subtraction from field_3869: 0.006 for bursts, and one eighth of that
        // (0.00075) for ambient leaves.
        this.field_3844 = stepBurst ? 0.006f : 0.00075f;
        // Sets the multiplier applied to all three velocity fields at the end of each surviving
        // tick: 0.96 removes about 4% per tick for bursts, and 1.0 leaves ambient velocity
        // undamped.
        this.field_28786 = stepBurst ? 0.96f : 1.0f;
        this.field_3862 = true;
        this.field_17867 = stepBurst
                ? 0.09f + level.field_9229.method_43057() * 0.035f
                : (level.field_9229.method_43056() ? 0.075f : 0.1f);

        // Random initial rotation and clockwise/counter-clockwise direction for a natural flutter.
        this.field_3839 = level.field_9229.method_43057() * (float) Math.PI * 2.0f;
        this.field_3857 = this.field_3839;
        // Starts the spin at ±80 degrees for bursts or ±30 for ambient leaves, converted to
        // radians; each tick then adds one twentieth of this to field_3839.
        this.rotationSpeed = (float) Math.toRadians(level.field_9229.method_43056()
                ? (stepBurst ? -80 : -30)
                : (stepBurst ? 80 : 30));
        // Draws the acceleration sign independently of the speed's sign, so a leaf can reverse its
        // spin. For example, +30° speed with -5° acceleration reaches zero after 30 / (5/20) = 120
        // ticks.
        this.spinAcceleration = (float) Math.toRadians(level.field_9229.method_43056()
                ? (stepBurst ? -12 : -5)
                : (stepBurst ? 12 : 5));

        // Stays fixed for the particle's life; it sets the ambient heading as gustAngle =
        // particleRandom × 60 degrees.
        this.particleRandom = level.field_9229.method_43057();
        this.windPhase = level.field_9229.method_43057() * (float) Math.PI * 2.0f;
        this.method_3080(0.08f, 0.08f);
    }

    @Override
    public void method_3070() {
        // Copies field_3874, field_3854 and field_3871 into their companion fields before this
        // tick's movement, so the companions hold the previous position.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // Compares the age before the increment. With a lifetime of 300, the particle is removed
        // on the tick where the old age reads 300.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        // By this point field_3866 is at most field_3847, so min only guards the ratio; for
        // example, age 150 of 300 gives 0.5.
        float lifeProgress = Math.min((float) this.field_3866 / this.field_3847, 1.0f);

        if (stepBurst) {
            // Uses different frequencies on the two axes (0.2 and 0.17) and a per-particle phase,
            // so burst leaves sway on a wandering path with 0.0009 amplitude per tick.
            this.field_3852 += Math.sin(windPhase + this.field_3866 * 0.2f) * 0.0009;
            this.field_3850 += Math.cos(windPhase + this.field_3866 * 0.17f) * 0.0009;
        } else {
            // Ambient leaves drift along a per-particle heading, accelerating over their lifetime.
            double gustCurve = Math.pow(lifeProgress, 1.25);
            // Keeps gustAngle between 0 and 60 degrees, where cos and sin are both non-negative,
            // so ambient pushes never decrease field_3852 or field_3850. At progress 0.5 the gust
            // curve is about 0.42, which gives a push of about 0.0021 scaled by cos or sin.
            double gustAngle = Math.toRadians(this.particleRandom * 60.0f);
            this.field_3852 += Math.cos(gustAngle) * 2.0 * gustCurve * AMBIENT_ACCELERATION_SCALE;
            this.field_3850 += Math.sin(gustAngle) * 2.0 * gustCurve * AMBIENT_ACCELERATION_SCALE;
        }
        this.field_3869 -= this.field_3844;

        // Apply spin acceleration
        this.rotationSpeed += this.spinAcceleration / 20.0f;
        this.field_3857 = this.field_3839;
        this.field_3839 += this.rotationSpeed / 20.0f;

        this.method_3069(this.field_3852, this.field_3869, this.field_3850);

        // Removes the leaf when field_3845 is set or when either horizontal velocity field is
        // exactly 0.0 after method_3069. The age > 1 guard skips the zero test on the first tick.
        if (this.field_3845 || (this.field_3866 > 1 && (this.field_3852 == 0.0D || this.field_3850 == 0.0D))) {
            this.method_3085();
        } else {
            // Applies damping only to leaves that survive this tick.
            this.field_3852 *= this.field_28786;
            this.field_3869 *= this.field_28786;
            this.field_3850 *= this.field_28786;
        }
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /**
     * Creates one leaf per spawn request with the given position and motion, and attaches the
     * sprite set through method_18140 before returning it.
     */
    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;

        public Factory(class_4002 sprites) {
            this.sprites = sprites;
        }

        @Override
        public class_703 method_3090(
                class_2400 type,
                class_638 level,
                double x, double y, double z,
                double vx, double vy, double vz
        ) {
            FallingLeafParticle particle = new FallingLeafParticle(
                    level, x, y, z, vx, vy, vz
            );
            particle.method_18140(sprites);
            return particle;
        }
    }
}
