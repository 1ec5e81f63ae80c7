package net.minecraft;

/** Stand-in for Minecraft's CraftingResultInventory: one result stack. */
public class class_1731 implements class_1263 {
    private final class_2371<class_1799> stacks = class_2371.method_10213(1, class_1799.field_8037);

    public int method_5439() {
        return 1;
    }

    public boolean method_5442() {
        return stacks.get(0).method_7960();
    }

    public class_1799 method_5438(int slot) {
        return stacks.get(0);
    }

    /** The whole result is taken, whatever the amount. */
    public class_1799 method_5434(int slot, int amount) {
        return class_1262.method_5428(stacks, 0);
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks.set(0, stack);
    }

    public void method_5431() {
    }

    public boolean method_5443(class_1657 player) {
        return true;
    }

    /** setLastRecipe: not kept (nothing reads it back). */
    public void method_7662(class_8786<?> recipe) {
    }
}
