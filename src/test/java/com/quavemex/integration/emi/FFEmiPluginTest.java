/*
 * Starts the game, lets the EMI plugin register into an EmiHost and checks what it registered: two
 * categories, the carpentry table as workstation, 34 world-interaction recipes and one carpentry
 * recipe per loaded carpentry table recipe. Every recipe is laid out on a WidgetRecorder; slots()
 * checks each widget stays inside the recipe's display and returns the slot widgets, while items()
 * and of() reduce ingredients and expected items to per-slot item lists for comparison. Carpentry
 * grids are checked slot by slot against their patterns, and two world-interaction recipes by
 * their exact inputs and outputs.
 */
package com.quavemex.integration.emi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.block.ModBlocks;
import com.quavemex.recipe.CarpentryTableRecipe;
import com.quavemex.recipe.ModRecipes;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.Widget;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_8786;
import net.minecraft.class_8957;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.client.EmiHost;
import standin.client.WidgetRecorder;

/** The EMI plugin's categories and recipes, each laid out on the stand-in widget holder. */
class FFEmiPluginTest {
    /** The items each ingredient shows. */
    private static List<List<class_1792>> items(List<? extends EmiIngredient> ingredients) {
        // Empty stacks are dropped, so an empty ingredient becomes an empty list rather than a
        // list holding an empty item.
        return ingredients.stream().map(i -> i.getEmiStacks().stream().filter(s -> !s.isEmpty())
                .map(s -> s.getItemStack().method_7909()).toList()).toList();
    }

    private static List<List<class_1792>> of(class_1935... items) {
        // One single-item list per argument, the shape items() returns for single-item
        // ingredients.
        return Arrays.stream(items).map(i -> List.of(i.method_8389())).toList();
    }

    private static List<SlotWidget> slots(EmiRecipe recipe) {
        WidgetRecorder widgets = new WidgetRecorder();
        recipe.addWidgets(widgets);
        for (Widget w : widgets.widgets) {
            // Fails, naming the recipe and the widget, when a widget starts at a negative
            // coordinate or reaches past the display's width or height.
            assertTrue(w.x >= 0 && w.y >= 0 && w.x + w.width <= recipe.getDisplayWidth()
                    && w.y + w.height <= recipe.getDisplayHeight(), recipe.getId() + " " + w);
        }
        return widgets.of(SlotWidget.class);
    }

    private static EmiRecipe byId(EmiHost emi, String path) {
        class_2960 id = class_2960.method_60655("fabulous-furnished", path);
        // These recipe ids have paths starting with a slash, so callers pass e.g.
        // "/paint_bucket_dye_red"; a missing id throws.
        return emi.recipes.stream().filter(r -> id.equals(r.getId())).findFirst().orElseThrow();
    }

    @Test
    void pluginRegistersItsRecipesAndEachLaysOutItsWidgets() {
        Launcher.start();
        EmiHost emi = EmiHost.current();
        // Order matters: the carpentry category must be registered before world interaction.
        assertEquals(List.of(FFEmiPlugin.CARPENTRY_TABLE_CATEGORY, FFEmiPlugin.WORLD_INTERACTION_CATEGORY), emi.categories);
        assertEquals(List.of(FFEmiPlugin.CARPENTRY_TABLE_STACK), emi.workstations.get(FFEmiPlugin.CARPENTRY_TABLE_CATEGORY));
        // 16 bucket dyeings, 16 brush fillings, the coffee machine process and the cup filling.
        assertEquals(34, emi.recipesOf(FFEmiPlugin.WORLD_INTERACTION_CATEGORY).size());

        // Each recipe: widgets inside its display, result slots showing outputs, every input and output in a slot.
        for (EmiRecipe recipe : emi.recipes) {
            List<SlotWidget> slots = slots(recipe);
            List<List<class_1792>> outputs = items(recipe.getOutputs()), shown = items(slots.stream().map(s -> s.stack).toList());
            // Slots that point back to this recipe through getRecipe() are its result slots; at
            // least one must exist and each must show one of the outputs.
            assertTrue(slots.stream().anyMatch(s -> s.getRecipe() == recipe), String.valueOf(recipe.getId()));
            slots.stream().filter(s -> s.getRecipe() == recipe).forEach(s -> assertTrue(outputs.contains(items(List.of(s.stack)).get(0))));
            // Empty inputs are skipped, but every other input and every output must appear in some
            // slot.
            items(recipe.getInputs()).stream().filter(i -> !i.isEmpty()).forEach(i -> assertTrue(shown.contains(i), recipe.getId() + " " + i));
            outputs.forEach(o -> assertTrue(shown.contains(o), recipe.getId() + " " + o));
        }

        // Carpentry: one per loaded carpentry recipe, its pattern in the 3x3 grid from the top left.
        List<class_8786<CarpentryTableRecipe>> carpentry = Launcher.server.method_3772().method_30027(ModRecipes.CARPENTRY_TABLE);
        List<EmiRecipe> shown = emi.recipesOf(FFEmiPlugin.CARPENTRY_TABLE_CATEGORY);
        assertFalse(carpentry.isEmpty());
        assertEquals(carpentry.stream().map(class_8786::comp_1932).toList(), shown.stream().map(EmiRecipe::getId).toList());
        for (int i = 0; i < carpentry.size(); i++) {
            class_8957 pattern = carpentry.get(i).comp_1933().getPattern();
            for (SlotWidget slot : slots(shown.get(i)).subList(0, 9)) {
                // Grid slots are 18 pixels apart from the display's top left, so position gives
                // column and row; a slot at x 36, y 18 in a pattern 3 wide is column 2, row 1,
                // ingredient 1 * 3 + 2 = 5.
                int col = slot.x / 18, row = slot.y / 18, w = pattern.method_59995();
                EmiIngredient expected = col < w && row < pattern.method_59996()
                        ? EmiIngredient.of(pattern.method_59997().get(row * w + col)) : List::of;
                assertEquals(items(List.of(expected)), items(List.of(slot.stack)), carpentry.get(i).comp_1932() + " " + row + "," + col);
            }
        }

        EmiRecipe dye = byId(emi, "/paint_bucket_dye_red");
        // Red dyeing takes the empty bucket and the red dye and yields the red paint bucket.
        assertEquals(of(ModBlocks.PAINT_BUCKET_EMPTY, class_1769.method_7803(class_1767.field_7964)), items(dye.getInputs()));
        assertEquals(of(ModBlocks.getColoredPaintBucket(class_1767.field_7964)), items(dye.getOutputs()));
        EmiRecipe coffee = byId(emi, "/coffee_machine_process");
        // The coffee process lists the machine, an empty jar, a class_1802.field_8116 item and an
        // empty cup as inputs, and gives the full jar and the full cup.
        assertEquals(of(ModBlocks.COFFEE_MACHINE, ModBlocks.EMPTY_COFFEE_GLASS_JAR, class_1802.field_8116, ModBlocks.EMPTY_COFFEE_CUP),
                items(coffee.getInputs()));
        assertEquals(of(ModBlocks.COFFEE_GLASS_JAR, ModBlocks.COFFEE_CUP), items(coffee.getOutputs()));
    }
}
