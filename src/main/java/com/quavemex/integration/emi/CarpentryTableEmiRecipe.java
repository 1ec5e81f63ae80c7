package com.quavemex.integration.emi;

import com.quavemex.recipe.CarpentryTableRecipe;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1856;
import net.minecraft.class_2960;
import net.minecraft.class_8786;
import net.minecraft.class_8957;

import org.jetbrains.annotations.Nullable;

/**
 * Shows one carpentry table recipe as a 3x3 crafting grid: the pattern's ingredients fill the grid
 * from the top-left corner in the pattern's own width, then an arrow, then the result.
 */
public class CarpentryTableEmiRecipe implements EmiRecipe {
    /**
     * Worked layout: grid slots at 0, 18, 36 on both axes (the grid ends at 54), the arrow at
     * x=60 in the middle row, the output at x=92, so W = 92+18+8 = 118 and H = 3*18 = 54.
     */
    private static final int S = 18;
    private static final int GRID = 3;
    private static final int X_ARROW = GRID * S + 6;
    private static final int Y_ARROW = S;
    private static final int X_OUT = X_ARROW + 24 + 8;
    private static final int Y_OUT = S;
    private static final int W = X_OUT + S + 8;
    private static final int H = GRID * S;

    private final class_2960 id;
    private final int width;
    private final int height;
    private final List<EmiIngredient> inputs;
    private final EmiStack output;

    public CarpentryTableEmiRecipe(class_8786<CarpentryTableRecipe> holder) {
        this.id = holder.comp_1932();
        CarpentryTableRecipe recipe = holder.comp_1933();
        class_8957 pattern = recipe.getPattern();
        this.width = pattern.method_59995();
        this.height = pattern.method_59996();
        // One entry per pattern cell, row by row in the pattern's own width; empty cells stay as
        // empty ingredients so the index still matches the cell.
        List<EmiIngredient> list = new ArrayList<>();
        for (class_1856 ingredient : pattern.method_59997()) {
            list.add(EmiIngredient.of(ingredient));
        }
        this.inputs = List.copyOf(list);
        this.output = EmiStack.of(recipe.getResult());
    }

    @Override
    public EmiRecipeCategory getCategory() { return FFEmiPlugin.CARPENTRY_TABLE_CATEGORY; }

    @Override
    public @Nullable class_2960 getId() { return id; }

    @Override
    public List<EmiIngredient> getInputs() { return inputs; }

    @Override
    public List<EmiStack> getOutputs() { return List.of(output); }

    @Override
    public int getDisplayWidth() { return W; }

    @Override
    public int getDisplayHeight() { return H; }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        // All nine grid slots are drawn; cells outside the pattern stay empty. A 2-wide pattern's
        // cell (row 1, col 0) is input index 2 but grid slot 3.
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                EmiIngredient ingredient = col < width && row < height
                        ? inputs.get(row * width + col)
                        : EmiStack.EMPTY;
                widgets.addSlot(ingredient, col * S, row * S);
            }
        }

        // Arrow
        widgets.addTexture(EmiTexture.EMPTY_ARROW, X_ARROW, Y_ARROW);

        // Output slot
        widgets.addSlot(output, X_OUT, Y_OUT).recipeContext(this);
    }
}
