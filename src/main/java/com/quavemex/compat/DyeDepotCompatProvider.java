/*
 * Picks out class_1767 values with IDs above 15 that the Delicate Dyes and Mint providers do not
 * claim, keeps them in extraColors and queues a paint bucket and a brush for each one. initialize
 * does nothing unless isLoaded is true, and getExtraColors only reflects what the last initialize
 * call collected, so it is empty before that call.
 */
package com.quavemex.compat;

import com.quavemex.FabulousFurnished;
import com.quavemex.block.ModBlocks;
import com.quavemex.item.ModItems;
import com.quavemex.platform.Services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_2960;

public final class DyeDepotCompatProvider implements DyeCompatProvider {

    public static final String MOD_ID      = "dye_depot";
    public static final String NBT_KEY     = "dyeDepotColorId";

    /** Vanilla dye colors 0–15 are skipped — only truly new colors from Dye Depot. */
    private final List<class_1767> extraColors = new ArrayList<>();

    @Override public String modId()  { return MOD_ID; }
    @Override public String nbtKey() { return NBT_KEY; }

    @Override public boolean isLoaded() {
        return Services.PLATFORM.isModLoaded(MOD_ID);
    }

    @Override public boolean isModColor(class_1767 color) {
        // IDs 0–15 are the vanilla colors. Higher IDs claimed by Delicate Dyes or Mint are left to
        // those providers, so no color is registered twice.
        return color.method_7789() > 15
                && !DelicateDyesCompatProvider.isDelicateDyesColorStatic(color)
                && !MintCompatProvider.isMintColorStatic(color);
    }

    @Override public Collection<class_1767> getExtraColors() {
        return Collections.unmodifiableList(extraColors);
    }

    /**
     * The name is used as given: no prefix is checked or stripped, and _dye is appended, so a name
     * n becomes dye_depot:n_dye.
     */
    @Override public class_2960 getDyeItemId(String prefixedColorName) {
        return class_2960.method_60655(MOD_ID, prefixedColorName + "_dye");
    }

    @Override public AbstractDyeResourcePack createResourcePack() {
        return AbstractDyeResourcePack.forProvider(this);
    }

    public void initialize() {
        if (!isLoaded()) return;

        // Clearing first keeps a second initialize call from adding each color to extraColors
        // twice.
        extraColors.clear();
        int registered = 0;

        for (class_1767 color : class_1767.values()) {
            // The same test as isModColor on every value, so the three providers never queue items
            // for the same color.
            if (!isModColor(color)) continue;

            extraColors.add(color);
            String name = color.method_15434();

            ModBlocks.regPaintBucket(null, "paint_bucket_" + name, color);
            ModItems.regBrush("brush_with_paint_" + name, color);
            // Counts only colors that passed the filter, which is what the log line reports.
            registered++;
        }

        // Nothing is logged when no color qualified.
        if (registered > 0) {
            FabulousFurnished.LOGGER.info("[FF + Dye Depot] Queued {} extra paint bucket(s) and brush(es)", registered);
        }
    }
}
