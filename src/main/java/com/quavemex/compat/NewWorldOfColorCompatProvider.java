package com.quavemex.compat;

import com.quavemex.FabulousFurnished;
import com.quavemex.block.ModBlocks;
import com.quavemex.item.ModItems;
import com.quavemex.particle.ModParticles;
import com.quavemex.platform.Services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_2960;
import net.minecraft.class_5253;

/**
 * Compat provider for New World of Color (condordyemod).
 *
 * <p>NWOC colors have no vanilla dye color; a color is identified by its index (0-15)
 * in the {@code "nwocColorId"} tag.
 */
public final class NewWorldOfColorCompatProvider implements DyeCompatProvider {

    public static final String MOD_ID = "condordyemod";
    public static final String NBT_KEY = "nwocColorId";

    /** All NWOC color names for reference (List index = color ID). */
    private static final java.util.LinkedHashMap<String, Integer> COLOR_MAP = new java.util.LinkedHashMap<>();
    static {
        // Insertion order fixes the IDs stored under nwocColorId, from crimson at 0 to light_brown
        // at 15. Reordering or inserting entries changes what already-saved IDs mean.
        COLOR_MAP.put("crimson",      0x770C0C);
        COLOR_MAP.put("vermilion",    0xD1451B);
        COLOR_MAP.put("amber",        0xFEAC26);
        COLOR_MAP.put("chartreuse",   0xDBE942);
        COLOR_MAP.put("olive",        0x8BB140);
        COLOR_MAP.put("light_green",  0x4FDD4F);
        COLOR_MAP.put("jade",         0x1E6D1E);
        COLOR_MAP.put("teal",         0x51C6AE);
        COLOR_MAP.put("turquoise",    0x5DEDD4);
        COLOR_MAP.put("azure",        0x5177EA);
        COLOR_MAP.put("indigo",       0x6129E7);
        COLOR_MAP.put("mauve",        0xB176E3);
        COLOR_MAP.put("fuchsia",      0xB4257F);
        COLOR_MAP.put("burgundy",     0x9A3969);
        COLOR_MAP.put("coral",        0xE7617B);
        COLOR_MAP.put("light_brown",  0xC08453);
    }

    /**
     * This must come after the static block above, because static initializers run in text order
     * and an earlier copy would be empty.
     */
    private static final List<String> COLOR_NAMES     = new ArrayList<>(COLOR_MAP.keySet());
    private static final List<String> PREFIXED_COLOR_NAMES = new ArrayList<>(COLOR_NAMES.size());

    /** 16 color RGB values, indexed by color ID (0-15). */
    private static final int[] RGB_TABLE;
    static {
        // Indexes line up with COLOR_NAMES, so "teal" at 7 becomes "nwoc_teal".
        for (String n : COLOR_NAMES) PREFIXED_COLOR_NAMES.add("nwoc_" + n);
        RGB_TABLE = new int[COLOR_NAMES.size()];
        for (int i = 0; i < COLOR_NAMES.size(); i++) {
            RGB_TABLE[i] = class_5253.class_5254.method_57174(COLOR_MAP.get(COLOR_NAMES.get(i)));
        }
    }

    @Override public String modId()  { return MOD_ID; }
    @Override public String nbtKey() { return NBT_KEY; }
    @Override public String displayName() { return "New World of Color"; }

    @Override public boolean isLoaded() {
        return Services.PLATFORM.isModLoaded(MOD_ID);
    }

    @Override public boolean isModColor(class_1767 color) {
        // NWOC colors have no vanilla dye entry, so they are offered only through
        // getExtraColorNames.
        return false;
    }

    @Override public Collection<class_1767> getExtraColors() {
        return Collections.emptyList();
    }

    @Override public Collection<String> getExtraColorNames() {
        return Collections.unmodifiableList(PREFIXED_COLOR_NAMES);
    }

    @Override public class_2960 getDyeItemId(String prefixedColorName) {
        // Names without the prefix return null. For example, "nwoc_azure" gives
        // condordyemod:dye_azure.
        if (!prefixedColorName.startsWith("nwoc_")) return null;
        String rawName = prefixedColorName.substring("nwoc_".length());
        // NWOC dye item: dye_<color_name> in condordyemod namespace
        return class_2960.method_60655(MOD_ID, "dye_" + rawName);
    }

    /**
     * Resolve RGB for an NWOC color ID (0-15), or -1 if the ID is out of range.
     */
    @Override public int resolveRgb(int nbtColorId) {
        // Anything outside 0–15, including negative IDs read from a tag, yields -1 instead of
        // throwing.
        if (nbtColorId >= 0 && nbtColorId < RGB_TABLE.length) {
            return RGB_TABLE[nbtColorId];
        }
        return -1;
    }

    /** Returns the NWOC color ID (0-15) for a color name, or -1 if not found. */
    public static int getColorId(String colorName) {
        // This takes the raw name, so "teal" gives 7 but "nwoc_teal" gives -1.
        return COLOR_NAMES.indexOf(colorName);
    }

    /** Returns the NWOC color name (snake_case) for a given color ID (0-15), or null. */
    public static String getColorName(int colorId) {
        if (colorId >= 0 && colorId < COLOR_NAMES.size()) return COLOR_NAMES.get(colorId);
        return null;
    }

    @Override public AbstractDyeResourcePack createResourcePack() {
        return AbstractDyeResourcePack.forProvider(this);
    }

    public void initialize() {
        if (!isLoaded()) return;

        int registered = 0;
        for (int i = 0; i < COLOR_NAMES.size(); i++) {
            String prefixed = PREFIXED_COLOR_NAMES.get(i);
            // The mask drops the top byte of the table value and leaves plain 0xRRGGBB for the
            // particle color.
            int rgb = RGB_TABLE[i] & 0xFFFFFF;

            // All NWOC buckets and brushes share one vanilla dye color. The actual color is
            // carried by the prefixed name and by the particle color registered below.
            ModBlocks.regPaintBucket(null, "paint_bucket_" + prefixed, class_1767.field_7952);
            ModItems.regBrush("brush_with_paint_" + prefixed, class_1767.field_7952);
            ModParticles.registerNbtColor(prefixed, rgb);
            registered++;
        }

        // Unlike the Dye Depot provider, this always logs, since the count is always 16.
        FabulousFurnished.LOGGER.info("[FF + NWOC] Queued {} paint bucket(s) and brush(es)", registered);
    }
}
