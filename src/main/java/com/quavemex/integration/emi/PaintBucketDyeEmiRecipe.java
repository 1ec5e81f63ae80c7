/*
 * Displays, in EMI's world-interaction category, an empty paint bucket and a dye producing a
 * colored paint bucket through a right-click. FFEmiPlugin builds one instance per vanilla color
 * and per compat dye color. For compat colors, the same colored bucket stack then becomes the
 * input of a brush recipe.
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

public class PaintBucketDyeEmiRecipe implements EmiRecipe {
    private final class_2960 id;
    private final EmiStack bucketEmpty;
    private final EmiStack dye;
    private final EmiStack bucketColored;

    public PaintBucketDyeEmiRecipe(class_2960 id, EmiStack bucketEmpty, EmiStack dye, EmiStack bucketColored) {
        this.id = id;
        this.bucketEmpty = bucketEmpty;
        this.dye = dye;
        this.bucketColored = bucketColored;
    }

    @Override
    public EmiRecipeCategory getCategory() { return FFEmiPlugin.WORLD_INTERACTION_CATEGORY; }

    @Override
    public @Nullable class_2960 getId() { return id; }

    /**
     * The dye is listed as an input alongside the empty bucket, in the same order as their slots
     * on screen.
     */
    @Override
    public List<EmiIngredient> getInputs() { return List.of(bucketEmpty, dye); }

    @Override
    public List<EmiStack> getOutputs() { return List.of(bucketColored); }

    /**
     * This recipe uses the same 108 by 39 frame as the brush recipe: the output slot ends at x
     * 101, and the slot row spans y 14 to 32, below the text at y 3.
     */
    @Override
    public int getDisplayWidth() { return 108; }

    @Override
    public int getDisplayHeight() { return 39; }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        // Input slots
        widgets.addSlot(bucketEmpty, 5, 14);
        // The coordinates match PaintBrushAcquisitionEmiRecipe exactly and only the stacks differ.
        // The hint here is a literal string, unlike the translated tooltip in the coffee cup
        // recipe.
        widgets.addSlot(dye, 26, 14);

        // Arrow
        widgets.addTexture(EmiTexture.EMPTY_ARROW, 50, 14);

        // Output slot
        widgets.addSlot(bucketColored, 83, 14).recipeContext(this);

        // Right-click hint text
        widgets.addText(class_2561.method_43470("Right click"), 30, 3, 0x3F3F3F, false);

    }
}
