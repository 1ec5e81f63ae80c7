package net.minecraft;

/** Stand-in for Minecraft's BlockItem, written from the mod's callers: an item that places its block. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
        field_8003.put(block, this);
    }

    /** getBlock. */
    public class_2248 method_7711() {
        return block;
    }

    /** getTranslationKey: the block's. */
    @Override
    public String method_7876() {
        return block.method_9539();
    }

    /** useOnBlock: places the block; food that could not be placed is used (eaten or drunk) instead. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1269 result = method_7712(new class_1750(context));
        if (!result.method_23665() && context.method_8041().method_57826(class_9334.field_50075) && context.method_8036() != null) {
            return method_7836(context.method_8045(), context.method_8036(), context.method_20287()).method_5467();
        }
        return result;
    }

    /**
     * place: the block's placement state (if it can stand there) is set with flags 11, takes the
     * stack's block-state component, the block's onPlaced runs, the place sound plays and the
     * stack shrinks unless the player is creative.
     */
    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) {
            return class_1269.field_5814;
        }
        class_2680 state = method_7707(context);
        if (state == null) {
            return class_1269.field_5814;
        }
        class_2338 pos = context.method_8037();
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        if (!world.method_8652(pos, state, 11)) {
            return class_1269.field_5814;
        }
        class_2680 placed = world.method_8320(pos);
        if (placed.method_27852(state.method_26204())) {
            class_9275 stateComponent = stack.method_57824(class_9334.field_49623);
            if (stateComponent != null && !stateComponent.method_57415()) {
                class_2680 applied = stateComponent.method_57416(placed);
                if (applied != placed) {
                    world.method_8652(pos, applied, 2);
                    placed = applied;
                }
            }
            placed.method_26204().method_9567(world, pos, placed, player, stack);
        }
        class_2498 sounds = placed.method_26231();
        world.method_8396(player, pos, sounds.method_10598(), class_3419.field_15245,
                (sounds.method_10597() + 1.0F) / 2.0F, sounds.method_10599() * 0.8F);
        stack.method_57008(1, player);
        return class_1269.method_29236(world.method_8608());
    }

    /** getPlacementState: the block's, when the state can stand at the position. */
    protected class_2680 method_7707(class_1750 context) {
        class_2680 state = block.method_9605(context);
        return state != null && state.method_26184(context.method_8045(), context.method_8037()) ? state : null;
    }
}
