/*
 * Implements a layered pile block that bursts into particles and removes itself when a player
 * disturbs it on a class_3218 level. The two contact callbacks and the fall callback all lead into
 * scatter, which rechecks the block at the position and decides from layer count, vertical speed
 * and player flags whether to act. When it acts, it spawns particles, plays a sound and clears the
 * position. Falls onto the pile lose damage in proportion to its layers.
 */
package com.quavemex.block;

import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_2488;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class LeafPileBlock extends class_2488 {
    /**
     * Read through get() at every particle spawn rather than at construction, so the supplied type
     * can be created after this block.
     */
    private final Supplier<class_2400> particleType;

    public LeafPileBlock(Supplier<class_2400> particleType, class_4970.class_2251 properties) {
        super(properties);
        this.particleType = particleType;
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // Indexes field_11517 with the raw layer value, so the array needs an entry for every
        // value field_11518 can hold.
        return field_11517[state.method_11654(field_11518)];
    }

    @Override
    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        scatterIfNeeded(level, pos, state, entity);
        // Both contact callbacks run the scatter check first and then delegate to the superclass,
        // which still gets the call even when the block has just been removed.
        super.method_9591(level, pos, state, entity);
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
        scatterIfNeeded(level, pos, state, entity);
        super.method_9548(state, level, pos, entity);
    }

    @Override
    public void method_9554(class_1937 level, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        int layers = state.method_11654(field_11518);
        // A player landing on a class_3218 level always scatters the pile, because landed=true
        // skips the speed and flag tests in scatter.
        if (level instanceof class_3218 serverLevel && entity instanceof class_1657 player) {
            scatter(serverLevel, pos, state, player, true);
        }

        // Each layer removes an eighth of the damage: 2 layers give 0.75, 8 layers give 0, and
        // Math.max keeps the multiplier from going negative.
        float damageMultiplier = Math.max(0.0F, 1.0F - layers / 8.0F);
        entity.method_5747(fallDistance, damageMultiplier, entity.method_48923().method_48827());
    }

    private void scatterIfNeeded(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        // Entities that are not class_1657, and levels that are not class_3218, leave the pile
        // untouched.
        if (!(level instanceof class_3218 serverLevel) || !(entity instanceof class_1657 player)) {
            return;
        }
        scatter(serverLevel, pos, state, player, false);
    }

    private void scatter(class_3218 level, class_2338 pos, class_2680 state, class_1657 player, boolean landed) {
        // When several callbacks reach here for one contact, only the first to find this block
        // still in place spawns particles and clears it.
        if (!level.method_8320(pos).method_27852(this)) {
            return;
        }

        int layers = state.method_11654(field_11518);
        double verticalMovement = player.method_18798().field_1351;
        // A player moving down faster than 0.075 passes through without scattering, unless this is
        // the landing call.
        if (!landed && verticalMovement < -0.075) {
            return;
        }

        boolean jumping = verticalMovement > 0.075;
        // Example: with 3 layers only method_5624 or jumping scatters the pile; with 7 layers any
        // contact scatters it unless method_5715 is true.
        boolean shouldScatter = landed
            || (layers <= 6 ? player.method_5624() || jumping : !player.method_5715());

        if (!shouldScatter) {
            return;
        }

        spawnBurst(level, pos, player, layers, level.field_9229);
        // Pitch varies from 0.9 to just under 1.1, driven by one random float from method_43057.
        level.method_8396(null, pos, class_3417.field_28567, class_3419.field_15245, 0.8F, 0.9F + level.field_9229.method_43057() * 0.2F);
        level.method_8650(pos, false);
    }

    private void spawnBurst(class_3218 level, class_2338 pos, class_1657 player, int layers, class_5819 random) {
        // With 3 layers there are 10 particles and the surface sits at y + 0.415; each extra layer
        // adds 2 particles and 0.125 height.
        int particleCount = 4 + layers * 2;
        double surfaceY = pos.method_10264() + layers * 0.125 + 0.04;
        // The player's position is clamped to the inner 0.15 to 0.85 of the block, so the burst
        // centre stays inside the block even when the player stands past its edge.
        double centerX = class_3532.method_15350(player.method_23317(), pos.method_10263() + 0.15, pos.method_10263() + 0.85);
        double centerZ = class_3532.method_15350(player.method_23321(), pos.method_10260() + 0.15, pos.method_10260() + 0.85);

        for (int i = 0; i < particleCount; i++) {
            double angle = random.method_43058() * Math.PI * 2.0;
            double radius = random.method_43058() * 0.55;
            double speed = 0.085 + random.method_43058() * 0.11;
            // The three values after the 0 give each particle an outward push along its angle plus
            // 15% of the player's horizontal motion, and an upward value between 0.09 and 0.21.
            level.method_14199(
                particleType.get(),
                centerX + Math.cos(angle) * radius,
                surfaceY + random.method_43058() * 0.15,
                centerZ + Math.sin(angle) * radius,
                0,
                Math.cos(angle) * speed + player.method_18798().field_1352 * 0.15,
                0.09 + random.method_43058() * 0.12,
                Math.sin(angle) * speed + player.method_18798().field_1350 * 0.15,
                1.0
            );
        }
    }
}
