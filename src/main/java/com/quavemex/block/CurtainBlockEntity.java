/*
 * Keeps the extended colour ids of one curtain, one integer per provider key, and carries them to
 * disk and to clients. Reading a missing key gives -1, and writing a negative id removes the key
 * instead of storing it. Every write marks the entity dirty and, on the server, notifies the world
 * with flag value 11 so the update packet built in method_38235 reaches clients, where the read
 * asks for a redraw. Saved data puts all ids under one extendedColorIds compound, while older data
 * with the two fixed per-provider keys still loads.
 */
package com.quavemex.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class CurtainBlockEntity extends class_2586 {
    private final Map<String, Integer> extendedColorIds = new HashMap<>();

    public CurtainBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.CURTAIN_BE, pos, state);
    }

    public int getExtendedColorId(String nbtKey) {
        return extendedColorIds.getOrDefault(nbtKey, -1);
    }

    public void setExtendedColorId(String nbtKey, int id) {
        if (id < 0) extendedColorIds.remove(nbtKey);
        else extendedColorIds.put(nbtKey, id);
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 11);
        }
    }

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
        nbt.method_10566("extendedColorIds", colors);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Cleared first so keys missing from the incoming data do not survive from an earlier
        // read.
        extendedColorIds.clear();
        if (nbt.method_10545("extendedColorIds")) {
            class_2487 colors = nbt.method_10562("extendedColorIds");
            for (String key : colors.method_10541()) extendedColorIds.put(key, colors.method_10550(key));
        } else {
            // Legacy per-provider keys
            if (nbt.method_10545("dyeDepotColorId")) extendedColorIds.put("dyeDepotColorId", nbt.method_10550("dyeDepotColorId"));
            if (nbt.method_10545("delicateDyesColorId")) extendedColorIds.put("delicateDyesColorId", nbt.method_10550("delicateDyesColorId"));
        }
        if (field_11863 != null && field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // Initial chunk data carries the full saved form, so clients see the colours as soon as
        // the chunk loads.
        class_2487 tag = new class_2487();
        this.method_11007(tag, registryLookup);
        return tag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
