package net.minecraft;

/** Stand-in for Minecraft's BlockStateParticleEffect, written from the mod's callers. */
public class class_2388 implements class_2394 {
    private final class_2396<class_2388> type;

    /** The block state is not kept (nothing reads it back). */
    public class_2388(class_2396<class_2388> type, class_2680 blockState) {
        this.type = type;
    }

    @Override
    public class_2396<class_2388> method_10295() {
        return type;
    }
}
