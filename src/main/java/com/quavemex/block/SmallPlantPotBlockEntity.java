/*
 * Holds the pot's plant stack and its age. Both setters mark the entity changed and, when not on
 * the client side, request a block update with flags 3. Saving writes "plant" only for a non-empty
 * stack, plus "plantAge". method_16887 reuses that save, so the packet from method_38235 carries
 * both fields.
 */
package com.quavemex.block;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class SmallPlantPotBlockEntity extends class_2586 {
    /**
     * Starts as class_1799.field_8037, and loading falls back to it when "plant" is absent or
     * cannot be read.
     */
    private class_1799 plant = class_1799.field_8037;
    private int plantAge = 0;

    public SmallPlantPotBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SMALL_PLANT_POT_BE, pos, state);
    }

    public class_1799 getPlant() {
        // Returns the stored instance itself, not a copy.
        return plant;
    }

    public void setPlant(class_1799 plant) {
        this.plant = plant;
        // Every new plant, including the empty stack set on removal, restarts at age 0.
        this.plantAge = 0; // 种植时重置年龄
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public int getPlantAge() {
        return plantAge;
    }

    public void setPlantAge(int age) {
        this.plantAge = age;
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        if (!plant.method_7960()) {
            nbt.method_10566("plant", plant.method_57358(registryLookup));
        }
        nbt.method_10569("plantAge", plantAge);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        if (nbt.method_10545("plant")) {
            plant = class_1799.method_57360(registryLookup, nbt.method_10562("plant")).orElse(class_1799.field_8037);
        } else {
            // A missing key means an empty pot, matching saves that skip an empty plant.
            plant = class_1799.field_8037;
        }
        plantAge = nbt.method_10550("plantAge");
        // On the client side, loading requests a block update with flags 2 rather than the 3 used
        // by the setters.
        if (field_11863 != null && field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        // Sync data is the full save output, so both fields reach the client.
        method_11007(nbt, registryLookup);
        return nbt;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
