/*
 * Holds one link from a typed source block position to a typed target block position and converts
 * it to and from a compound tag. save and load use the same eight keys, so renaming a key on
 * either side stops earlier saved links from reading back.
 */
package com.quavemex.energy;

import net.minecraft.class_2338;
import net.minecraft.class_2487;

// =============================================================================
// Connection — Verbindung zwischen zwei Blockpositionen
// =============================================================================

/**
 * Eine Verbindung von einer Source- zu einer Target-Position.
 */
public record Connection(
	String sourceId,        // z.B. "generator"
	class_2338 sourcePos,   // Position der Source
	String targetId,        // Typ des Targets
	class_2338 targetPos    // Position der Target
) {
	/**
	 * Each position is split into three integer entries, x, y and z, prefixed s for the source and
	 * t for the target.
	 */
	public class_2487 save() {
		class_2487 tag = new class_2487();
		tag.method_10582("sourceId", sourceId);
		tag.method_10569("sx", sourcePos.method_10263());
		tag.method_10569("sy", sourcePos.method_10264());
		tag.method_10569("sz", sourcePos.method_10260());
		tag.method_10582("targetId", targetId);
		tag.method_10569("tx", targetPos.method_10263());
		tag.method_10569("ty", targetPos.method_10264());
		tag.method_10569("tz", targetPos.method_10260());
		return tag;
	}

	public static Connection load(class_2487 tag) {
		return new Connection(
			tag.method_10558("sourceId"),
			new class_2338(tag.method_10550("sx"), tag.method_10550("sy"), tag.method_10550("sz")),
			tag.method_10558("targetId"),
			new class_2338(tag.method_10550("tx"), tag.method_10550("ty"), tag.method_10550("tz"))
		);
	}
}
