/*
 * Holds two world-wide energy switches in one class_18 object fetched through the overworld's
 * storage, so every level sees the same values. load and method_75 move both flags to and from the
 * tag under EnergySystemEnabled and InfiniteEnergy, and each setter calls method_80 only when the
 * value actually changes.
 */
package com.quavemex.data;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public final class EnergyWorldSettings extends class_18 {
    private static final String DATA_NAME = "ff_energy_world_settings";

    private static final class_8645<EnergyWorldSettings> FACTORY =
            new class_8645<>(EnergyWorldSettings::new, EnergyWorldSettings::load, null);

    /**
     * Defaults for a fresh object; energySystemEnabled starts true, which load keeps when the tag
     * lacks that key.
     */
    private boolean energySystemEnabled = true;
    private boolean infiniteEnergy = false;

    public static EnergyWorldSettings get(class_3218 level) {
        class_3218 overworld = level.method_8503().method_3847(class_1937.field_25179);
        class_26 storage = overworld.method_17983();
        return storage.method_17924(FACTORY, DATA_NAME);
    }

    public static EnergyWorldSettings load(class_2487 tag, class_7225.class_7874 provider) {
        EnergyWorldSettings settings = new EnergyWorldSettings();
        // The presence check lets a tag without EnergySystemEnabled load as enabled instead of
        // taking whatever method_10577 returns for an absent key.
        if (tag.method_10545("EnergySystemEnabled")) {
            settings.energySystemEnabled = tag.method_10577("EnergySystemEnabled");
        }
        settings.infiniteEnergy = tag.method_10577("InfiniteEnergy");
        return settings;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        tag.method_10556("EnergySystemEnabled", energySystemEnabled);
        tag.method_10556("InfiniteEnergy", infiniteEnergy);
        return tag;
    }

    public boolean isEnergySystemEnabled() {
        return energySystemEnabled;
    }

    public void setEnergySystemEnabled(boolean enabled) {
        // Comparing first skips method_80 when the new value equals the current one.
        if (this.energySystemEnabled != enabled) {
            this.energySystemEnabled = enabled;
            method_80();
        }
    }

    public boolean isInfiniteEnergy() {
        return infiniteEnergy;
    }

    public void setInfiniteEnergy(boolean infiniteEnergy) {
        if (this.infiniteEnergy != infiniteEnergy) {
            this.infiniteEnergy = infiniteEnergy;
            method_80();
        }
    }
}
