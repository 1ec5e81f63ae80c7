package com.quavemex.block;

import com.quavemex.config.FabulousFurnishedClientConfig;
import com.quavemex.particle.ModParticles;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_7225;

/**
 * Block Entity for Wooden Lantern.
 * Handles swing animation when hanging and pushed by nearby entities.
 *
 * Swing Physics:
 * - Only active when lantern is hanging (ceiling mount)
 * - Entity proximity detection (radius 1.5) - works with all entities
 * - Pushes lantern away from approaching entities
 * - Spring-damper system returns lantern to equilibrium position
 * - Swing range: ±26 degrees (±0.45 radians)
 * - Damping factor: 0.96 (eliminates infinite swinging)
 */
public class WoodenLanternBlockEntity extends class_2586 {

    private final class_5819 random = class_5819.method_43047();

    // Swing animation state
    private float swingAngleX = 0.0f;
    private float swingAngleZ = 0.0f;
    private float swingVelocityX = 0.0f;
    private float swingVelocityZ = 0.0f;

    // Swing physics constants
    private static final float SWING_DAMPING = 0.96f;
    private static final float SWING_SPRING = 0.06f;
    private static final float MAX_SWING_ANGLE = 0.45f; // ~26 degrees
    private static final float ENTITY_DETECTION_RADIUS = 1.5f;
    private static final float PUSH_FORCE = 0.025f;

