/*
 * Keeps a static client-side copy of three world energy settings, set by update and reset by
 * clear; received tells callers whether these are real values or still the defaults.
 */
package com.quavemex.client;

public final class WorldSettingsCache {
    private static boolean received;
    private static boolean canConfigureEnergy;
    /**
     * Starts as true, and clear restores true, so before any update the energy system reads as
     * enabled.
     */
    private static boolean energySystemEnabled = true;
    private static boolean infiniteEnergy;

    public static void update(boolean canConfigureEnergy, boolean energySystemEnabled, boolean infiniteEnergy) {
        WorldSettingsCache.received = true;
        WorldSettingsCache.canConfigureEnergy = canConfigureEnergy;
        WorldSettingsCache.energySystemEnabled = energySystemEnabled;
        WorldSettingsCache.infiniteEnergy = infiniteEnergy;
    }

    public static void clear() {
        received = false;
        canConfigureEnergy = false;
        // Restores exactly the field initializers' defaults.
        energySystemEnabled = true;
        infiniteEnergy = false;
    }

    public static boolean received() {
        return received;
    }

    public static boolean canConfigureEnergy() {
        return canConfigureEnergy;
    }

    public static boolean energySystemEnabled() {
        return energySystemEnabled;
    }

    public static boolean infiniteEnergy() {
        return infiniteEnergy;
    }
}
