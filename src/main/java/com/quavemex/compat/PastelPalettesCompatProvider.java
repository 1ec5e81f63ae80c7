/*
 * Describes thirteen Past-el Palettes colors, none of which is a class_1767 value: isModColor is
 * always false and getExtraColors is empty. The colors are exposed instead as names with a pastel_
 * prefix and as integer IDs equal to each entry's position in COLOR_MAP. resolveRgb maps an ID
 * back to a color through that order, and getDyeItemId maps a prefixed name to the mod's dye item
 * ID. When the mod is loaded, initialize queues a bucket, a brush and a particle color for each
 * entry.
 */
package com.quavemex.compat;

import com.quavemex.FabulousFurnished;
import com.quavemex.block.ModBlocks;
import com.quavemex.item.ModItems;
import com.quavemex.particle.ModParticles;
import com.quavemex.platform.Services;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_2960;
import net.minecraft.class_5253;

public final class PastelPalettesCompatProvider implements DyeCompatProvider {

    public static final String MOD_ID = "past_el_palettes";
    public static final String NBT_KEY = "pastelPalettesColorId";

    /** 13 pastel colors; list index is the color ID. */
    private static final LinkedHashMap<String, Integer> COLOR_MAP = new LinkedHashMap<>();

    static {
        COLOR_MAP.put("crimson",      0xFF3A3A);
        COLOR_MAP.put("amber",        0xE58C34);
        COLOR_MAP.put("canary",       0xFFFF3A);
        COLOR_MAP.put("chartreuse",   0x8FEB35);
        COLOR_MAP.put("emerald",      0x34E834);
        COLOR_MAP.put("spring_green", 0x34E58C);
        COLOR_MAP.put("aqua",         0x34E8E8);
        COLOR_MAP.put("capri",        0x6DAAE8);
        COLOR_MAP.put("ultramarine",  0x7E7EE8);
        COLOR_MAP.put("violet",       0x8E34E8);
        COLOR_MAP.put("lilac",        0xB84EEB);
        COLOR_MAP.put("fuchsia",      0xEB35EB);
        COLOR_MAP.put("rose",         0xEB358F);
    }

    /**
     * LinkedHashMap keeps insertion order, so copying its keys fixes ID 0 as crimson through ID 12
     * as rose; reordering the puts or inserting one above others shifts the meaning of every later
     * ID.
     */
    private static final List<String> COLOR_NAMES = List.copyOf(COLOR_MAP.keySet());
    private static final List<String> PREFIXED_COLOR_NAMES;

    static {
        // Built from COLOR_NAMES in the same order, so index i names the same color in both lists;
        // Stream.toList gives an unmodifiable list, which getExtraColorNames hands out directly.
        PREFIXED_COLOR_NAMES = COLOR_NAMES.stream()
                .map(n -> "pastel_" + n)
                .toList();
    }

    @Override public String modId()  { return MOD_ID; }
    @Override public String nbtKey() { return NBT_KEY; }
    @Override public String displayName() { return "Past-el Palettes"; }

    @Override public boolean isLoaded() {
        return Services.PLATFORM.isModLoaded(MOD_ID);
    }

    @Override public boolean isModColor(class_1767 color) { return false; }

    @Override public Collection<class_1767> getExtraColors() {
        return Collections.emptyList();
    }

    @Override public Collection<String> getExtraColorNames() {
        return PREFIXED_COLOR_NAMES;
    }

    /**
     * Names without the pastel_ prefix give null. For pastel_rose the prefix is stripped and the
     * result is past_el_palettes:rose_dye.
     */
    @Override public class_2960 getDyeItemId(String prefixedColorName) {
        if (!prefixedColorName.startsWith("pastel_")) return null;
        String rawName = prefixedColorName.substring("pastel_".length());
        return class_2960.method_60655(MOD_ID, rawName + "_dye");
    }

    /**
     * Valid IDs are 0 to 12; anything outside, negatives included, gives -1. ID 2, for example,
     * looks up canary and passes its value through method_57174.
     */
    @Override public int resolveRgb(int nbtColorId) {
        if (nbtColorId >= 0 && nbtColorId < COLOR_NAMES.size()) {
            return class_5253.class_5254.method_57174(
                    COLOR_MAP.get(COLOR_NAMES.get(nbtColorId)));
        }
        return -1;
    }

    @Override public AbstractDyeResourcePack createResourcePack() {
        return AbstractDyeResourcePack.forProvider(this);
    }

    public void initialize() {
        if (!isLoaded()) return;

        for (int i = 0; i < PREFIXED_COLOR_NAMES.size(); i++) {
            String prefixedName = PREFIXED_COLOR_NAMES.get(i);
            // i stays within 0 to 12, so resolveRgb never returns -1 here; the mask keeps only the
            // low 24 bits for the particle color.
            int rgb = resolveRgb(i) & 0xFFFFFF;

            // Both registrations pass class_1767.field_7952, so the prefixed name inside each ID
            // is what tells the colors apart.
            ModBlocks.regPaintBucket(null, "paint_bucket_" + prefixedName, class_1767.field_7952);
            ModItems.regBrush("brush_with_paint_" + prefixedName, class_1767.field_7952);
            ModParticles.registerNbtColor(prefixedName, rgb);
        }

        FabulousFurnished.LOGGER.info("[FF + Past-el Palettes] Queued {} paint bucket(s) and brush(es)",
                PREFIXED_COLOR_NAMES.size());
    }
}
