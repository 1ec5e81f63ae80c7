package net.minecraft;

/** Stand-in for Minecraft's FluidState, written from the mod's callers. */
public class class_3610 {
    private final class_3611 fluid;

    class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    /** getFluid */
    public class_3611 method_15772() { return fluid; }

    /** isEmpty */
    public boolean method_15769() { return fluid == class_3612.field_15906; }

    /** getBlockState: the block the fluid makes on its own (water, or air when empty). */
    public class_2680 method_15759() {
        return (method_15769() ? class_2246.field_10124 : class_2246.field_10382).method_9564();
    }
}
