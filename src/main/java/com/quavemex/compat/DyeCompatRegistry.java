package com.quavemex.compat;

import com.quavemex.FabulousFurnished;
import com.quavemex.item.PaintBrushItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Global registry of {@link DyeCompatProvider} instances.
 *
 * <p>Providers register themselves during mod initialisation via
 * {@link #register(DyeCompatProvider)}.
 *
 * <p>Usage in resource packs / client code:
 * <pre>{@code
 * // Iterate all loaded providers
 * for (DyeCompatProvider p : DyeCompatRegistry.getLoaded()) {
 *     ...
 * }
 *
 * // Find the loaded provider that owns a given color
 * DyeCompatProvider p = DyeCompatRegistry.getProviderFor(color);
 * }</pre>
 */
public final class DyeCompatRegistry {

    /**
     * Registration order sets the lookup priority in every method below.
     */
    private static final List<DyeCompatProvider> PROVIDERS = new ArrayList<>();

    private DyeCompatRegistry() {}

    /**
     * Registers a {@link DyeCompatProvider}.  Intended to be called during
     * mod initialisation.
     */
    public static void register(DyeCompatProvider provider) {
        PROVIDERS.add(provider);
        FabulousFurnished.LOGGER.debug(
            "[FF DyeCompat] Registered provider: {}", provider.modId());
    }

    /** Returns all registered providers (loaded or not). */
    public static List<DyeCompatProvider> getAll() {
        // Read-only view over the live list, so later registrations show up in it.
        return Collections.unmodifiableList(PROVIDERS);
    }

    /** Returns only providers whose mod is currently loaded. */
    public static List<DyeCompatProvider> getLoaded() {
        // Builds a fresh copy and re-evaluates isLoaded() on every call.
        List<DyeCompatProvider> loaded = new ArrayList<>();
        for (DyeCompatProvider p : PROVIDERS) {
            if (p.isLoaded()) loaded.add(p);
        }
        return loaded;
    }

    /** Whether any registered provider is currently loaded. */
    public static boolean anyLoaded() {
        for (DyeCompatProvider p : PROVIDERS) {
            if (p.isLoaded()) return true;
        }
        return false;
    }

    /**
     * Returns the loaded provider that owns the given color, or
     * {@code null} if no loaded provider claims it.
     */
    public static DyeCompatProvider getProviderFor(class_1767 color) {
        for (DyeCompatProvider p : PROVIDERS) {
            // The first loaded provider in registration order that claims the color wins.
            if (p.isLoaded() && p.isModColor(color)) return p;
        }
        return null;
    }

    /**
     * Returns the nbt key for the given dye color if it belongs to a
     * loaded dye compat mod, or null otherwise.
     */
    public static String getNbtKeyFor(class_1767 color) {
        DyeCompatProvider p = getProviderFor(color);
        return p != null ? p.nbtKey() : null;
    }

    /**
     * Resolved color info available from a custom-color brush: the
     * owning provider and the stored color ID.  Callers can pass
     * the {@code colorId} directly to
     * {@link DyeCompatProvider#resolveRgb(int)} to obtain the RGB.
     */
    public record NbtBrushColor(DyeCompatProvider provider, int colorId) {}

    /**
     * Returns color info for a custom-color brush item, or null if the
     * item is not a brush recognised by any loaded provider.
     * Only loaded providers without extra colors are considered.
     *
     * <ul>
     *   <li>Path A: reads the color ID stored in CustomData under the
     *       provider's {@link DyeCompatProvider#nbtKey()}; negative IDs
     *       are ignored.</li>
     *   <li>Path B: matches the item registry path against
     *       {@code "brush_with_paint_" + name} for each of the provider's
     *       color names; the name's index is the color ID.</li>
     * </ul>
     */
    public static NbtBrushColor getNbtBrushColor(class_1799 stack) {
        // Empty stacks return null before the item is examined.
        if (stack.method_7960()) return null;

        // Only paint brushes carry a brush color.
        if (!(stack.method_7909() instanceof PaintBrushItem)) return null;

        // ── PATH A: color ID under a provider's nbt key in CustomData ──
        class_9279 data =
            stack.method_57825(
                class_9334.field_49628,
                class_9279.field_49302);

        // Absent CustomData goes straight to path B.
        if (!data.method_57458()) {
            class_2487 tag = data.method_57461();
            FabulousFurnished.LOGGER.debug("[FF] getNbtBrushColor PathA: item={} CustomData keys={}",
                class_7923.field_41178.method_10221(stack.method_7909()),
                tag.method_10541());
            for (DyeCompatProvider p : PROVIDERS) {
                // Providers with extra colors are never matched here or in path B.
                if (p.isLoaded() && p.getExtraColors().isEmpty()
                        && tag.method_10545(p.nbtKey())) {
                    int colorId = tag.method_10550(p.nbtKey());
                    FabulousFurnished.LOGGER.debug("[FF] getNbtBrushColor PathA: FOUND provider={} colorId={}",
                        p.modId(), colorId);
                    // A negative stored id falls through to the next provider and then to path B.
                    if (colorId >= 0) return new NbtBrushColor(p, colorId);
                }
            }
        }

        // ── PATH B: item-key path fallback ──
        class_2960 itemKey =
            class_7923.field_41178.method_10221(stack.method_7909());
        // Only the path is compared; the namespace is ignored, so a matching path under any
        // namespace matches.
        String itemPath = itemKey.method_12832();
        FabulousFurnished.LOGGER.debug("[FF] getNbtBrushColor PathB: itemPath={} providers={}", itemPath, PROVIDERS.size());
        for (DyeCompatProvider p : PROVIDERS) {
            if (!p.isLoaded() || !p.getExtraColors().isEmpty()) continue;
            List<String> colorNames = new ArrayList<>(p.getExtraColorNames());
            FabulousFurnished.LOGGER.debug("[FF] getNbtBrushColor PathB: checking provider={} colorNames.size={}", p.modId(), colorNames.size());
            for (int i = 0; i < colorNames.size(); i++) {
                String prefixedName = colorNames.get(i);
                // For example, with names [a, b, c], "brush_with_paint_c" gives color id 2.
                if (itemPath.equals("brush_with_paint_" + prefixedName)) {
                    FabulousFurnished.LOGGER.debug("[FF] getNbtBrushColor PathB: FOUND provider={} colorName={} colorId={}", p.modId(), prefixedName, i);
                    return new NbtBrushColor(p, i);
                }
            }
        }

        FabulousFurnished.LOGGER.debug("[FF] getNbtBrushColor: NO MATCH for item={}",
            class_7923.field_41178.method_10221(stack.method_7909()));
        // With null, the brush color lambda in DyeCompatClientHelper returns -1.
        return null;
    }
}
