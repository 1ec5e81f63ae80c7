package com.quavemex.compat;

import com.quavemex.FabulousFurnished;
import com.quavemex.block.ChairStoolBlockEntity;
import com.quavemex.block.CouchBlockEntity;
import com.quavemex.block.CurtainBlockEntity;
import com.quavemex.block.LampBlockEntity;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.PaintBucketBlock;
import com.quavemex.block.PaintableBlockEntity;
import com.quavemex.item.ModItems;
import com.quavemex.item.PaintBrushItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_322;
import net.minecraft.class_326;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Client-side helper that registers block and item color providers for
 * dye compat mods' paint bucket, brush, and furniture blocks/items.
 *
 * <h3>Registration strategy</h3>
 * <ul>
 *   <li><b>Paint buckets &amp; brushes</b> — registered from each
 *       provider's {@link DyeCompatProvider#getExtraColors()} list, or,
 *       when that list is empty, from
 *       {@link DyeCompatProvider#getExtraColorNames()} with the name's
 *       index as color ID.</li>
 *   <li><b>Furniture</b> (couches, chairs, stools, curtains, lamps,
 *       marble tiles, kitchen floor) — each block/item reads the color ID
 *       stored under a provider's nbt key and resolves it to RGB via
 *       {@link DyeCompatProvider#resolveRgb(int)}.</li>
 * </ul>
 *
 * <h3>Why block colors alone are not enough</h3>
 * Minecraft colors items via item color providers, not block color
 * providers, so furniture items get their own item color providers.
 *
 * <p>Registration goes through the platform-agnostic
 * {@link BlockColorRegistrar} and {@link ItemColorRegistrar} interfaces.
 */
public final class DyeCompatClientHelper {

    /**
     * Static utility holder; never instantiated.
     */
    private DyeCompatClientHelper() {}

    /**
     * Registers block color providers for all paint buckets and paintable
     * furniture blocks from all loaded dye compat mods.
     *
     * @param registrar platform-specific registrar wrapper
     */
    public static void registerAllBlockColors(BlockColorRegistrar registrar) {
        // getLoaded() returns a fresh list and the lambdas below capture it, so the set of
        // providers is fixed when registration runs.
        List<DyeCompatProvider> loaded = DyeCompatRegistry.getLoaded();
        // With no loaded provider nothing is registered at all, furniture included.
        if (loaded.isEmpty()) return;

        for (DyeCompatProvider provider : loaded) {
            // Extra-color paint buckets
            for (class_1767 color : provider.getExtraColors()) {
                class_2248 bucket = ModBlocks.getColoredPaintBucket(color);
                // A null bucket also fails instanceof, so colors without a registered bucket are
                // skipped.
                if (!(bucket instanceof PaintBucketBlock)) continue;

                // Computed once outside the lambda, so every tint call returns the same constant.
                final int rgb = colorToRgb(color);
                registrar.register(
                    (state, level, pos, tintIndex) -> rgb,
                    bucket
                );
            }

            // Fallback for providers without extra colors: tint the
            // bucket of each color name by resolving its index.
            if (provider.getExtraColors().isEmpty()) {
                // Copied into a list for index access; the index i becomes the color id, so the
                // order of getExtraColorNames() defines the ids.
                List<String> extraNames = new ArrayList<>(provider.getExtraColorNames());
                for (int i = 0; i < extraNames.size(); i++) {
                    String colorName = extraNames.get(i);
                    class_2248 bucket = ModBlocks.getColoredPaintBucketByName("paint_bucket_" + colorName);
                    if (!(bucket instanceof PaintBucketBlock)) continue;

                    // For example, the third name gets resolveRgb(2).
                    final int rgb = provider.resolveRgb(i);
                    registrar.register(
                        (state, level, pos, tintIndex) -> rgb,
                        bucket
                    );
                }
            }
        }

        // ---- Furniture: the provider lambdas read the color ID stored
        //      under each provider's nbt key from the BE and resolve it
        //      via DyeCompatProvider.resolveRgb.

        // Couches
        registrar.register(
            (state, level, pos, tintIndex) -> {
                // -1 means untinted; it is returned when there is no level or position to read a
                // block entity from.
                if (level == null || pos == null) return -1;
                class_2586 be = level.method_8321(pos);
                // Couches tint on every tint index, unlike chairs, stools and curtains, which tint
                // only index 0.
                if (be instanceof CouchBlockEntity couchBE) {
                    return resolveRgbFromBE_allProviders(loaded,
                        id -> couchBE.getExtendedColorId(id));
                }
                return -1;
            },
            ModBlocks.COUCHES.toArray(new class_2248[0])
        );

        // Chairs
        registrar.register(
            (state, level, pos, tintIndex) -> {
                // Only tint index 0 carries the color; every other index returns -1.
                if (tintIndex != 0 || level == null || pos == null) return -1;
                class_2586 be = level.method_8321(pos);
                if (be instanceof ChairStoolBlockEntity chairBE) {
                    return resolveRgbFromBE_allProviders(loaded,
                        id -> chairBE.getExtendedColorId(id));
                }
                return -1;
            },
            ModBlocks.CHAIRS.toArray(new class_2248[0])
        );

        // Stools
        registrar.register(
            (state, level, pos, tintIndex) -> {
                if (tintIndex != 0 || level == null || pos == null) return -1;
                class_2586 be = level.method_8321(pos);
                if (be instanceof ChairStoolBlockEntity chairBE) {
                    return resolveRgbFromBE_allProviders(loaded,
                        id -> chairBE.getExtendedColorId(id));
                }
                return -1;
            },
            ModBlocks.STOOLS.toArray(new class_2248[0])
        );

        // Curtains
        registrar.register(
            (state, level, pos, tintIndex) -> {
                if (tintIndex != 0 || level == null || pos == null) return -1;
                class_2586 be = level.method_8321(pos);
                if (be instanceof CurtainBlockEntity curtainBE) {
                    return resolveRgbFromBE_allProviders(loaded,
                        id -> curtainBE.getExtendedColorId(id));
                }
                return -1;
            },
            ModBlocks.CURTAINS.toArray(new class_2248[0])
        );

        // Wooden lamps
        registrar.register(
            (state, level, pos, tintIndex) -> {
                if (level == null || pos == null) return -1;
                class_2586 be = level.method_8321(pos);
                if (be instanceof LampBlockEntity lampBE) {
                    return resolveRgbFromBE_allProviders(loaded,
                        id -> lampBE.getExtendedColorId(id));
                }
                return -1;
            },
            ModBlocks.WOODEN_LAMPS.toArray(new class_2248[0])
        );

        // The white feldspar lamp uses the same lamp block entity logic but is registered as a
        // single block.
        registrar.register(
            (state, level, pos, tintIndex) -> {
                if (level == null || pos == null) return -1;
                class_2586 be = level.method_8321(pos);
                if (be instanceof LampBlockEntity lampBE) {
                    return resolveRgbFromBE_allProviders(loaded,
                        id -> lampBE.getExtendedColorId(id));
                }
                return -1;
            },
            ModBlocks.FELDSPAR_LAMP_WHITE
        );

        // Marble tiles and kitchen floor
        class_2248[] tileBlocks = {
            ModBlocks.BLACK_MARBLE_TILES,
            ModBlocks.MARBLE_TILES,
            ModBlocks.KITCHEN_FLOOR
        };
        // The tiles and the floor are read through the generic PaintableBlockEntity.
        registrar.register(
            (state, level, pos, tintIndex) -> {
                if (level == null || pos == null) return -1;
                class_2586 be = level.method_8321(pos);
                if (be instanceof PaintableBlockEntity pBE) {
                    return resolveRgbFromBE_allProviders(loaded,
                        id -> pBE.getExtendedColorId(id));
                }
                return -1;
            },
            tileBlocks
        );

        // The count is the number of providers, not the number of blocks.
        FabulousFurnished.LOGGER.info(
            "[FF DyeCompat] Registered unified block ColorProviders for {} provider(s)",
            loaded.size()
        );
    }

    /**
     * Registers item color providers for all paint bucket, brush, and
     * furniture items from all loaded dye compat mods.
     *
     * @param registrar platform-specific registrar wrapper
     */
    public static void registerAllItemColors(ItemColorRegistrar registrar) {
        List<DyeCompatProvider> loaded = DyeCompatRegistry.getLoaded();
        if (loaded.isEmpty()) return;

        int brushCount = 0;
        for (DyeCompatProvider provider : loaded) {
            // ---- ExtraColors-based registrations ----
            for (class_1767 color : provider.getExtraColors()) {
                final int rgb = colorToRgb(color);

                class_2248 bucket = ModBlocks.getColoredPaintBucket(color);
                if (bucket instanceof PaintBucketBlock) {
                    registrar.register(
                        (stack, tintIndex) -> rgb,
                        bucket.method_8389()
                    );
                }

                // The brush is tinted only on tint index 1; index 0 stays untinted.
                class_1792 brush = ModItems.COLOR_TO_BRUSH.get(color);
                if (brush instanceof PaintBrushItem) {
                    registrar.register(
                        (stack, tintIndex) -> tintIndex == 1 ? rgb : -1,
                        brush
                    );
                    // brushCount covers brush registrations from both the extra-color path and the
                    // name path.
                    brushCount++;
                }
            }

            // ---- Fallback for providers without extra colors: register
            //      bucket and brush item colors from the color names.
            if (provider.getExtraColors().isEmpty()) {
                // Final copy so the lambdas below can capture this provider.
                final DyeCompatProvider p = provider;

                // --- Paint buckets (e.g. paint_bucket_<color>), tinted by
                //     the name's index.
                List<String> extraNames = new ArrayList<>(provider.getExtraColorNames());
                for (int i = 0; i < extraNames.size(); i++) {
                    String colorName = extraNames.get(i);
                    // The bucket color is fixed by the name's index, whereas the brush below reads
                    // the stack at render time.
                    final int bucketRgb = p.resolveRgb(i);

                    class_2248 bucket = ModBlocks.getColoredPaintBucketByName("paint_bucket_" + colorName);
                    if (bucket instanceof PaintBucketBlock) {
                        registrar.register(
                            (stack, tintIndex) -> bucketRgb,
                            bucket.method_8389()
                        );
                    }

                    // --- Brushes (e.g. brush_with_paint_<color>) ---
                    class_1792 brush = ModItems.NAME_TO_BRUSH.get(colorName);
                    // A missing brush skips only the brush; the bucket for this name has already
                    // been registered.
                    if (!(brush instanceof PaintBrushItem)) continue;

                    registrar.register(
                        (stack, tintIndex) -> {
                            if (tintIndex != 1) return -1;
                            // Primary path: CustomData under this provider's nbt key.
                            class_9279 customData =
                                stack.method_57825(
                                    class_9334.field_49628,
                                    class_9279.field_49302);
                            // Empty CustomData skips straight to the registry fallback.
                            if (!customData.method_57458()) {
                                class_2487 tag = customData.method_57461();
                                // A stored id wins over the item name; a negative stored id is
                                // passed to resolveRgb as is, unlike getNbtBrushColor, which
                                // ignores negative ids.
                                if (tag.method_10545(p.nbtKey())) {
                                    int colorId = tag.method_10550(p.nbtKey());
                                    return p.resolveRgb(colorId);
                                }
                            }
                            // Fallback: let the registry resolve the brush color.
                            DyeCompatRegistry.NbtBrushColor nbc =
                                    DyeCompatRegistry.getNbtBrushColor(stack);
                            // getNbtBrushColor also matches on the item path, so a brush with no
                            // stored key still resolves by the name's index.
                            if (nbc != null) {
                                return nbc.provider().resolveRgb(nbc.colorId());
                            }
                            return -1;
                        },
                        brush
                    );
                    brushCount++;
                }
            }
        }
        FabulousFurnished.LOGGER.info("[FF DyeCompat] Registered {} brush item ColorProviders", brushCount);

        // ---- UNIFIED: Furniture item colors (always registered) ----
        // Providers read CustomData, trying each loaded provider's nbt key.
        registrar.register(
            (stack, tintIndex) -> tintIndex == 0
                ? resolveRgbFromStack_allProviders(loaded, stack) : -1,
            ModBlocks.COUCHES.stream().map(class_2248::method_8389)
                .toArray(class_1792[]::new)
        );
        registrar.register(
            (stack, tintIndex) -> tintIndex == 0
                ? resolveRgbFromStack_allProviders(loaded, stack) : -1,
            ModBlocks.CHAIRS.stream().map(class_2248::method_8389)
                .toArray(class_1792[]::new)
        );
        registrar.register(
            (stack, tintIndex) -> tintIndex == 0
                ? resolveRgbFromStack_allProviders(loaded, stack) : -1,
            ModBlocks.STOOLS.stream().map(class_2248::method_8389)
                .toArray(class_1792[]::new)
        );
        registrar.register(
            (stack, tintIndex) -> tintIndex == 0
                ? resolveRgbFromStack_allProviders(loaded, stack) : -1,
            ModBlocks.CURTAINS.stream().map(class_2248::method_8389)
                .toArray(class_1792[]::new)
        );
        registrar.register(
            (stack, tintIndex) -> tintIndex == 0
                ? resolveRgbFromStack_allProviders(loaded, stack) : -1,
            ModBlocks.WOODEN_LAMPS.stream().map(class_2248::method_8389)
                .toArray(class_1792[]::new)
        );
        // The feldspar lamp item follows the same tint-index-0 rule as the wooden lamps.
        registrar.register(
            (stack, tintIndex) -> tintIndex == 0
                ? resolveRgbFromStack_allProviders(loaded, stack) : -1,
            ModBlocks.FELDSPAR_LAMP_WHITE.method_8389()
        );

        // Marble tiles and kitchen floor
        class_1792[] tileItems = {
            ModBlocks.BLACK_MARBLE_TILES.method_8389(),
            ModBlocks.MARBLE_TILES.method_8389(),
            ModBlocks.KITCHEN_FLOOR.method_8389()
        };
        registrar.register(
            (stack, tintIndex) -> tintIndex == 0
                ? resolveRgbFromStack_allProviders(loaded, stack) : -1,
            tileItems
        );

        FabulousFurnished.LOGGER.info(
            "[FF DyeCompat] Registered unified furniture item ColorProviders for {} provider(s)",
            loaded.size()
        );
    }

    // ---- Legacy no-op entry points -------------------------------------------

    /** Deprecated: use {@link #registerAllBlockColors(BlockColorRegistrar)} instead. */
    @Deprecated
    public static void onRegisterBlockColors(Object event, DyeCompatProvider provider) {
        // No-op: unified registration handles all providers
    }

    /** Deprecated: use {@link #registerAllItemColors(ItemColorRegistrar)} instead. */
    @Deprecated
    public static void onRegisterItemColors(Object event, DyeCompatProvider provider) {
        // No-op: unified registration handles all providers
    }

    // ---- Private resolution helpers ----

    @FunctionalInterface
    private interface BEColorReader {
        /**
         * Returns the color id stored under nbtKey; a negative value means nothing is stored for
         * that key.
         */
        int getColorId(String nbtKey);
    }

    /**
     * Resolves RGB from a BE by trying each loaded provider's nbtKey.
     * The first provider that yields a non-negative color ID decides the
     * result.
     */
    private static int resolveRgbFromBE_allProviders(
            List<DyeCompatProvider> providers, BEColorReader beReader) {
        // The order of getLoaded() decides which key wins when a block entity holds ids under
        // several keys.
        for (DyeCompatProvider p : providers) {
            int colorId = beReader.getColorId(p.nbtKey());
            // The first non-negative id ends the search even if resolveRgb then gives -1; later
            // providers are not tried.
            if (colorId >= 0) {
                int rgb = p.resolveRgb(colorId);
                return rgb != -1 ? rgb : -1;
            }
        }
        return -1;
    }

    /**
     * Resolves RGB from an ItemStack by trying each loaded provider's nbtKey
     * in CustomData. The first provider that yields a non-negative color ID
     * decides the result.
     */
    private static int resolveRgbFromStack_allProviders(
            List<DyeCompatProvider> providers, class_1799 stack) {
        class_9279 data =
            stack.method_57825(
                class_9334.field_49628, class_9279.field_49302);
        // Stacks without CustomData return -1 without consulting any provider.
        if (data.method_57458()) return -1;
        class_2487 tag = data.method_57461();

        for (DyeCompatProvider p : providers) {
            if (tag.method_10545(p.nbtKey())) {
                int colorId = tag.method_10550(p.nbtKey());
                // A negative id does not end the loop, so the next provider's key is still tried.
                if (colorId >= 0) {
                    int rgb = p.resolveRgb(colorId);
                    return rgb != -1 ? rgb : -1;
                }
            }
        }
        return -1;
    }

    // ---- Helpers ------------------------------------------------------------

    /**
     * Converts a dye color to an opaque RGB integer (with {@code 0xFF}
     * alpha).
     */
    public static int colorToRgb(class_1767 color) {
        // For example, dye value 0x3AB3DA becomes 0xFF3AB3DA.
        return color.method_7787() | 0xFF000000;
    }

    // ---- Platform-bridge functional interfaces -------------------------------

    /**
     * Platform-agnostic block color provider registrar.
     * Each loader's entrypoint wraps this in the appropriate event.
     */
    @FunctionalInterface
    public interface BlockColorRegistrar {
        /**
         * Varargs lets one provider cover many blocks in a single call.
         */
        void register(
            class_322 colorProvider,
            class_2248... blocks
        );
    }

    /**
     * Platform-agnostic item color provider registrar.
     * Each loader's entrypoint wraps this in the appropriate event.
     */
    @FunctionalInterface
    public interface ItemColorRegistrar {
        void register(
            class_326 colorProvider,
            class_1935... items
        );
    }
}
