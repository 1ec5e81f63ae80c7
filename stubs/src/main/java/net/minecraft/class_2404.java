package net.minecraft;

/** Stand-in for Minecraft's FluidBlock (water), written from the mod's callers. */
public class class_2404 extends class_2248 {
    private final class_3611 fluid;

    public class_2404(class_3611 fluid, class_2251 settings) {
        super(settings);
        this.fluid = fluid;
    }

    /** getFluidState: the fluid this block holds. */
    @Override
    protected class_3610 method_9545(class_2680 state) {
        return fluid.method_15785();
    }
}