    public WoodenLanternBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.WOODEN_LANTERN_BE, pos, state);
        // Seeding with the packed position gives each lantern a fixed particle sequence from
        // creation.
        random.method_43052(pos.method_10063());
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Keys absent from the tag read as 0, so such data starts at rest.
        swingAngleX = tag.method_10583("SwingAngleX");
        swingAngleZ = tag.method_10583("SwingAngleZ");
        swingVelocityX = tag.method_10583("SwingVelocityX");
        swingVelocityZ = tag.method_10583("SwingVelocityZ");
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_10548("SwingAngleX", swingAngleX);
        tag.method_10548("SwingAngleZ", swingAngleZ);
        tag.method_10548("SwingVelocityX", swingVelocityX);
        tag.method_10548("SwingVelocityZ", swingVelocityZ);
    }

    public float getSwingAngleX(float partialTick) {
        return swingAngleX;
    }

    public float getSwingAngleZ(float partialTick) {
        return swingAngleZ;
    }

    /**
     * Client-side tick - handles visual effects and swing animation.
     */
    public static void clientTick(class_1937 level, class_2338 pos, class_2680 state, WoodenLanternBlockEntity blockEntity) {
        // Keeps this path off server levels; serverTick has the mirror check.
        if (!level.field_9236) {
            return;
        }

        boolean isHanging = state.method_11654(WoodenLanternBlock.HANGING);

        // Client-side swing physics (reads world state for rendering)
        if (isHanging && FabulousFurnishedClientConfig.get().lampSwingPhysics()) {
            // The client runs physics only while the config option is on, but the server always
            // does. The two sides simulate independently.
            blockEntity.updateSwingPhysics(level, pos);
        } else {
            // Zeroing while standing means a lantern that hangs again starts from rest.
            blockEntity.swingAngleX = 0;
            blockEntity.swingAngleZ = 0;
            blockEntity.swingVelocityX = 0;
            blockEntity.swingVelocityZ = 0;
        }

        // Spawn particles if enabled
        if (FabulousFurnishedClientConfig.get().lanternGlowVfx()) {
            blockEntity.spawnParticles(level, pos, state);
        }
    }

    /**
     * Server-side tick - updates swing physics.
     */
    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, WoodenLanternBlockEntity blockEntity) {
        if (level.field_9236) {
            return;
        }

        boolean isHanging = state.method_11654(WoodenLanternBlock.HANGING);

        if (isHanging) {
            blockEntity.updateSwingPhysics(level, pos);
        } else {
            blockEntity.swingAngleX = 0;
            blockEntity.swingAngleZ = 0;
            blockEntity.swingVelocityX = 0;
            blockEntity.swingVelocityZ = 0;
        }
    }

    /**
     * Update swing physics based on entity proximity.
     * Uses Spring-Damper System for natural swinging motion.
     */
    private void updateSwingPhysics(class_1937 level, class_2338 pos) {
        // Check for entities near the lantern to apply push force
        class_238 detectionBox = new class_238(pos).method_1014(ENTITY_DETECTION_RADIUS);
        // The box is the block grown by 1.5 on every side (4×4×4), and every entity type is
        // included.
        List<class_1297> nearbyEntities = level.method_8335(null, detectionBox);

        class_243 lanternPos = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);

        for (class_1297 entity : nearbyEntities) {
            // Distance is horizontal only, measured from the block centre to the centre of the
            // entity's bounding box.
            class_243 entityPos = entity.method_5829().method_1005();
            class_243 entityVelocity = entity.method_18798();

            double dx = lanternPos.field_1352 - entityPos.field_1352;
            double dz = lanternPos.field_1350 - entityPos.field_1350;
            double distance = Math.sqrt(dx * dx + dz * dz);

            // Entities within 0.1 are skipped, which keeps the division below away from zero. Box
            // corners beyond 1.5 horizontally are dropped as well.
            if (distance < ENTITY_DETECTION_RADIUS && distance > 0.1) {
                double speed = Math.sqrt(entityVelocity.field_1352 * entityVelocity.field_1352 + entityVelocity.field_1350 * entityVelocity.field_1350);

                if (speed > 0.01) { // Entity is moving fast enough
                    // The force falls linearly to 0 at the radius and scales with horizontal
                    // speed. At distance 0.75 and speed 0.2: 0.5 × 0.025 × 0.2 × 10 = 0.025 rad
                    // per tick.
                    double forceFactor = (1.0 - (distance / ENTITY_DETECTION_RADIUS)) * PUSH_FORCE * speed * 10.0;
                    double dirX = dx / distance;
                    double dirZ = dz / distance;
                    swingVelocityX += (float) (dirX * forceFactor);
                    // X and Z take opposite signs relative to the push direction; keep them paired
                    // when changing either.
                    swingVelocityZ -= (float) (dirZ * forceFactor);
                }
            }
        }

        // --- Apply Spring-Damper System ---
        // Pull back to center (spring)
        swingVelocityX -= swingAngleX * SWING_SPRING;
        // The order is spring, then damping, then integration. From angle 0.45 at rest: v = -0.027
        // × 0.96 = -0.02592, so the angle becomes 0.42408.
        swingVelocityZ -= swingAngleZ * SWING_SPRING;

        // Apply damping
        swingVelocityX *= SWING_DAMPING;
        swingVelocityZ *= SWING_DAMPING;

        // Update angle from velocity
        swingAngleX += swingVelocityX;
        swingAngleZ += swingVelocityZ;

        // Clamp swing angle for safety
        swingAngleX = Math.max(-MAX_SWING_ANGLE, Math.min(MAX_SWING_ANGLE, swingAngleX));
        // Only the angle is clamped; velocity keeps its value, and the spring has to bring it
        // back.
        swingAngleZ = Math.max(-MAX_SWING_ANGLE, Math.min(MAX_SWING_ANGLE, swingAngleZ));

        // A save is requested only while either angle exceeds 0.001, so a lantern at rest adds no
        // save work.
        if (Math.abs(swingAngleX) > 0.001f || Math.abs(swingAngleZ) > 0.001f) {
            method_5431(); // Mark data as dirty to ensure it gets saved
        }
    }

    /**
     * Spawn firefly particles around the lantern.
     */
    private void spawnParticles(class_1937 level, class_2338 pos, class_2680 state) {
        // About 3% per client tick, roughly 0.6 particles per second at 20 ticks per second.
        if (random.method_43057() < 0.03f) {
            boolean isHanging = state.method_11654(WoodenLanternBlock.HANGING);
            boolean onSlab = state.method_11654(WoodenLanternBlock.ON_SLAB);

            // Calculate Y offset
            double yAdjust = 0.0;
            if (onSlab) {
                // The same ±0.5 shift as the slab shapes, taken from ON_SLAB rather than from the
                // live neighbour.
                yAdjust = isHanging ? 0.5 : -0.5;
            }

            // Center of the lantern body
            double centerX = pos.method_10263() + 0.5;
            double centerY = pos.method_10264() + 0.5 + yAdjust;
            double centerZ = pos.method_10260() + 0.5;

            // Spawn particle in a sphere (0.4 to 0.9 blocks away)
            double angle = random.method_43058() * Math.PI * 2;
            // Elevation stays within ±0.4π (±72°), so no particle spawns straight above or below.
            // Distance is 0.4 to 0.9 blocks.
            double verticalAngle = (random.method_43058() - 0.5) * Math.PI * 0.8;
            double distance = 0.4 + random.method_43058() * 0.5;

            double offsetX = Math.cos(angle) * Math.cos(verticalAngle) * distance;
            double offsetY = Math.sin(verticalAngle) * distance;
            double offsetZ = Math.sin(angle) * Math.cos(verticalAngle) * distance;

            // Particles start with zero velocity.
            level.method_8406(
                    ModParticles.FIREFLY,
                    centerX + offsetX,
                    centerY + offsetY,
                    centerZ + offsetZ,
                    0, 0, 0
            );
        }
    }
}
