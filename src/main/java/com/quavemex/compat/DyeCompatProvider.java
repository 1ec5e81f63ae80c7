package com.quavemex.compat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1767;
import net.minecraft.class_2960;

/**
 * Unified interface for dye-adding mod compatibility.
 *
 * <p>Each supported mod should implement this interface and register the
 * provider via {@link DyeCompatRegistry#register(DyeCompatProvider)} during
 * mod initialisation.  The shared {@link AbstractDyeResourcePack} is created
 * per provider through {@link #createResourcePack()}.
 *
 * <h3>Adding a new provider</h3>
 * <pre>{@code
 * public final class MyModProvider implements DyeCompatProvider {
 *     public String modId() { return "my_mod"; }
 *     public String nbtKey() { return "my_mod_color_id"; }
 *     public boolean isLoaded() { return Services.PLATFORM.isModLoaded("my_mod"); }
 *     public boolean isModColor(class_1767 color) { ... }
 *     public Collection<class_1767> getExtraColors() { ... }
 *     public class_2960 getDyeItemId(String color) { ... }
 *     public AbstractDyeResourcePack createResourcePack() {
 *         return AbstractDyeResourcePack.forProvider(this);
 *     }
 * }
 * }</pre>
 */
public interface DyeCompatProvider {

    /** The mod ID this provider integrates with (e.g. "delicate_dyes"). */
    String modId();

    /**
     * Human-readable display name (e.g. "Delicate Dyes").
     * The default creates a capitalized version of the mod ID.
     */
    default String displayName() {
        // Split on '_' and '-' and capitalize each word
        String[] parts = modId().split("[_\\-]");
        // For example, "delicate_dyes" becomes "Delicate Dyes" and "my-mod" becomes "My Mod".
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // Empty pieces from repeated or leading separators are skipped, so "a__b" gives "A B".
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(part.charAt(0)));
            // The rest of each word is lowercased, so "ABC_def" gives "Abc Def".
            sb.append(part.substring(1).toLowerCase());
        }
        return sb.toString();
    }

    /**
     * A representative accent color.
     * Default implementation uses the last extra color's fill color,
     * then the last extra color name's resolved color, or -1 if neither
     * exists.
     */
    default int accentColor() {
        // Extra colors take priority over color names.
        Collection<class_1767> colors = getExtraColors();
        if (!colors.isEmpty()) {
            class_1767 last = null;
            // A Collection may lack index access, so the loop walks to the last element.
            for (class_1767 c : colors) last = c;
            if (last != null) return last.method_7787() | 0xFF000000;
        }
        List<String> names = new ArrayList<>(getExtraColorNames());
        if (!names.isEmpty()) {
            // Uses the last name's index as the color id, matching the index-as-id rule of the
            // name fallbacks.
            int rgb = resolveRgb(names.size() - 1);
            if (rgb != -1) return rgb;
        }
        return -1;
    }

    /**
     * The NBT tag key under which the color ID is stored on dyed items,
     * e.g. {@code delicateDyesColorId}.
     */
    String nbtKey();

    /** Whether the target mod is currently loaded. */
    boolean isLoaded();

    /**
     * Whether the given dye color belongs to this mod.
     */
    boolean isModColor(class_1767 color);

    /**
     * The colors that this mod adds to the dye system.
     * Empty when the mod is not loaded.
     */
    Collection<class_1767> getExtraColors();

    /**
     * Color names for resource-pack purposes.
     *
     * The default implementation returns {@link #getExtraColors()}
     * mapped to their names.
     */
    default Collection<String> getExtraColorNames() {
        // The order follows getExtraColors(); in the name fallbacks this order defines the color
        // ids.
        return getExtraColors().stream()
            .map(class_1767::method_15434)
            .collect(Collectors.toList());
    }

    /**
     * Returns the mod's dye item identifier for a given (already-prefixed)
     * color name (e.g. {@code delicate_dyes:blurple_dye}).
     *
     * @param prefixedColorName prefixed color name (e.g. "blurple" for DD)
     * @return the mod's dye item identifier, or null by default
     */
    default class_2960 getDyeItemId(String prefixedColorName) { return null; }

    /**
     * Resolves a stored color ID to an RGB integer (alpha=0xFF).
     * <p>The default implementation looks up the vanilla dye color values.
     *
     * @param colorId the stored color ID
     * @return the RGB integer, or -1 if the color ID is negative or unknown
     */
    default int resolveRgb(int colorId) {
        // A negative id means no color is stored.
        if (colorId < 0) return -1;
        for (class_1767 c : class_1767.values()) {
            // Matches on method_7789(), not on the enum ordinal; the first match wins.
            if (c.method_7789() == colorId) {
                return c.method_7787() | 0xFF000000;
            }
        }
        // An unknown id gives -1, which callers treat as untinted.
        return -1;
    }

    /**
     * Creates a {@link AbstractDyeResourcePack} scoped to this provider's
     * mod, so the pack only contains assets for this specific mod's colors.
     *
     * @return a new resource pack instance for this provider
     */
    AbstractDyeResourcePack createResourcePack();
}
