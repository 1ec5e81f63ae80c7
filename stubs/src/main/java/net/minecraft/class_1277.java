package net.minecraft;

/** Stand-in for Minecraft's SimpleInventory, written from the mod's callers. */
public class class_1277 implements class_1263 {
    private final class_2371<class_1799> stacks;

    public class_1277(int size) {
        this.stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public boolean method_5442() {
        return stacks.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 split = class_1262.method_5430(stacks, slot, amount);
        if (!split.method_7960()) {
            method_5431();
        }
        return split;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The count is not capped to the inventory's maximum here, unlike Minecraft's
        // SimpleInventory, which caps it.
        stacks.set(slot, stack);
        method_5431();
    }

    /** markDirty: nothing to save here; subclasses hook it. */
    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }
}
