package standin.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import net.minecraft.class_1863;

/**
 * Stand-in for EMI itself: the launcher hands it the "emi" entry points (addPlugin) and, once recipes
 * are loaded, calls reload(recipeManager), which runs every plugin's register on a fresh registry that
 * keeps the categories, workstations and recipes.
 */
public final class EmiHost implements EmiRegistry {
    private static final List<EmiPlugin> PLUGINS = new ArrayList<>();
    private static EmiHost current;

    private final class_1863 recipeManager;
    public final List<EmiRecipeCategory> categories = new ArrayList<>();
    public final Map<EmiRecipeCategory, List<EmiIngredient>> workstations = new LinkedHashMap<>();
    public final List<EmiRecipe> recipes = new ArrayList<>();

    private EmiHost(class_1863 recipeManager) {
        this.recipeManager = recipeManager;
    }

    public static void addPlugin(EmiPlugin plugin) {
        PLUGINS.add(plugin);
    }

    /** Runs every plugin's register against the given recipes; the result is also kept as current(). */
    public static EmiHost reload(class_1863 recipeManager) {
        EmiHost host = new EmiHost(recipeManager);
        for (EmiPlugin plugin : PLUGINS) {
            plugin.register(host);
        }
        current = host;
        return host;
    }

    /** The registry of the last reload, or null before any. */
    public static EmiHost current() {
        return current;
    }

    /** The recipes added under a category, in order. */
    public List<EmiRecipe> recipesOf(EmiRecipeCategory category) {
        List<EmiRecipe> out = new ArrayList<>();
        for (EmiRecipe recipe : recipes) {
            if (recipe.getCategory() == category) {
                out.add(recipe);
            }
        }
        return out;
    }

    @Override
    public class_1863 getRecipeManager() {
        return recipeManager;
    }

    @Override
    public void addCategory(EmiRecipeCategory category) {
        categories.add(category);
    }

    @Override
    public void addWorkstation(EmiRecipeCategory category, EmiIngredient workstation) {
        workstations.computeIfAbsent(category, c -> new ArrayList<>()).add(workstation);
    }

    @Override
    public void addRecipe(EmiRecipe recipe) {
        recipes.add(recipe);
    }
}
