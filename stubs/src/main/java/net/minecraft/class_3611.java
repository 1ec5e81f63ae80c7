package net.minecraft;

/** Stand-in for Minecraft's Fluid, written from the mod's callers. */
public class class_3611 {
    private final int tickRate;
    private final class_3610 defaultState;

    class_3611(int tickRate) {
        this.tickRate = tickRate;
        this.defaultState = new class_3610(this);
    }

    /** getDefaultState */
    public class_3610 method_15785() { return defaultState; }

    /** getStill(falling): the source state (the stand-in does not track falling). */
    public class_3610 method_15729(boolean falling) { return defaultState; }

    /** getTickRate */
    public int method_15789(class_1922 world) { return tickRate; }
}
