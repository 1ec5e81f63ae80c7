package net.minecraft;

/** Stand-in for Minecraft's Slot, written from the mod's callers: one index of an inventory. */
public class class_1735 {
    private final int index;
    /** inventory. */
    public final class_1263 field_7871;
    /** id: the slot's place in its menu (set by addSlot). */
    public int field_7874;
    /** x. */
    public final int field_7873;
    /** y. */
    public final int field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    /** canInsert. */
    public boolean method_7680(class_1799 stack) {
        return true;
    }

    /** canTakeItems. */
    public boolean method_7674(class_1657 player) {
        return true;
    }

    /** getStack. */
    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    /** hasStack. */
    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    /** setStack: stores and marks dirty. */
    public void method_7673(class_1799 stack) {
        method_48931(stack);
        method_7668();
    }

    /** setStackNoCallbacks. */
    public void method_48931(class_1799 stack) {
        field_7871.method_5447(index, stack);
    }

    /** markDirty. */
    public void method_7668() {
        field_7871.method_5431();
    }

    /** getMaxItemCount. */
    public int method_7676() {
        return field_7871.method_5444();
    }

    /** getMaxItemCount(stack). */
    public int method_7675(class_1799 stack) {
        return Math.min(method_7676(), stack.method_7914());
    }

    /** takeStack(amount): removes up to amount from the inventory. */
    public class_1799 method_7671(int amount) {
        return field_7871.method_5434(index, amount);
    }

    /** onTakeItem. */
    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    /** onQuickTransfer(newStack, originalStack): crafted count is what left the slot. */
    public void method_7670(class_1799 newStack, class_1799 originalStack) {
        int moved = originalStack.method_7947() - newStack.method_7947();
        if (moved > 0) {
            method_7678(originalStack, moved);
        }
    }

    /** onCrafted(stack, amount). */
    protected void method_7678(class_1799 stack, int amount) {
    }

    /** insertStack(stack, count): puts up to count of the stack in, returns what is left. */
    public class_1799 method_32756(class_1799 stack, int count) {
        if (stack.method_7960() || !method_7680(stack)) {
            return stack;
        }
        class_1799 held = method_7677();
        int n = Math.min(Math.min(count, stack.method_7947()), method_7675(stack) - held.method_7947());
        if (n <= 0) {
            return stack;
        }
        if (held.method_7960()) {
            method_7673(stack.method_7971(n));
        } else if (class_1799.method_31577(held, stack)) {
            stack.method_7934(n);
            held.method_7933(n);
            method_7673(held);
        }
        return stack;
    }
}
