/*
 * Shows the two-stage coffee machine process in EMI as two rows. In the top row, the machine, an
 * empty jar and cocoa beans give a filled jar; in the bottom row, that filled jar and an empty cup
 * give a coffee cup. Every position is derived from the static slot-size, gap and arrow-width
 * constants, so changing one of them moves the whole layout consistently.
 */
package com.quavemex.integration.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class CoffeeMachineProcessEmiRecipe implements EmiRecipe {
    /**
     * S is the slot edge in pixels, G the gap between neighbouring widgets and AW the arrow width.
     */
    private static final int S  = 18;
    private static final int G  = 4;
    private static final int AW = 24;

    private static final int X0    = 0;
    /**
     * Each column starts one slot plus one gap after the previous one: X1=22, X2=44, X_ARROW=66,
     * X_OUT=94.
     */
    private static final int X1    = X0 + S + G;
    private static final int X2    = X1 + S + G;
    private static final int X_ARROW = X2 + S + G;
    private static final int X_OUT   = X_ARROW + AW + G;

    private static final int Y0  = 0;
    /**
     * The second row starts 26 pixels down, leaving an 8-pixel gap below the 18-pixel first row.
     */
    private static final int Y1  = 26;
    /**
     * W = 94+18 = 112 and H = 26+18 = 44, exactly bounding the bottom-right output slot.
     */
    private static final int W   = X_OUT + S;
    private static final int H   = Y1 + S;

    private static final int AY0 = Y0;
    private static final int AY1 = Y1;

    private final class_2960 id;
    private final EmiStack coffeeMachine;
    private final EmiStack emptyJar;
    private final EmiStack cocoaBeans;
    private final EmiStack filledJar;
    private final EmiStack emptyCup;
    private final EmiStack coffeeCup;

    public CoffeeMachineProcessEmiRecipe(class_2960 id, EmiStack coffeeMachine, EmiStack emptyJar, EmiStack cocoaBeans, EmiStack filledJar, EmiStack emptyCup, EmiStack coffeeCup) {
        this.id = id;
        this.coffeeMachine = coffeeMachine;
        this.emptyJar = emptyJar;
        this.cocoaBeans = cocoaBeans;
        this.filledJar = filledJar;
        this.emptyCup = emptyCup;
        this.coffeeCup = coffeeCup;
    }

    @Override
    public EmiRecipeCategory getCategory() { return FFEmiPlugin.WORLD_INTERACTION_CATEGORY; }

    @Override
    public @Nullable class_2960 getId() { return id; }

    /**
     * The filled jar appears only among the outputs even though the second row consumes it; on
     * screen it is drawn again as that row's input.
     */
    @Override
    public List<EmiIngredient> getInputs() { return List.of(coffeeMachine, emptyJar, cocoaBeans, emptyCup); }

    @Override
    public List<EmiStack> getOutputs() { return List.of(filledJar, coffeeCup); }

    @Override
    public int getDisplayWidth() { return W; }

    @Override
    public int getDisplayHeight() { return H; }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        widgets.addSlot(coffeeMachine, X0, Y0);
        widgets.addSlot(emptyJar, X1, Y0);
        widgets.addSlot(cocoaBeans, X2, Y0);
        // Both filling arrows animate over 2000 milliseconds and share the X_ARROW column.
        widgets.addFillingArrow(X_ARROW, AY0, 2000);
        widgets.addSlot(filledJar, X_OUT, Y0).recipeContext(this);
        // The second row leaves column X0 empty, so the reused filled jar sits directly under the
        // empty jar slot of the first row.
        widgets.addSlot(filledJar, X1, Y1);
        widgets.addSlot(emptyCup, X2, Y1);
        widgets.addFillingArrow(X_ARROW, AY1, 2000);
        widgets.addSlot(coffeeCup, X_OUT, Y1).recipeContext(this);
    }
}
