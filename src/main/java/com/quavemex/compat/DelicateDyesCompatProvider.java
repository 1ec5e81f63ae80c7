package com.quavemex.compat;

import com.quavemex.FabulousFurnished;
import com.quavemex.block.ModBlocks;
import com.quavemex.item.ModItems;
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
 * Delicate Dyes integration provider.
 *
 * <h3>FF integration scope</h3>
 * Paint buckets and brushes are queued for Delicate Dyes' 10 extra colors
 * (coral, umber, canary, wasabi, sacramento, sky, blurple, lavender,
 * sangria, rose). Dye item registry IDs are {@code delicate_dyes:<color>_dye}.
 */
public final class DelicateDyesCompatProvider implements DyeCompatProvider {

    /**
     * Serves as both the namespace of the dye item ids and the id passed to the mod-loaded check.
     */
    public static final String MOD_ID = "delicate_dyes";

    /**
     * NBT key under which the color id is stored on dyed items.
     */
    public static final String NBT_KEY = "delicateDyesColorId";

    /**
     * The 10 colors added by Delicate Dyes, used by {@link #isModColor}.
     */
    private static final Set<String> DD_NAMES;
    static {
        // Names are compared with String.equals against each dye color's method_15434(), so they
        // must match exactly, including case.
        Set<String> s = new LinkedHashSet<>();
        s.add("coral");
        s.add("umber");
        s.add("canary");
        s.add("wasabi");
        s.add("sacramento");
        s.add("sky");
        s.add("blurple");
        s.add("lavender");
        s.add("sangria");
        s.add("rose");
        DD_NAMES = Collections.unmodifiableSet(s);
    }

    /**
     * Extra colors registered by Delicate Dyes.  Collected during
     * {@link #initialize} by scanning the dye colors and partitioning
     * on {@link #DD_NAMES}.
     */
    private final List<class_1767> extraColors = new ArrayList<>();

    // ── DyeCompatProvider interface ────────────────────────────────────────

    @Override
    public String modId() { return MOD_ID; }

    @Override
    public String nbtKey() { return NBT_KEY; }

    @Override
    public boolean isLoaded() { return Services.PLATFORM.isModLoaded(MOD_ID); }

    @Override
    public boolean isModColor(class_1767 color) {
        // A color counts as Delicate Dyes' by name alone; isLoaded() is not consulted here.
        return DD_NAMES.contains(color.method_15434());
    }

    /** Static accessor for class-init contexts where an instance isn't available. */
    public static boolean isDelicateDyesColorStatic(class_1767 color) {
        // Same check as isModColor without needing an instance; the two must stay in step.
        return DD_NAMES.contains(color.method_15434());
    }

    @Override
    public Collection<class_1767> getExtraColors() {
        // Never null: empty until initialize() has run or when DD is not loaded.
        return Collections.unmodifiableList(extraColors);
    }

    /**
     * Takes the bare color name, e.g. "blurple" gives delicate_dyes:blurple_dye.
     */
    @Override
    public class_2960 getDyeItemId(String prefixedColorName) {
        // Delicate Dyes names its dye items "<color>_dye".
        return class_2960.method_60655(MOD_ID, prefixedColorName + "_dye");
    }

    @Override
    public AbstractDyeResourcePack createResourcePack() {
        return AbstractDyeResourcePack.forProvider(this);
    }

    // ── Cross-platform init ────────────────────────────────────────────────

    /**
     * Collects Delicate Dyes' extra colors and queues a paint bucket and a
     * brush for each of them.  Does nothing when Delicate Dyes isn't loaded.
     */
    public void initialize() {
        // Returns early with extraColors left untouched, so getExtraColors() stays empty unless an
        // earlier call filled it.
        if (!isLoaded()) return;

        // Clearing keeps a second call from duplicating list entries, but the bucket and brush
        // registrations below still run again on every call.
        extraColors.clear();

        int registered = 0;
        // Only colors already present in values() at this point are found.
        for (class_1767 color : class_1767.values()) {
            if (isModColor(color)) {
                extraColors.add(color);
                String name = color.method_15434();
                // The names "paint_bucket_<name>" and "brush_with_paint_<name>" are the same
                // patterns DyeCompatClientHelper and DyeCompatRegistry look up by string.
                ModBlocks.regPaintBucket(null, "paint_bucket_" + name, color);
                ModItems.regBrush("brush_with_paint_" + name, color);
                registered++;
            }
        }
        // Nothing is logged when no matching color exists.
        if (registered > 0) {
            FabulousFurnished.LOGGER.info("[FF + Delicate Dyes] Queued {} extra paint bucket(s) and brush(es)", registered);
        }
    }
}
