package net.minecraft;

/**
 * Stand-in for Minecraft's LockableContainerBlockEntity, written from the mod's callers. An
 * inventory over the held stacks the subclass gives, and a menu factory.
 */
public abstract class class_2624 extends class_2586 implements class_1263, class_3908 {
    protected class_2624(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /** getHeldStacks */
    protected abstract class_2371<class_1799> method_11282();

    /** setHeldStacks */
    protected abstract void method_11281(class_2371<class_1799> inventory);

    /** getContainerName */
    protected abstract class_2561 method_17823();

    /** createScreenHandler */
    protected abstract class_1703 method_5465(int syncId, class_1661 playerInventory);

    @Override
    public class_2561 method_5476() { return method_17823(); }

    @Override
    public class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player) {
        return method_5465(syncId, playerInventory);
    }

    @Override
    public boolean method_5442() {
        for (class_1799 s : method_11282()) if (!s.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) { return method_11282().get(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = class_1262.method_5430(method_11282(), slot, amount);
        if (!taken.method_7960()) method_5431();
        return taken;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        method_11282().set(slot, stack);
        method_5431();
    }

    /** canPlayerUse: the block is still here and the player within 8 blocks of its centre. */
    @Override
    public boolean method_5443(class_1657 player) {
        return field_11863 != null && field_11863.method_8321(field_11867) == this
                && player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0;
    }
}
