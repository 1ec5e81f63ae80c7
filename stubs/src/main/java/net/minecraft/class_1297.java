package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for Minecraft's Entity, written from the mod's callers. */
public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private final class_2945 dataTracker;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw;
    private class_243 velocity = class_243.field_1353;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    private boolean removed;
    private boolean sneaking;
    private boolean sprinting;
    /** age: ticks lived. */
    public int field_6012;
    /** prevYaw. */
    public float field_5982;
    /** noClip. */
    public boolean field_5960;
    /** fallDistance. */
    public float field_6017;
    private boolean onGround;

    public class_1297(class_1299<? extends class_1297> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.dataTracker = builder.method_56896();
    }

    /** initDataTracker. */
    protected abstract void method_5693(class_2945.class_9222 builder);

    /** readCustomDataFromNbt. */
    protected abstract void method_5749(class_2487 nbt);

    /** writeCustomDataToNbt. */
    protected abstract void method_5652(class_2487 nbt);

    /** getWorld. */
    public class_1937 method_37908() {
        return world;
    }

    /** getDataTracker. */
    public class_2945 method_5841() {
        return dataTracker;
    }

    /** getUuid. */
    public UUID method_5667() {
        return uuid;
    }

    /** tick: the base entity tick ages the entity. */
    public void method_5773() {
        field_6012++;
    }

    // ---- position and rotation ----

    /** getX. */
    public final double method_23317() {
        return x;
    }

    /** getY. */
    public final double method_23318() {
        return y;
    }

    /** getZ. */
    public final double method_23321() {
        return z;
    }

    /** getBlockPos. */
    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    /** setPosition; passengers move with their vehicle. */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        for (class_1297 passenger : passengers) {
            method_5865(passenger);
        }
    }

    /** refreshPositionAndAngles (the pitch is not kept: nothing reads it back). */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_36456(yaw);
        method_5814(x, y, z);
    }

    /** getYaw. */
    public float method_36454() {
        return yaw;
    }

    /** setYaw. */
    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /** getVelocity. */
    public class_243 method_18798() {
        return velocity;
    }

    /** setVelocity. */
    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    /** getBoundingBox: the type's dimensions around the position. */
    public class_238 method_5829() {
        class_4048 d = type.method_18386();
        double h = d.field_18067 / 2.0;
        return new class_238(x - h, y, z - h, x + h, y + d.field_18068, z + h);
    }

    /** isOnGround. */
    public boolean method_24828() {
        return onGround;
    }

    /**
     * move(MovementType.SELF, movement), kept plain: moves by the vector; going down, the entity stops
     * on the highest collision-box top it crosses under its box (the stand-in collides only downwards).
     * Then as the game does: a landing calls the landing block's onLandedUpon with the distance fallen,
     * an entity on the ground steps on that block (onSteppedOn), and every block the box is in gets
     * onEntityCollision.
     */
    public void move(class_243 movement) {
        double dy = movement.field_1351;
        class_238 box = method_5829();
        for (int bx = (int) Math.floor(box.field_1323); dy < 0 && bx <= (int) Math.floor(box.field_1320 - 1.0E-7); bx++) {
            for (int bz = (int) Math.floor(box.field_1321); bz <= (int) Math.floor(box.field_1324 - 1.0E-7); bz++) {
                for (int by = (int) Math.floor(y); by >= (int) Math.floor(y + dy); by--) {
                    class_2338 p = new class_2338(bx, by, bz);
                    for (class_238 b : world.method_8320(p).method_26194(world, p, class_3726.method_16194()).method_1090()) {
                        double top = by + b.field_1325;
                        if (bx + b.field_1323 < box.field_1320 && bx + b.field_1320 > box.field_1323 && bz + b.field_1321 < box.field_1324
                                && bz + b.field_1324 > box.field_1321 && top <= y + 1.0E-7 && top > y + dy) {
                            dy = top - y;
                        }
                    }
                }
            }
        }
        onGround = dy != movement.field_1351;
        method_5814(x + movement.field_1352, y + dy, z + movement.field_1350);
        class_2338 landingPos = class_2338.method_49637(x, y - 0.2, z);
        class_2680 landingState = world.method_8320(landingPos);
        if (onGround) {
            if (field_6017 > 0) {
                landingState.method_26204().method_9554(world, landingState, landingPos, this, field_6017);
            }
            field_6017 = 0;
            landingState.method_26204().method_9591(world, landingPos, landingState, this);
        } else if (dy < 0) {
            field_6017 -= (float) dy;
        }
        box = method_5829();
        for (int bx = (int) Math.floor(box.field_1323 + 1.0E-5); bx <= (int) Math.floor(box.field_1320 - 1.0E-5); bx++) {
            for (int by = (int) Math.floor(box.field_1322 + 1.0E-5); by <= (int) Math.floor(box.field_1325 - 1.0E-5); by++) {
                for (int bz = (int) Math.floor(box.field_1321 + 1.0E-5); bz <= (int) Math.floor(box.field_1324 - 1.0E-5); bz++) {
                    class_2338 p = new class_2338(bx, by, bz);
                    class_2680 state = world.method_8320(p);
                    state.method_26204().method_9548(state, world, p, this);
                }
            }
        }
    }

    /** squaredDistanceTo(x, y, z). */
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- state flags ----

    /** isSneaking. */
    public boolean method_5715() {
        return sneaking;
    }

    /** isInSneakingPose: the stand-in has no poses, so this follows the sneaking flag. */
    public boolean method_18276() {
        return sneaking;
    }

    /** setSneaking. */
    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** isSprinting. */
    public boolean method_5624() {
        return sprinting;
    }

    /** setSprinting. */
    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** canHit. */
    public boolean method_5863() {
        return false;
    }

    /** isPushable. */
    public boolean method_5810() {
        return false;
    }

    // ---- damage ----

    /** getDamageSources. */
    public class_8109 method_48923() {
        return class_8109.INSTANCE;
    }

    /** handleFallDamage: plain entities take none. */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    // ---- removal ----

    /** isRemoved. */
    public boolean method_31481() {
        return removed;
    }

    /** discard: marks the entity removed; it leaves its vehicle and its passengers leave it. */
    public void method_31472() {
        removed = true;
        method_5848();
        for (class_1297 passenger : new ArrayList<>(passengers)) {
            passenger.method_5848();
        }
    }

    // ---- riding ----

    /** getVehicle. */
    public class_1297 method_5854() {
        return vehicle;
    }

    /** hasVehicle. */
    public boolean method_5765() {
        return vehicle != null;
    }

    /** getPassengerList. */
    public List<class_1297> method_5685() {
        return List.copyOf(passengers);
    }

    /** startRiding(entity). */
    public boolean method_5804(class_1297 entity) {
        return method_5873(entity, false);
    }

    /**
     * startRiding(entity, force): leaves any other vehicle first; refuses itself and riding loops;
     * unless forced, the rider's canStartRiding must allow it.
     */
    public boolean method_5873(class_1297 entity, boolean force) {
        if (entity == vehicle) {
            return false;
        }
        for (class_1297 v = entity; v != null; v = v.vehicle) {
            if (v == this) {
                return false;
            }
        }
        if (!force && (entity.method_31481() || method_31481() || !method_5860(entity))) {
            return false;
        }
        method_5848();
        vehicle = entity;
        entity.method_5627(this);
        return true;
    }

    /** stopRiding. */
    public void method_5848() {
        if (vehicle != null) {
            class_1297 old = vehicle;
            vehicle = null;
            old.method_5793(this);
        }
    }

    /** addPassenger: the passenger is placed at this entity's position. */
    protected void method_5627(class_1297 passenger) {
        if (passenger.method_5854() != this) {
            throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        }
        passengers.add(passenger);
        method_5865(passenger);
    }

    /** removePassenger. */
    protected void method_5793(class_1297 passenger) {
        if (passenger.method_5854() == this) {
            throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)");
        }
        passengers.remove(passenger);
    }

    /** canStartRiding: not while sneaking (the stand-in has no riding cooldown). */
    protected boolean method_5860(class_1297 entity) {
        return !method_5715();
    }

    /** getPassengerAttachmentPos: by default on top of the entity. */
    protected class_243 method_52538(class_1297 passenger, class_4048 dimensions, float scaleFactor) {
        return new class_243(0.0, dimensions.field_18068 * scaleFactor, 0.0);
    }

    /** updatePassengerPosition: passengers sit at this entity's position plus their attachment point. */
    protected void method_5865(class_1297 passenger) {
        if (passengers.contains(passenger)) {
            class_243 at = method_52538(passenger, type.method_18386(), 1.0f);
            passenger.method_5814(x + at.field_1352, y + at.field_1351, z + at.field_1350);
        }
    }
}
