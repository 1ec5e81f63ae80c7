/*
 * Describes, for the EMI recipe viewer, pouring a filled coffee jar into an empty cup to get a
 * filled cup and the empty jar back. FFEmiPlugin builds one instance with fixed stacks and an id.
 * EMI then reads the category, inputs and outputs, and calls addWidgets to lay everything out in a
 * single row 18 pixels high.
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

public class CoffeeCupFillingEmiRecipe implements EmiRecipe {
    private final class_2960 id;
    private final EmiStack filledJar;
    private final EmiStack emptyCup;
    private final EmiStack coffeeCup;
    private final EmiStack emptyJar;

    public CoffeeCupFillingEmiRecipe(class_2960 id, EmiStack filledJar, EmiStack emptyCup, EmiStack coffeeCup, EmiStack emptyJar) {
        this.id = id;
        this.filledJar = filledJar;
        this.emptyCup = emptyCup;
        this.coffeeCup = coffeeCup;
        this.emptyJar = emptyJar;
    }

    @Override
    public EmiRecipeCategory getCategory() { return FFEmiPlugin.WORLD_INTERACTION_CATEGORY; }

    @Override
    public @Nullable class_2960 getId() { return id; }

    @Override
    public List<EmiIngredient> getInputs() { return List.of(filledJar, emptyCup); }

    @Override
    public List<EmiStack> getOutputs() { return List.of(coffeeCup, emptyJar); }

    /**
     * 130 pixels covers the rightmost slot, which starts at x 106 and is 18 wide, so it ends at
     * 124, plus a small margin.
     */
    @Override
    public int getDisplayWidth() { return 130; }

    @Override
    public int getDisplayHeight() { return 18; }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        widgets.addSlot(filledJar, 0, 0);
        widgets.addSlot(emptyCup, 22, 0);
        widgets.addTexture(EmiTexture.EMPTY_ARROW, 50, 1);
        // Only the filled cup slot carries recipe context; the empty jar returned beside it stays
        // a plain slot.
        widgets.addSlot(coffeeCup, 84, 0).recipeContext(this);
        widgets.addSlot(emptyJar, 106, 0);
        // The tooltip rectangle spans the whole display, so hovering anywhere in the row shows the
        // right-click hint, which comes from a translation key rather than a literal.
        widgets.addTooltipText(List.of(class_2561.method_43471("emi.fabulous-furnished.right_click_jar")), 0, 0, getDisplayWidth(), getDisplayHeight());
    }
}
