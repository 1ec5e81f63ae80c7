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
 * Block-entity for a chair/stool that stores extended-color colorIds for all
 * registered DyeCompatProviders, keyed by each provider's nbtKey.
 */
public class ChairStoolBlockEntity extends class_2586 {

    /**
     * Map of provider nbtKey → colorId (int).
     * Populated when a block is placed from an item carrying extended-color NBT,
     * or when player paints via PaintBrushItem.
     * Entries with colorId < 0 are removed (no custom color active).
     */
    private final Map<String, Integer> extendedColorIds = new HashMap<>();

    public ChairStoolBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    // ── Accessors ────────────────────────────────────────────────────────────

    public int getExtendedColorId(String nbtKey) {
        // Returns -1 when the key is absent, meaning no custom color. Callers treat any negative
        // id as unset.
        return extendedColorIds.getOrDefault(nbtKey, -1);
    }

    public void setExtendedColorId(String nbtKey, int colorId) {
        // A negative id deletes the entry, so the map holds only active colors.
        if (colorId < 0) {
            extendedColorIds.remove(nbtKey);
        } else {
            extendedColorIds.put(nbtKey, colorId);
        }
        this.method_5431();
        // Only the server pushes a change. Flag 3 makes clients receive the update packet built
        // below.
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    // ── Legacy compat shims ──────────────────────────────────────────────────

    /** @deprecated Use getExtendedColorId("dyeDepotColorId"). */
    @Deprecated
    public int getDyeDepotColorId() { return getExtendedColorId("dyeDepotColorId"); }

    /** @deprecated Use setExtendedColorId("dyeDepotColorId", id). */
    @Deprecated
    public void setDyeDepotColorId(int id) { setExtendedColorId("dyeDepotColorId", id); }

    /** @deprecated Use getExtendedColorId("delicateDyesColorId"). */
    @Deprecated
    public int getDelicateDyesColorId() { return getExtendedColorId("delicateDyesColorId"); }

    /** @deprecated Use setExtendedColorId("delicateDyesColorId", id). */
    @Deprecated
    public void setDelicateDyesColorId(int id) { setExtendedColorId("delicateDyesColorId", id); }

    // ── NBT persistence ──────────────────────────────────────────────────────

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        class_2487 colors = new class_2487();
        for (var entry : extendedColorIds.entrySet()) {
            colors.method_10569(entry.getKey(), entry.getValue());
        }
        // The compound is written even when empty. Its presence is what marks data as the current
        // format in readNbt.
        tag.method_10566("extendedColorIds", colors);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Clearing first means an update with an empty compound also wipes stale colors on the
        // client.
        extendedColorIds.clear();
        // The old per-mod fields are read only when the compound is missing. The next save writes
        // the new format. A negative legacy value is stored as is, and readers treat it as unset.
        if (tag.method_10545("extendedColorIds")) {
            class_2487 colors = tag.method_10562("extendedColorIds");
            for (String key : colors.method_10541()) {
                extendedColorIds.put(key, colors.method_10550(key));
            }
        } else {
            // Legacy NBT migration — read old fields if present.
            if (tag.method_10545("dyeDepotColorId"))
                extendedColorIds.put("dyeDepotColorId", tag.method_10550("dyeDepotColorId"));
            if (tag.method_10545("delicateDyesColorId"))
                extendedColorIds.put("delicateDyesColorId", tag.method_10550("delicateDyesColorId"));
        }

        // Fire a block update so the client renderer re-reads the colors.
        if (field_11863 != null && field_11863.method_8608()) {
            // Flag 2 re-renders this block on the client without notifying neighbours.
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // Sends the full color map with chunk data, so players loading the chunk see existing
        // paint.
        class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }

    @Override
    @Nullable
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
