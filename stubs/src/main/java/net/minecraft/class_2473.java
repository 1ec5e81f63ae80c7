package net.minecraft;

/** Stand-in for Minecraft's SaplingBlock, written from the mod's callers: random ticks grow it through its generator. */
public class class_2473 extends class_2261 {
    /** STAGE */
    public static final class_2758 field_10641 = class_2758.method_11867("stage", 0, 1);
    private final class_8813 generator;

    public class_2473(class_8813 generator, class_2251 settings) {
        super(settings);
        this.generator = generator;
        method_9590(method_9564().method_11657(field_10641, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10641);
    }

    /** randomTick: one in seven grows it (the stand-in has no light levels to check). */
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.method_43048(7) == 0) {
            method_10507(world, pos, state, random);
        }
    }

    /** generate: the first stage advances, the second grows the tree. */
    public void method_10507(class_3218 world, class_2338 pos, class_2680 state, class_5819 random) {
        if (state.method_11654(field_10641) == 0) {
            world.method_8652(pos, state.method_28493(field_10641), 4);
        } else {
            generator.generate(world, pos, state, random);
        }
    }
}
