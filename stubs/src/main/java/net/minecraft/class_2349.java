package net.minecraft;

/** Stand-in for Minecraft's FenceGateBlock, written from the mod's callers. */
public class class_2349 extends class_2383 {
    public class_2349(class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
    }

    /** canWallConnect: a gate joins what lies along its hinge axis. */
    public static boolean method_16703(class_2680 state, class_2350 side) {
        return state.method_11654(field_11177).method_10166() == side.method_10170().method_10166();
    }
}
