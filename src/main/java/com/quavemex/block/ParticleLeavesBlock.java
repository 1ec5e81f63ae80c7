/*
 * Makes leaf blocks that give off a chosen particle and can build up a layered pile beneath them.
 * Random ticks run the normal leaf tick first. When a pile block is set and the space below is
 * air, a random tick may then add a layer to a pile below or place a new one. Display ticks drift
 * single particles down from under the block. Entities that move across it or land on it throw a
 * burst of particles from its top face. All particle spawns read the shared particle supplier, and
 * ambient and pile particles also use the Y offset.
 */
package com.quavemex.block;

import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class ParticleLeavesBlock extends class_2397 {
    /**
     * Number of particles in each step or landing burst.
     */
    private static final int STEP_PARTICLE_COUNT = 5;
    /**
     * Compared against squared horizontal speed, so it equals a speed of 0.05 blocks per tick.
     */
    private static final double MOVEMENT_THRESHOLD_SQUARED = 0.0025D;
    /**
     * A random tick that gets past the other checks adds to the pile with a chance of 1 in 69.
     */
    private static final int PILE_ACCUMULATION_CHANCE = 69;
    /**
     * The downward search checks at most this many blocks below the leaves.
     */
    private static final int MAX_FALL_DISTANCE = 14;
    private final Supplier<class_2400> particleType;
    /**
     * When null, this block never creates piles. The pile block must have the layers property,
     * because existing piles are read and raised through it.
     */
    private final Supplier<class_2248> pileBlock;
    private final double ambientYOffset;

    public ParticleLeavesBlock(Supplier<class_2400> particleType,
                               double ambientYOffset,
                               class_4970.class_2251 properties) {
        // Builds leaves with particles only, with no pile.
        this(particleType, null, ambientYOffset, properties);
    }

    public ParticleLeavesBlock(Supplier<class_2400> particleType,
                               Supplier<class_2248> pileBlock,
                               double ambientYOffset,
                               class_4970.class_2251 properties) {
        super(properties);
        this.particleType = particleType;
        this.pileBlock = pileBlock;
        this.ambientYOffset = ambientYOffset;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        super.method_9514(state, level, pos, random);
        // Stops unless a pile block is set, the block directly below is air, and the 1-in-69 roll
        // hits.
        if (pileBlock == null || !level.method_8320(pos.method_10074()).method_26215() || random.method_43048(PILE_ACCUMULATION_CHANCE) != 0) {
            return;
        }

        class_2248 pile = pileBlock.get();
        // The supplier may return null, which also turns piles off.
        if (pile == null) {
            return;
        }

        // 向下寻找落点：已有堆积层则加厚，否则在首个实心方块上方放置
        class_2338.class_2339 landing = pos.method_25503().method_10100(0, -1, 0);
        // Starts one block below. Example: with three air blocks below the leaves and then a solid
        // block, the fourth check finds that block and the pile goes into the third air block
        // above it.
        for (int distance = 1; distance <= MAX_FALL_DISTANCE; distance++) {
            class_2680 landingState = level.method_8320(landing);
            // An existing pile gains one layer up to 8. A full pile ends the search without
            // changes, so piles never stack into a second block.
            if (landingState.method_27852(pile)) {
                int layers = landingState.method_11654(class_2488.field_11518);
                if (layers < 8) {
                    level.method_8652(landing, landingState.method_11657(class_2488.field_11518, layers + 1), 3);
                    sendAccumulationParticle(level, pos, random);
                }
                return;
            }
            // Air and replaceable blocks are passed through. The first other block is the landing
            // surface.
            if (!landingState.method_26215() && !landingState.method_45474()) {
                class_2338 target = landing.method_10084();
                class_2680 pileState = pile.method_9564();
                class_2680 targetState = level.method_8320(target);
                // Places the pile only if the space above the surface is air or replaceable and
                // the pile's default state can be placed there.
                if ((targetState.method_26215() || targetState.method_45474()) && pileState.method_26184(level, target)) {
                    level.method_8652(target, pileState, 3);
                    sendAccumulationParticle(level, pos, random);
                }
                return;
            }
            landing.method_10100(0, -1, 0);
        }
    }

    private void sendAccumulationParticle(class_3218 level, class_2338 pos, class_5819 random) {
        // Spawns one particle under the leaves at a random X and Z inside the block, with a small
        // spread and speed.
        level.method_14199(particleType.get(),
                pos.method_10263() + random.method_43058(),
                pos.method_10264() - ambientYOffset,
                pos.method_10260() + random.method_43058(),
                1, 0.025D, 0.01D, 0.025D, 0.01D);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        super.method_9496(state, level, pos, random);
        // On a 1-in-10 roll, and only with air below, spawns a particle that drifts down. Its
        // sideways speed is within ±0.006 and its downward speed is between 0.012 and 0.022 per
        // tick.
        if (level.method_8320(pos.method_10074()).method_26215() && random.method_43048(10) == 0) {
            level.method_8406(
                    particleType.get(),
                    pos.method_10263() + random.method_43058(),
                    pos.method_10264() - ambientYOffset,
                    pos.method_10260() + random.method_43058(),
                    (random.method_43058() - 0.5D) * 0.012D,
                    -0.012D - random.method_43058() * 0.01D,
                    (random.method_43058() - 0.5D) * 0.012D
            );
        }
    }

    @Override
    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        // Bursts are spawned only in server worlds and only while the entity moves faster than the
        // thresholds.
        if (level instanceof class_3218 serverLevel && isMovingAcross(entity)) {
            class_243 movement = entity.method_18798();
            boolean jumping = movement.field_1351 > 0.075D;
            // A jumping entity gets a burst every call. Otherwise a burst comes only when the
            // entity's field_6012 is a multiple of 5, which limits how often bursts appear while
            // walking.
            if (jumping || entity.field_6012 % 5 == 0) {
                spawnStepBurst(serverLevel, pos, entity, level.field_9229);
            }
        }
        super.method_9591(level, pos, state, entity);
    }

    @Override
    public void method_9554(class_1937 level, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        // Landings from more than 0.2 blocks make a burst. The super call still runs, so normal
        // fall handling is kept.
        if (level instanceof class_3218 serverLevel && fallDistance > 0.2F) {
            spawnStepBurst(serverLevel, pos, entity, level.field_9229);
        }
        super.method_9554(level, state, pos, entity, fallDistance);
    }

    private static boolean isMovingAcross(class_1297 entity) {
        class_243 movement = entity.method_18798();
        // Counts as moving when the squared horizontal speed is above 0.0025 or the vertical speed
        // is above 0.075 up or down.
        return movement.method_37268() > MOVEMENT_THRESHOLD_SQUARED
                || Math.abs(movement.field_1351) > 0.075D;
    }

    private void spawnStepBurst(class_3218 level, class_2338 pos, class_1297 entity, class_5819 random) {
        // Clamps the entity position to 0.15–0.85 inside the block. Example: an entity at X 10.95
        // on block X 10 bursts from 10.85.
        double centerX = class_3532.method_15350(entity.method_23317(), pos.method_10263() + 0.15D, pos.method_10263() + 0.85D);
        double centerZ = class_3532.method_15350(entity.method_23321(), pos.method_10260() + 0.15D, pos.method_10260() + 0.85D);
        for (int i = 0; i < STEP_PARTICLE_COUNT; i++) {
            double angle = random.method_43058() * Math.PI * 2.0D;
            double speed = 0.055D + random.method_43058() * 0.075D;
            // A count of 0 makes the three offsets act as the particle's velocity, scaled by 1.0.
            // Each particle moves 0.055–0.13 sideways in a random direction, plus 12% of the
            // entity's horizontal speed, and 0.07–0.16 upward. It starts 1.02–1.14 above the block
            // base.
            level.method_14199(particleType.get(),
                    centerX + (random.method_43058() - 0.5D) * 0.35D,
                    pos.method_10264() + 1.02D + random.method_43058() * 0.12D,
                    centerZ + (random.method_43058() - 0.5D) * 0.35D,
                    0,
                    Math.cos(angle) * speed + entity.method_18798().field_1352 * 0.12D,
                    0.07D + random.method_43058() * 0.09D,
                    Math.sin(angle) * speed + entity.method_18798().field_1350 * 0.12D,
                    1.0D);
        }
    }
}
