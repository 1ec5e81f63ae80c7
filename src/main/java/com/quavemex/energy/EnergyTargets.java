/*
 * Keeps two static sets of block types, switch targets and outlet targets, filled by the register
 * methods and checked either by block or by block state, where the state form looks up the state's
 * block first.
 */
package com.quavemex.energy;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2680;

public class EnergyTargets {
	private static final Set<class_2248> SWITCH_TARGETS = new HashSet<>();
	private static final Set<class_2248> OUTLET_TARGETS = new HashSet<>();

	public static void registerSwitchTarget(class_2248 block) {
		SWITCH_TARGETS.add(block);
	}

	public static void registerOutletTarget(class_2248 block) {
		OUTLET_TARGETS.add(block);
	}

	public static boolean isSwitchTarget(class_2248 block) {
		return SWITCH_TARGETS.contains(block);
	}

	public static boolean isOutletTarget(class_2248 block) {
		return OUTLET_TARGETS.contains(block);
	}

	public static boolean isSwitchTarget(class_2680 state) {
		return SWITCH_TARGETS.contains(state.method_26204());
	}

	public static boolean isOutletTarget(class_2680 state) {
		return OUTLET_TARGETS.contains(state.method_26204());
	}

	/**
	 * Returns the live set itself, so additions made through it count in every later check.
	 */
	public static Set<class_2248> getSwitchTargets() {
		return SWITCH_TARGETS;
	}

	public static Set<class_2248> getOutletTargets() {
		return OUTLET_TARGETS;
	}
}
