/*
 * Gives block entities a map from NBT key names to colour ids, so a subclass can keep several
 * independent colour slots. Setting a slot marks the entity dirty and, on the server, pushes an
 * update to clients. The map is saved under one compound tag. Loading reads that tag or falls back
 * to two older top-level keys. Initial chunk data and the update packet both carry the full saved
 * NBT, so clients receive every slot.
 */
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
 * 可上漆方块实体基类。
 * <p>
 * 按 NBT 键存储扩展颜色 ID（如染料槽和精细染料槽）。
 * <p>
 * 继承此类的方块无需重复定义颜色存储字段和序列化逻辑。
 */
public class PaintableBlockEntity extends class_2586 {

    /** 多 NBT 键 → 颜色 id（负值视作无色并从 map 删除） */
    private final Map<String, Integer> extendedColorIds = new HashMap<>();

    /**
     * 使用默认的方块实体类型构造。
     */
    public PaintableBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.BLACK_MARBLE_TILES_BE, pos, state);
    }

    /**
     * 按指定的方块实体类型构造。
     */
    public PaintableBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /**
     * 返回 {@code nbtKey} 在 {@link #extendedColorIds} 中的值。
     *
     * @return 颜色 id；缺省时返回 -1 表示无色
     */
    public int getExtendedColorId(String nbtKey) {
        // A key that was never set, or was cleared, reads as -1.
        return extendedColorIds.getOrDefault(nbtKey, -1);
    }

    /**
     * 更新颜色槽；{@code id} 为负值会从 {@link #extendedColorIds} 删除该键（回到「无色」表现）。
     */
    public void setExtendedColorId(String nbtKey, int id) {
        // Negative ids delete the key and 0 or above are stored. Example: setting 3 and then -1
        // leaves the key absent, so the getter again returns -1.
        if (id < 0) {
            this.extendedColorIds.remove(nbtKey);
        } else {
            this.extendedColorIds.put(nbtKey, id);
        }
        // Marking dirty makes the changed slots get saved with the chunk.
        this.method_5431();
        // Only the server triggers the update, with flag 3, so clients are sent the new data
        // through the update packet.
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    /**
     * @deprecated 使用泛型 {@link #getExtendedColorId(String)}
     */
    @Deprecated
    public int getDyeDepotColorId() {
        return this.getExtendedColorId("dyeDepotColorId");
    }

    /**
     * @deprecated 使用泛型 {@link #setExtendedColorId(String, int)}
     */
    @Deprecated
    public void setDyeDepotColorId(int id) {
        this.setExtendedColorId("dyeDepotColorId", id);
    }

    /** 精细染料槽 ID，-1=无色 */
    @Deprecated
    public int getDelicateDyesColorId() {
        return this.getExtendedColorId("delicateDyesColorId");
    }

    @Deprecated
    public void setDelicateDyesColorId(int id) {
        this.setExtendedColorId("delicateDyesColorId", id);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_2487 colors = new class_2487();
        // Only slots present in the map are written. A cleared slot is missing from the saved
        // compound instead of being stored as a negative number.
        for (Map.Entry<String, Integer> e : this.extendedColorIds.entrySet()) {
            colors.method_10569(e.getKey(), e.getValue());
        }
        nbt.method_10566("extendedColorIds", colors);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Clearing first makes keys missing from the loaded NBT disappear, instead of keeping
        // their old values.
        this.extendedColorIds.clear();
        if (nbt.method_10545("extendedColorIds")) {
            class_2487 colors = nbt.method_10562("extendedColorIds");
            for (String key : colors.method_10541()) {
                this.extendedColorIds.put(key, colors.method_10550(key));
            }
        } else {
            // 兼容旧存档中的专门键
            if (nbt.method_10545("dyeDepotColorId")) {
                this.extendedColorIds.put("dyeDepotColorId", nbt.method_10550("dyeDepotColorId"));
            }
            if (nbt.method_10545("delicateDyesColorId")) {
                this.extendedColorIds.put("delicateDyesColorId", nbt.method_10550("delicateDyesColorId"));
            }
        }
        // On the client, loading received data asks the world to update listeners at this position
        // with flag 2, so the new colours are shown.
        if (this.field_11863 != null && this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 2);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        class_2487 tag = new class_2487();
        // Builds the tag with the same method used for saving, so chunk data sent to clients holds
        // every colour slot.
        method_11007(tag, registryLookup);
        return tag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // The packet is built from this entity's initial chunk data NBT, so each block update
        // sends the full colour map.
        return class_2622.method_38585(this);
    }
}
