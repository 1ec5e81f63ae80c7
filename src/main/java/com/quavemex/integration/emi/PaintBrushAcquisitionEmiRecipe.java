/*
 * Displays, in EMI's world-interaction category, a colored paint bucket and an empty brush
 * becoming a paint-loaded brush through a right-click. FFEmiPlugin creates one instance for each
 * color that has both a bucket and a brush, for vanilla dyes and for compat dyes. The widget
 * layout uses the same coordinates as PaintBucketDyeEmiRecipe.
 */
package com.quavemex.integration.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class PaintBrushAcquisitionEmiRecipe implements EmiRecipe {
    private final class_2960 id;
    private final EmiStack paintBucket;
    private final EmiStack emptyBrush;
    private final EmiStack coloredBrush;

    public PaintBrushAcquisitionEmiRecipe(class_2960 id, EmiStack paintBucket, EmiStack emptyBrush, EmiStack coloredBrush) {
        this.id = id;
        this.paintBucket = paintBucket;
        this.emptyBrush = emptyBrush;
        this.coloredBrush = coloredBrush;
    }

    @Override
    public EmiRecipeCategory getCategory() {
        return FFEmiPlugin.WORLD_INTERACTION_CATEGORY;
    }

    @Override
    public @Nullable class_2960 getId() {
        return id;
    }

    @Override
    public List<EmiIngredient> getInputs() {
        // The input order follows the on-screen slot order, bucket first and brush second.
        return List.of(paintBucket, emptyBrush);
    }

    @Override
    public List<EmiStack> getOutputs() {
        return List.of(coloredBrush);
    }

    @Override
    public int getDisplayWidth() {
        // 108 leaves room for the output slot at x 83 plus its 18 pixels, which ends at 101.
        return 108;
    }

    @Override
    public int getDisplayHeight() {
        // 39 covers the hint text at y 3 and the slot row from y 14 down to 32.
        return 39;
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        // Input slots
        widgets.addSlot(paintBucket, 5, 14);
        // The input slots sit 21 pixels apart at x 5 and 26, followed by the arrow at 50 and the
        // output at 83. The literal hint text above them starts at x 30 and is drawn in dark grey
        // without a shadow.
        widgets.addSlot(emptyBrush, 26, 14);

        // Arrow
        widgets.addTexture(EmiTexture.EMPTY_ARROW, 50, 14);

        // Output slot
        widgets.addSlot(coloredBrush, 83, 14).recipeContext(this);

        // Right-click hint text
        widgets.addText(class_2561.method_43470("Right click"), 30, 3, 0x3F3F3F, false);

    }
}
