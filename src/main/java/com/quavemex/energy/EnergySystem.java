/*
 * Static shortcuts that look up the given level's EnergyWorldSettings on each call and report
 * whether the energy system is on and whether energy is unlimited.
 */
package com.quavemex.energy;

import com.quavemex.data.EnergyWorldSettings;

import net.minecraft.class_3218;

public final class EnergySystem {
    private EnergySystem() {
    }

    public static boolean isEnabled(class_3218 level) {
        return EnergyWorldSettings.get(level).isEnergySystemEnabled();
    }

    public static boolean hasInfiniteEnergy(class_3218 level) {
        return EnergyWorldSettings.get(level).isInfiniteEnergy();
    }
}
