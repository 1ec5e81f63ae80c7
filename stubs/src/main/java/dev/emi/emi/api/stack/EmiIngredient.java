package dev.emi.emi.api.stack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;

/** Stand-in for EMI's EmiIngredient, written from the mod's callers: the stacks any of which fits. */
@FunctionalInterface
public interface EmiIngredient {
    List<EmiStack> getEmiStacks();

    /** An ingredient's matching stacks: empty, one stack, or a list of alternatives. */
    static EmiIngredient of(class_1856 ingredient) {
        List<EmiStack> stacks = new ArrayList<>();
        for (class_1799 stack : ingredient.method_8105()) {
            stacks.add(EmiStack.of(stack));
        }
        if (stacks.isEmpty()) {
            return EmiStack.EMPTY;
        }
        if (stacks.size() == 1) {
            return stacks.get(0);
        }
        List<EmiStack> alternatives = List.copyOf(stacks);
        return () -> alternatives;
    }
}
