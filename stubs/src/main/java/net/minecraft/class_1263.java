package net.minecraft;

/** Stand-in for Minecraft's Inventory, written from the mod's callers. */
public interface class_1263 {
    /** size. */
    int method_5439();

    /** isEmpty. */
    boolean method_5442();

    /** getStack. */
    class_1799 method_5438(int slot);

    /** removeStack(slot, amount): splits up to amount off the slot's stack. */
    class_1799 method_5434(int slot, int amount);

    /** setStack. */
    void method_5447(int slot, class_1799 stack);

    /** markDirty. */
    void method_5431();

    /** canPlayerUse. */
    boolean method_5443(class_1657 player);

    /** getMaxCountPerStack. */
    default int method_5444() {
        return 64;
    }
}
