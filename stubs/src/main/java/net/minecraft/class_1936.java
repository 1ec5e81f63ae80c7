package net.minecraft;

/** Stand-in for Minecraft's WorldAccess, written from the mod's callers. */
public interface class_1936 extends class_1922 {
    /** setBlockState */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    /** scheduleBlockTick */
    void method_39279(class_2338 pos, class_2248 block, int delay);

    /** scheduleFluidTick */
    void method_39281(class_2338 pos, class_3611 fluid, int delay);
}
