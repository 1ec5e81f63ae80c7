/*
 * A two-block door that follows vanilla's door in outline for placement, half pairing and opening
 * by hand, but reads no redstone: POWERED and OPEN start false, where vanilla sets them from power
 * at placement.
 */
package net.minecraft;

/** Stand-in for Minecraft's DoorBlock, written from the mod's callers. */
public class class_2323 extends class_2248 {
    /** FACING */
    public static final class_2753 field_10938 = class_2741.field_12481;
    /** OPEN */
    public static final class_2746 field_10945 = class_2746.method_11825("open");
    /** HINGE */
    public static final class_2754<class_2750> field_10941 = class_2754.method_11850("hinge", class_2750.class);
    /** POWERED */
    public static final class_2746 field_10940 = class_2746.method_11825("powered");
    /** HALF */
    public static final class_2754<class_2756> field_10946 = class_2741.field_12533;
    private final class_8177 blockSetType;

    public class_2323(class_8177 type, class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        method_9590(method_9564().method_11657(field_10938, class_2350.field_11043).method_11657(field_10945, false)
                .method_11657(field_10941, class_2750.field_12588).method_11657(field_10940, false).method_11657(field_10946, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10946, field_10938, field_10945, field_10941, field_10940);
    }

    /** The lower half, facing the player's look, when the block above is free; hinge on the side of the hit. */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        if (!ctx.method_8045().method_8320(pos.method_10084()).method_26166(ctx)) return null;
        class_2350 facing = ctx.method_8042();
        class_243 hit = ctx.method_17698();
        int j = facing.method_10148(), k = facing.method_10165();
        double d = hit.field_1352 - pos.method_10263(), e = hit.field_1350 - pos.method_10260();
        // The hinge side comes only from where the hit lies on the block; vanilla first weighs
        // neighbouring doors and solid blocks.
        boolean right = !((j >= 0 || !(e < 0.5)) && (j <= 0 || !(e > 0.5)) && (k >= 0 || !(d > 0.5)) && (k <= 0 || !(d < 0.5)));
        return method_9564().method_11657(field_10938, facing).method_11657(field_10941, right ? class_2750.field_12586 : class_2750.field_12588)
                .method_11657(field_10946, class_2756.field_12607);
    }

    /** onPlaced: the upper half goes above. */
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        world.method_8652(pos.method_10084(), state.method_11657(field_10946, class_2756.field_12609), 3);
    }

    /** Each half follows the other; a half whose other half is gone goes too. */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2756 half = state.method_11654(field_10946);
        // Unlike vanilla, a lower half stays in place here when the block under it goes.
        if (direction.method_10166() != class_2350.class_2351.field_11052 || (half == class_2756.field_12607) != (direction == class_2350.field_11036)) {
            return state;
        }
        return neighborState.method_27852(this) && neighborState.method_11654(field_10946) != half
                ? neighborState.method_11657(field_10946, half)
                : class_2246.field_10124.method_9564();
    }

    /** Opens or closes by hand when the set type allows it. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!blockSetType.comp_1470()) return class_1269.field_5811;
        state = state.method_28493(field_10945);
        world.method_8652(pos, state, 10);
        world.method_8396(player, pos, state.method_11654(field_10945) ? blockSetType.comp_1475() : blockSetType.comp_1474(),
                class_3419.field_15245, 1.0f, 1.0f);
        return class_1269.method_29236(world.method_8608());
    }
}
