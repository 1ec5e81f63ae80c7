/*
 * Holds a couch's extended color ids, one int per DyeCompatRegistry provider key, and keeps them
 * saved and in sync with clients. Setting an id marks the entity dirty and, on the server,
 * triggers a block update that sends the update packet. That packet and the initial chunk data
 * both carry the full NBT written by the save method, and loading it on the client asks for a
 * redraw. Loading also accepts older saves whose two known keys sit directly in the main tag.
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

/**
 * 沙发方块实体
 * 存储额外的颜色数据
 * 
 * 颜色存储机制说明：
 * - COLOR 属性存储原版16色颜色
 * - extendedColorIds Map 存储多个兼容模组的扩展颜色 ID
 * - Key: NBT 键名 (如 "delicateDyesColorId")
 * - Value: 颜色 ID (模组自己的染色颜色 ID)
 * - 无记录时返回 -1: 表示无扩展颜色
 * - >= 0: 使用对应 ID 的扩展颜色渲染
 * 
 * 这个机制可以扩展到其他兼容模组
 */
public class CouchBlockEntity extends class_2586 {
    // 扩展颜色ID存储：Key=NBT键名, Value=颜色ID (-1表示无扩展颜色)
    private final Map<String, Integer> extendedColorIds = new HashMap<>();

    public CouchBlockEntity(class_2338 pos, class_2680 blockState) {
        super(ModBlockEntities.COUCH_BE, pos, blockState);
    }

    /**
     * 通用方法：获取指定NBT键的扩展颜色ID
     * @param nbtKey NBT键名 (如 "delicateDyesColorId")
     * @return 颜色ID，-1表示无扩展颜色
     */
    public int getExtendedColorId(String nbtKey) {
        // A missing key reads as -1, the same value that means no extended color.
        return extendedColorIds.getOrDefault(nbtKey, -1);
    }

    /**
     * 通用方法：设置指定NBT键的扩展颜色ID
     * @param nbtKey NBT键名 (如 "delicateDyesColorId")
     * @param colorId 颜色ID，-1表示无扩展颜色
     */
    public void setExtendedColorId(String nbtKey, int colorId) {
        // Negative ids are never stored; they remove the key, so the map only ever holds ids of 0
        // or more.
        if (colorId < 0) {
            extendedColorIds.remove(nbtKey);
        } else {
            extendedColorIds.put(nbtKey, colorId);
        }
        method_5431();
        // On the server, flag 3 notifies neighbours and sends the change to clients.
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    // 兼容旧方法：获取dye_depot颜色ID
    @Deprecated
    public int getDyeDepotColorId() {
        // The deprecated accessors just forward to the generic methods with fixed keys.
        return getExtendedColorId("dyeDepotColorId");
    }

    @Deprecated
    public void setDyeDepotColorId(int colorId) {
        setExtendedColorId("dyeDepotColorId", colorId);
    }

    // 兼容旧方法：获取delicate_dyes颜色ID
    @Deprecated
    public int getDelicateDyesColorId() {
        return getExtendedColorId("delicateDyesColorId");
    }

    @Deprecated
    public void setDelicateDyesColorId(int colorId) {
        setExtendedColorId("delicateDyesColorId", colorId);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        // 保存所有扩展颜色ID到一个子标签中
        class_2487 colorTag = new class_2487();
        // Entries are written under an "extendedColorIds" sub-tag keyed as in the map; an empty
        // map still writes an empty sub-tag.
        for (Map.Entry<String, Integer> entry : extendedColorIds.entrySet()) {
            colorTag.method_10569(entry.getKey(), entry.getValue());
        }
        tag.method_10566("extendedColorIds", colorTag);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // 加载所有扩展颜色ID
        extendedColorIds.clear();
        if (tag.method_10545("extendedColorIds")) {
            class_2487 colorTag = tag.method_10562("extendedColorIds");
            for (String key : colorTag.method_10541()) {
                extendedColorIds.put(key, colorTag.method_10550(key));
            }
        } else {
            // 兼容旧格式（直接存储在主标签中）
            if (tag.method_10545("dyeDepotColorId")) {
                extendedColorIds.put("dyeDepotColorId", tag.method_10550("dyeDepotColorId"));
            }
            if (tag.method_10545("delicateDyesColorId")) {
                extendedColorIds.put("delicateDyesColorId", tag.method_10550("delicateDyesColorId"));
            }
        }
        // On the client, flag 2 asks for the block to be redrawn with the new colors.
        if (field_11863 != null && field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        // Chunk data carries the same full tag as a save, so clients see extended colors on first
        // load.
        method_11007(tag, registries);
        return tag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // The update packet is built from this entity's chunk data tag.
        return class_2622.method_38585(this);
    }
}
