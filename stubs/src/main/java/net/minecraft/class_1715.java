package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's CraftingInventory: a width x height grid that tells its menu of changes. */
public class class_1715 implements class_8566 {
    private final class_2371<class_1799> stacks;
    private final int width;
    private final int height;
    private final class_1703 handler;

    public class_1715(class_1703 handler, int width, int height) {
        this.stacks = class_2371.method_10213(width * height, class_1799.field_8037);
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    public int method_5439() {
        return stacks.size();
    }

    public boolean method_5442() {
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A negative slot gives the empty stack in this stub; Minecraft's CraftingInventory checks
     * only the upper bound, so a negative slot throws there.
     */
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037;
    }

    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = class_1262.method_5430(stacks, slot, amount);
        if (!taken.method_7960()) {
            handler.method_7609(this);
        }
        return taken;
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        handler.method_7609(this);
    }

    public void method_5431() {
    }

    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public int method_17398() {
        return width;
    }

    @Override
    public int method_17397() {
        return height;
    }

    @Override
    public List<class_1799> method_54454() {
        return List.copyOf(stacks);
    }
}
