/*
 * Registers the mod's recipes with EMI. A carpentry table category is filled from the game's
 * recipe manager. A world-interaction category holds synthetic recipes for dyeing paint buckets,
 * loading brushes with paint, and the coffee machine and cup steps. Vanilla dye colors are walked
 * twice, once for buckets and once for brushes, and then each loaded dye compat provider adds
 * bucket and brush pairs for its own colors. Both categories are added before any recipe that
 * refers to them.
 */
package com.quavemex.integration.emi;

import com.quavemex.block.ModBlocks;
import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.item.ModItems;
import com.quavemex.recipe.ModRecipes;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@EmiEntrypoint
public class FFEmiPlugin implements EmiPlugin {
    /**
     * One shared stack serves as both the category icon and the workstation, so the two always
     * show the same block.
     */
    public static final EmiStack CARPENTRY_TABLE_STACK = EmiStack.of(ModBlocks.CARPENTRY_TABLE);
    public static final EmiRecipeCategory CARPENTRY_TABLE_CATEGORY = new EmiRecipeCategory(
            class_2960.method_60655("fabulous-furnished", "carpentry_table"),
            CARPENTRY_TABLE_STACK
    );
    /**
     * The coffee, paint bucket and brush recipe classes in this package all return this category;
     * its icon is the empty paint bucket.
     */
    public static final EmiRecipeCategory WORLD_INTERACTION_CATEGORY = new EmiRecipeCategory(
            class_2960.method_60655("fabulous-furnished", "world_interaction"),
            EmiStack.of(ModBlocks.PAINT_BUCKET_EMPTY)
    );

    @Override
    public void register(EmiRegistry registry) {
        // Register the category
        registry.addCategory(CARPENTRY_TABLE_CATEGORY);
        
        // Register the workstation
        registry.addWorkstation(CARPENTRY_TABLE_CATEGORY, CARPENTRY_TABLE_STACK);

        registry.addCategory(WORLD_INTERACTION_CATEGORY);

        // Carpentry recipes are skipped when the recipe type field is null; otherwise each entry
        // the recipe manager lists for that type becomes one CarpentryTableEmiRecipe.
        if (ModRecipes.CARPENTRY_TABLE != null) {
            registry.getRecipeManager().method_30027(ModRecipes.CARPENTRY_TABLE).forEach(entry -> {
                registry.addRecipe(new CarpentryTableEmiRecipe(entry));
            });
        }

        for (class_1767 color : class_1767.values()) {
            // Colors whose method_7789 value exceeds 15 are skipped, so this pass only covers
            // values 0 through 15.
            if (color.method_7789() > 15) {
                continue;
            }
            EmiStack bucketColored = EmiStack.of(ModBlocks.getColoredPaintBucket(color));
            // An empty bucket stack skips the color rather than showing a recipe with a blank
            // output.
            if (bucketColored.isEmpty() || color.method_7789() > 15) {
                continue;
            }
            // The id path is /paint_bucket_dye_ followed by the color's method_7792 string.
            registry.addRecipe(new PaintBucketDyeEmiRecipe(
                    syntheticRecipeId("paint_bucket_dye_" + color.method_7792()),
                    EmiStack.of(ModBlocks.PAINT_BUCKET_EMPTY),
                    EmiStack.of(class_1769.method_7803(color)),
                    bucketColored
            ));
        }

        for (class_1767 color : class_1767.values()) {
            if (color.method_7789() > 15) {
                continue;
            }
            EmiStack bucketColored = EmiStack.of(ModBlocks.getColoredPaintBucket(color));
            // getColoredBrush returns null for any color outside its switch, which ends this
            // iteration before EmiStack.of is reached.
            class_1792 brushItem = getColoredBrush(color);
            if (brushItem == null) {
                continue;
            }
            EmiStack coloredBrush = EmiStack.of(brushItem);
            if (bucketColored.isEmpty() || coloredBrush.isEmpty()) {
                continue;
            }
            registry.addRecipe(new PaintBrushAcquisitionEmiRecipe(
                    syntheticRecipeId("paint_brush_" + color.method_7792()),
                    bucketColored,
                    EmiStack.of(ModItems.EMPTY_BRUSH),
                    coloredBrush
            ));
        }

        // A provider with no extra enum colors is handled by color name. Otherwise the enum loop
        // below does the work, and for a name-only provider that loop runs over an empty list.
        for (DyeCompatProvider provider : DyeCompatRegistry.getLoaded()) {
            // Providers without extra enum colors are handled by color name
            if (provider.getExtraColors().isEmpty()) {
                for (String colorName : provider.getExtraColorNames()) {
                    class_2248 bucket = ModBlocks.getColoredPaintBucketByName("paint_bucket_" + colorName);
                    class_1792 brush = ModItems.NAME_TO_BRUSH.get(colorName);
                    class_2960 dyeId = provider.getDyeItemId(colorName);
                    // A missing bucket, brush or dye id skips only this color, dropping both of
                    // its recipes together.
                    if (bucket == null || brush == null || dyeId == null) {
                        continue;
                    }
                    class_1792 dye = class_7923.field_41178.method_10223(dyeId);
                    // A lookup result equal to class_1802.field_8162 is skipped, so only a
                    // resolved dye item produces recipes.
                    if (dye == class_1802.field_8162) {
                        continue;
                    }
                    // The same bucket stack is the output of the dye recipe and the input of the
                    // brush recipe, which links the two steps in EMI.
                    EmiStack bucketColored = EmiStack.of(bucket);
                    registry.addRecipe(new PaintBucketDyeEmiRecipe(
                            compatRecipeId("paint_bucket_dye", provider, colorName),
                            EmiStack.of(ModBlocks.PAINT_BUCKET_EMPTY),
                            EmiStack.of(dye),
                            bucketColored
                    ));
                    registry.addRecipe(new PaintBrushAcquisitionEmiRecipe(
                            compatRecipeId("paint_brush", provider, colorName),
                            bucketColored,
                            EmiStack.of(ModItems.EMPTY_BRUSH),
                            EmiStack.of(brush)
                    ));
                }
            }
            for (class_1767 color : provider.getExtraColors()) {
                class_2248 bucket = ModBlocks.getColoredPaintBucket(color);
                class_1792 brush = ModItems.COLOR_TO_BRUSH.get(color);
                // Enum colors are matched to the provider's dye by their method_15434 string, the
                // same string used in the recipe ids.
                class_2960 dyeId = provider.getDyeItemId(color.method_15434());
                if (bucket == null || brush == null || dyeId == null) {
                    continue;
                }
                class_1792 dye = class_7923.field_41178.method_10223(dyeId);
                if (dye == class_1802.field_8162) {
                    continue;
                }
                EmiStack bucketColored = EmiStack.of(bucket);
                registry.addRecipe(new PaintBucketDyeEmiRecipe(
                        compatRecipeId("paint_bucket_dye", provider, color.method_15434()),
                        EmiStack.of(ModBlocks.PAINT_BUCKET_EMPTY),
                        EmiStack.of(dye),
                        bucketColored
                ));
                registry.addRecipe(new PaintBrushAcquisitionEmiRecipe(
                        compatRecipeId("paint_brush", provider, color.method_15434()),
                        bucketColored,
                        EmiStack.of(ModItems.EMPTY_BRUSH),
                        EmiStack.of(brush)
                ));
            }
        }

        // The coffee recipes are fixed, and their ids spell out the same slash-prefixed form that
        // syntheticRecipeId builds.
        registry.addRecipe(new CoffeeMachineProcessEmiRecipe(
                class_2960.method_60655("fabulous-furnished", "/coffee_machine_process"),
                EmiStack.of(ModBlocks.COFFEE_MACHINE),
                EmiStack.of(ModBlocks.EMPTY_COFFEE_GLASS_JAR),
                EmiStack.of(class_1802.field_8116),
                EmiStack.of(ModBlocks.COFFEE_GLASS_JAR),
                EmiStack.of(ModBlocks.EMPTY_COFFEE_CUP),
                EmiStack.of(ModBlocks.COFFEE_CUP)
        ));

        registry.addRecipe(new CoffeeCupFillingEmiRecipe(
                class_2960.method_60655("fabulous-furnished", "/coffee_cup_filling"),
                EmiStack.of(ModBlocks.COFFEE_GLASS_JAR),
                EmiStack.of(ModBlocks.EMPTY_COFFEE_CUP),
                EmiStack.of(ModBlocks.COFFEE_CUP),
                EmiStack.of(ModBlocks.EMPTY_COFFEE_GLASS_JAR)
        ));
    }

