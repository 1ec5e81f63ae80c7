package dev.emi.emi.api.widget;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;

/** Stand-in for EMI's SlotWidget, written from the mod's callers: an 18x18 slot showing an ingredient. */
public class SlotWidget extends Widget {
    public final EmiIngredient stack;
    private EmiRecipe recipe;

    public SlotWidget(EmiIngredient stack, int x, int y) {
        super(x, y, 18, 18);
        this.stack = stack;
    }

    /** Marks the slot as showing this recipe's result. */
    public SlotWidget recipeContext(EmiRecipe recipe) {
        this.recipe = recipe;
        return this;
    }

    public EmiRecipe getRecipe() {
        return recipe;
    }
}
