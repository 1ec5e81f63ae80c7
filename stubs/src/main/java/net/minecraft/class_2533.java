package net.minecraft;

/** Stand-in for Minecraft's TrapdoorBlock, written from the mod's callers. */
public class class_2533 extends class_2383 implements class_3737 {
    /** OPEN */
    public static final class_2746 field_10945 = class_2746.method_11825("open");
    /** HALF */
    public static final class_2754<class_2760> field_10943 = class_2754.method_11850("half", class_2760.class);
    /** POWERED */
    public static final class_2746 field_10944 = class_2746.method_11825("powered");
    /** WATERLOGGED */
    public static final class_2746 field_26380 = class_2741.field_12508;
    private final class_8177 blockSetType;

    public class_2533(class_8177 type, class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_10945, false)
                .method_11657(field_10943, class_2760.field_12617).method_11657(field_10944, false).method_11657(field_26380, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, field_10945, field_10943, field_10944, field_26380);
    }

    /** Hinged on the clicked side (or facing the player when clicked from above or below). */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The game also opens and powers a trapdoor placed where it receives redstone power; that
        // check is missing in this stub.
        class_2680 state = method_9564().method_11657(field_26380, class_3737.inWater(ctx));
        class_2350 side = ctx.method_8038();
        if (side.method_10166().method_10179()) {
            boolean top = ctx.method_17698().field_1351 - ctx.method_8037().method_10264() > 0.5;
            return state.method_11657(field_11177, side).method_11657(field_10943, top ? class_2760.field_12619 : class_2760.field_12617);
        }
        return state.method_11657(field_11177, ctx.method_8042().method_10153())
                .method_11657(field_10943, side == class_2350.field_11036 ? class_2760.field_12617 : class_2760.field_12619);
    }

    /** Opens or closes by hand when the set type allows it. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!blockSetType.comp_1470()) return class_1269.field_5811;
        state = state.method_28493(field_10945);
        world.method_8652(pos, state, 2);
        // The pitch is fixed at 1.0 here, where the game picks a random pitch from 0.9 to 1.0. The
        // game also schedules a water tick when the trapdoor is waterlogged and emits an open or
        // close game event; this stub does neither.
        world.method_8396(player, pos, state.method_11654(field_10945) ? blockSetType.comp_1477() : blockSetType.comp_1476(),
                class_3419.field_15245, 1.0f, 1.0f);
        return class_1269.method_29236(world.method_8608());
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return class_3737.fluidOf(state, field_26380);
    }
}
