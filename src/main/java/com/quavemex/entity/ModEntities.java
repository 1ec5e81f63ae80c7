/*
 * Registers the seat entity type through the platform registry service and makes it available as
 * SEAT in two steps: initialize stores the supplier, and resolveAll later reads it.
 */
package com.quavemex.entity;

import com.quavemex.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

// =============================================================================
// ModEntities — Entity-Registry
// =============================================================================

public class ModEntities {

	private static Supplier<class_1299<SeatEntity>> h_seat;

	public static class_1299<SeatEntity> SEAT;

	public static void initialize() {
		h_seat = Services.REGISTRY.registerEntity("seat", () -> class_1299.class_1300
			.<SeatEntity>method_5903(SeatEntity::new, class_1311.field_17715)
			.method_17687(0.001F, 0.001F)
			.method_5901()
			.method_5905("seat"));
	}

	public static void resolveAll() {
		// If initialize has not run, the supplier is null and SEAT stays null.
		if (h_seat != null) SEAT = h_seat.get();
	}
}