    /**
     * Maps each of the sixteen listed colors to its paint-loaded brush; any other constant falls
     * to the default and returns null, which the brush loop treats as a skip.
     */
    private static class_1792 getColoredBrush(class_1767 color) {
        return switch (color) {
            case field_7952 -> ModItems.BRUSH_WITH_PAINT_WHITE;
            case field_7946 -> ModItems.BRUSH_WITH_PAINT_ORANGE;
            case field_7958 -> ModItems.BRUSH_WITH_PAINT_MAGENTA;
            case field_7951 -> ModItems.BRUSH_WITH_PAINT_LIGHT_BLUE;
            case field_7947 -> ModItems.BRUSH_WITH_PAINT_YELLOW;
            case field_7961 -> ModItems.BRUSH_WITH_PAINT_LIME;
            case field_7954 -> ModItems.BRUSH_WITH_PAINT_PINK;
            case field_7944 -> ModItems.BRUSH_WITH_PAINT_GREY;
            case field_7967 -> ModItems.BRUSH_WITH_PAINT_LIGHT_GREY;
            case field_7955 -> ModItems.BRUSH_WITH_PAINT_CYAN;
            case field_7945 -> ModItems.BRUSH_WITH_PAINT_PURPLE;
            case field_7966 -> ModItems.BRUSH_WITH_PAINT_BLUE;
            case field_7957 -> ModItems.BRUSH_WITH_PAINT_BROWN;
            case field_7942 -> ModItems.BRUSH_WITH_PAINT_GREEN;
            case field_7964 -> ModItems.BRUSH_WITH_PAINT_RED;
            case field_7963 -> ModItems.BRUSH_WITH_PAINT_BLACK;
            default -> null;
        };
    }

    /**
     * For example, type paint_brush, provider modId m and color c give the path /paint_brush_m_c,
     * so two providers with the same color name still get separate ids.
     */
    private static class_2960 compatRecipeId(String type, DyeCompatProvider provider, String colorName) {
        return syntheticRecipeId(type + "_" + provider.modId() + "_" + colorName);
    }

    /**
     * Prefixes the path with a slash under the fabulous-furnished namespace.
     */
    private static class_2960 syntheticRecipeId(String path) {
        return class_2960.method_60655("fabulous-furnished", "/" + path);
    }
}
