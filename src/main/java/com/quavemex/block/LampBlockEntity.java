package com.quavemex.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity for lamps.
 * Stores extended dye color IDs so the renderer can apply
 * the correct tint which vanilla's DyeColor enum cannot represent.
 * Extend or reuse across different lamp block variants that add extended colors.
 */
public class LampBlockEntity extends class_2586 {

    // Per-provider extended color IDs, keyed by NBT key. A missing entry reads as -1.
    private final Map<String, Integer> extendedColorIds = new HashMap<>();

    public LampBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.LAMP_BE, pos, state);
    }

    // Constructor for subclasses with their own block entity type
    public LampBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /**
     * A missing key reads as -1. This setter never stores a negative id.
     */
    public int getExtendedColorId(String nbtKey) { return extendedColorIds.getOrDefault(nbtKey, -1); }

    public void setExtendedColorId(String nbtKey, int id) {
        // A negative id removes the key instead of being stored.
        if (id < 0) extendedColorIds.remove(nbtKey);
        else extendedColorIds.put(nbtKey, id);
        // Marks the entity changed. Where method_8608() is false, it then calls method_8413 with
        // the current state as both old and new, and flag 3.
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    // Backward-compat shims — delegate to generic storage
    @Deprecated
    public int getDyeDepotColorId() { return getExtendedColorId("dyeDepotColorId"); }
    @Deprecated
    public void setDyeDepotColorId(int id) { setExtendedColorId("dyeDepotColorId", id); }

    @Deprecated
    public int getDelicateDyesColorId() { return getExtendedColorId("delicateDyesColorId"); }
    @Deprecated
    public void setDelicateDyesColorId(int id) { setExtendedColorId("delicateDyesColorId", id); }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_2487 colors = new class_2487();
        for (var e : extendedColorIds.entrySet()) colors.method_10569(e.getKey(), e.getValue());
        // The compound is written even when empty, so a saved entity never takes the migration
        // branch again.
        nbt.method_10566("extendedColorIds", colors);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Cleared first so keys absent from the incoming tag do not survive a reload.
        extendedColorIds.clear();
        if (nbt.method_10545("extendedColorIds")) {
            class_2487 colors = nbt.method_10562("extendedColorIds");
            for (String key : colors.method_10541()) extendedColorIds.put(key, colors.method_10550(key));
        } else {
            // Migration from old separate tags
            if (nbt.method_10545("dyeDepotColorId")) extendedColorIds.put("dyeDepotColorId", nbt.method_10550("dyeDepotColorId"));
            if (nbt.method_10545("delicateDyesColorId")) extendedColorIds.put("delicateDyesColorId", nbt.method_10550("delicateDyesColorId"));
        }
        // Force a model rebuild on the client when color data arrives.
        if (field_11863 != null && field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        class_2487 tag = new class_2487();
        // The update tag carries the same keys as the save, so method_11014 on the receiving side
        // rebuilds the full map.
        method_11007(tag, registryLookup);
        return tag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
