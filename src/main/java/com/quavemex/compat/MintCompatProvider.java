/*
 * Supplies dye compatibility for the mod with id "mint" by reporting its id, display name and NBT
 * key, and asking the platform service whether that mod is loaded. A color counts as the mod's own
 * when the string from method_15434 is in a fixed name set. Dye item ids are built in the mod's
 * namespace, and resource pack creation is handed to AbstractDyeResourcePack with this provider.
 */
package com.quavemex.compat;

import com.quavemex.platform.Services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1767;
import net.minecraft.class_2960;

/**
 * Compat provider for Mint.
 * <p>
 * 颜色按名称识别；Dye 物品位于 {@code mint} 命名空间。
 */
public final class MintCompatProvider implements DyeCompatProvider {

    public static final String MOD_ID = "mint";
    public static final String NBT_KEY = "mintColorId";

    /** 该 mod 注册的纯名称列表 (无 fimod_ 前缀)。 */
    private static final Set<String> MINT_NAMES;

    static {
        // LinkedHashSet keeps the names in insertion order, and the set is made unmodifiable once
        // filled.
        Set<String> names = new LinkedHashSet<>();
        names.add("mint");
        names.add("peach");
        names.add("periwinkle");
        names.add("artichoke");
        names.add("fuchsia");
        names.add("vermilion");
        names.add("shamrock");
        names.add("indigo");
        names.add("banana");
        names.add("cerulean");
        names.add("acorn");
        names.add("mauve");
        names.add("maroon");
        names.add("grape");
        names.add("navy");
        names.add("sap");
        names.add("amber");
        names.add("sage");
        names.add("velvet");
        names.add("mold");
        MINT_NAMES = Collections.unmodifiableSet(names);
    }

    /**
     * Callers only ever see this list through a read-only view.
     */
    private final List<class_1767> extraColors = new ArrayList<>();

    @Override
    public String modId() {
        return MOD_ID;
    }

    @Override
    public String displayName() {
        return "Mint";
    }

    @Override
    public String nbtKey() {
        return NBT_KEY;
    }

    @Override
    public boolean isLoaded() {
        return Services.PLATFORM.isModLoaded(MOD_ID);
    }

    @Override
    public boolean isModColor(class_1767 color) {
        // The lookup is an exact string match, so any case or prefix difference fails.
        return MINT_NAMES.contains(color.method_15434());
    }

    /**
     * Runs the same test as isModColor but needs no instance.
     */
    public static boolean isMintColorStatic(class_1767 color) {
        return MINT_NAMES.contains(color.method_15434());
    }

    @Override
    public Collection<class_1767> getExtraColors() {
        return Collections.unmodifiableList(extraColors);
    }

    @Override
    public class_2960 getDyeItemId(String prefixedColorName) {
        // The name is used as given, so "peach" gives the id mint:peach_dye.
        return class_2960.method_60655(MOD_ID, prefixedColorName + "_dye");
    }

    /**
     * 当前不执行任何初始化。
     */
    public void initialize() {
    }

    @Override
    public AbstractDyeResourcePack createResourcePack() {
        // The factory gets this provider so it can read its settings.
        return AbstractDyeResourcePack.forProvider(this);
    }
}
