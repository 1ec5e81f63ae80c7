/*
 * Entity that riders mount when sitting on chair, couch, stool or bench blocks. create places it
 * in the block centre and keeps the seat's front yaw in synced data. Each tick it removes itself
 * once the block at its position is none of those four furniture types, or, where method_8608 is
 * false, once it has no riders; otherwise it holds every rider's body on the front yaw and limits
 * their yaw to 90 degrees either side. A living rider getting off also removes it.
 */
package com.quavemex.entity;

import com.quavemex.block.BenchBlock;
import com.quavemex.block.ChairBlock;
import com.quavemex.block.CouchBlock;
import com.quavemex.block.StoolBlock;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3532;
import net.minecraft.class_4048;

// =============================================================================
// SeatEntity — Sitz-Entität für Stühle, Sofas, Hocker und Bänke
// =============================================================================
public class SeatEntity extends class_1297 {

	/**
	 * Half-width of the allowed look range, so a rider can turn through at most 180 degrees in
	 * total.
	 */
	private static final float MAX_LOOK_ANGLE = 90.0f;

	/**
	 * Synced float holding the seat's front yaw, registered with a default of 0 in method_5693.
	 */
	private static final class_2940<Float> CHAIR_FRONT_YROT =
		class_2945.method_12791(SeatEntity.class, class_2943.field_13320);

	public SeatEntity(class_1299<?> type, class_1937 level) {
		super((class_1299<? extends class_1297>) type, level);
		field_5960 = true;
	}

	public static SeatEntity create(class_1937 level, class_2338 pos, float facingYRot) {
		SeatEntity seat = new SeatEntity(ModEntities.SEAT, level);
		// The y offset of 0.45 keeps the seat inside the furniture block: a block at y 64 puts the
		// seat at 64.45, whose block position is still 64, which the tick's block check relies on.
		seat.method_5814(
			pos.method_10263() + 0.5,
			pos.method_10264() + 0.45,
			pos.method_10260() + 0.5
		);
		seat.method_5841().method_12778(CHAIR_FRONT_YROT, facingYRot);
		seat.method_36456(facingYRot);
		return seat;
	}

	private float getChairFrontYRot() {
		return method_5841().method_12789(CHAIR_FRONT_YROT);
	}

	// =========================================================================
	// Passagier-Rotation
	// =========================================================================

	public void applyPassengerRotation(class_1297 passenger) {
		// Lets callers apply the same clamp at once instead of waiting for the next tick.
		float frontYRot = getChairFrontYRot();
		clampPassengerRotation(passenger, frontYRot);
	}

	// =========================================================================
	// Tick
	// =========================================================================

	@Override
	public void method_5773() {
		super.method_5773();

		// Sitz entfernen, wenn der Block kein Sitzmöbel mehr ist oder niemand mehr sitzt
		class_2680 state = method_37908().method_8320(method_24515());
		// Any other block at the seat's position, including an empty one, makes the seat invalid.
		boolean valid = state.method_26204() instanceof ChairBlock
			|| state.method_26204() instanceof CouchBlock
			|| state.method_26204() instanceof StoolBlock
			|| state.method_26204() instanceof BenchBlock;

		if (!valid) {
			if (!method_37908().method_8608()) method_31472();
			return;
		}

		if (!method_37908().method_8608()) {
			if (method_5685().isEmpty()) {
				method_31472();
				return;
			}
		}

		float frontYRot = getChairFrontYRot();
		for (class_1297 passenger : method_5685()) {
			clampPassengerRotation(passenger, frontYRot);
		}
	}

	// Begrenzt die Blickrichtung des Passagiers auf ±MAX_LOOK_ANGLE zur Sitzfront;
	// in den ersten Ticks wird sie direkt auf die Sitzfront gesetzt.
	private void clampPassengerRotation(class_1297 passenger, float frontYRot) {
		float current = passenger.method_36454();
		// Example: front 90 and rider yaw 250 give a wrapped difference of 160, beyond 90, so the
		// rider is turned to 90 + 90 = 180; front 170 and yaw -170 wrap to 20 and are left alone.
		float diff = class_3532.method_15393(current - frontYRot);
		boolean needsClamp = field_6012 <= 3
			|| diff < -MAX_LOOK_ANGLE
			|| diff > MAX_LOOK_ANGLE;

		if (needsClamp) {
			float newYRot;
			if (field_6012 <= 3) {
				newYRot = frontYRot;
			} else {
				float clamped = class_3532.method_15363(diff, -MAX_LOOK_ANGLE, MAX_LOOK_ANGLE);
				newYRot = frontYRot + clamped;
			}
			passenger.method_36456(newYRot);
			passenger.field_5982 = newYRot;
			if (passenger instanceof class_1309 living) {
				living.method_5847(newYRot);
				living.field_6259 = newYRot;
			}
		}

		// Living riders get these set to the front yaw on every call, clamped or not.
		if (passenger instanceof class_1309 living) {
			living.field_6283 = frontYRot;
			living.field_6220 = frontYRot;
		}
	}

	// =========================================================================
	// Passagier-Position
	// =========================================================================

	protected class_243 method_52538(class_1297 passenger, class_4048 dimensions, float scaleFactor) {
		// Gives a zero offset for every passenger, whatever its dimensions or scale.
		return new class_243(0.0, 0.0, 0.0);
	}

	protected boolean method_5860(class_1297 entity) {
		return true;
	}

	// =========================================================================
	// SynchedEntityData-Registrierung
	// =========================================================================

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		builder.method_56912(CHAIR_FRONT_YROT, 0.0f);
	}

	// =========================================================================
	// NBT
	// =========================================================================

	@Override
	protected void method_5652(class_2487 nbt) {

	}

	/**
	 * No entry of this entity is written to or read from the tag. The front yaw is restored from
	 * the entity's own saved yaw, which create sets to the same value.
	 */
	@Override
	protected void method_5749(class_2487 nbt) {
		method_5841().method_12778(CHAIR_FRONT_YROT, method_36454());
	}

	@Override public boolean method_5863() { return false; }
	@Override public boolean method_5810() { return false; }

	// Passagier auf die Blockmitte setzen; bei lebenden Passagieren den Sitz entfernen.
	@Override
	protected void method_5793(class_1297 passenger) {
		// For a block at 10, 64, -3 the rider is set to 10.5, 64.5, -2.5 before super handles the
		// rest.
		class_2338 block = method_24515();
		passenger.method_5814(
			block.method_10263() + 0.5,
			block.method_10264() + 0.5,
			block.method_10260() + 0.5
		);
		super.method_5793(passenger);
		// Only living riders end the seat here; with any other rider it stays until the tick finds
		// none left.
		if (passenger instanceof class_1309) {
			method_31472();
		}
	}
}
