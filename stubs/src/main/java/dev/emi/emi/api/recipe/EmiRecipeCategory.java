package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;
import net.minecraft.class_2960;

/** Stand-in for EMI's EmiRecipeCategory, written from the mod's callers: an id (the icon is not read back). */
public class EmiRecipeCategory {
    public final class_2960 id;

    public EmiRecipeCategory(class_2960 id, EmiStack icon) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "EmiRecipeCategory[" + id + "]";
    }
}
