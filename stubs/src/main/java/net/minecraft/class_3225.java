package net.minecraft;

/**
 * Stand-in for Minecraft's ServerPlayerInteractionManager, written from the mod's callers: how a
 * server player uses items and blocks and breaks blocks (what tests drive as "the player").
 */
public class class_3225 {
    /** player. */
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    /**
     * interactBlock: unless the player sneaks with something in hand, the block's with-item use
     * runs; when it passes to the default interaction (main hand only) the block's empty-hand use
     * runs; then the held item's useOnBlock (BlockItems place). Creative players keep the count.
     */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        boolean holding = !player.method_6047().method_7960() || !player.method_5998(class_1268.field_5810).method_7960();
        if (!(player.method_5715() && holding)) {
            class_9062 withItem = state.method_55780(player.method_5998(hand), world, player, hand, hit);
            if (withItem.method_55645().method_23665()) {
                return withItem.method_55645();
            }
            if (withItem == class_9062.field_47731 && hand == class_1268.field_5808) {
                class_1269 noItem = state.method_55781(world, player, hit);
                if (noItem.method_23665()) {
                    return noItem;
                }
            }
        }
        if (stack.method_7960()) {
            return class_1269.field_5811;
        }
        class_1838 context = new class_1838(player, hand, hit);
        if (player.method_7337()) {
            int count = stack.method_7947();
            class_1269 result = stack.method_7981(context);
            stack.method_7939(count);
            return result;
        }
        return stack.method_7981(context);
    }

    /**
     * interactItem: the held item's use; the hand gets the returned stack. Creative players keep
     * count and damage.
     */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        int count = stack.method_7947();
        int damage = stack.method_7919();
        class_1271<class_1799> result = stack.method_7913(world, player, hand);
        class_1799 out = result.method_5466();
        if (out == stack && out.method_7947() == count && out.method_7935(player) <= 0 && out.method_7919() == damage) {
            return result.method_5467();
        }
        if (result.method_5467() == class_1269.field_5814 && out.method_7935(player) > 0 && !player.method_6115()) {
            return result.method_5467();
        }
        if (out != stack) {
            player.method_6122(hand, out);
        }
        if (player.method_7337() && !out.method_7960()) {
            out.method_7939(count);
            if (out.method_7963() && out.method_7919() != damage) {
                out.method_7974(damage);
            }
        }
        if (out.method_7960()) {
            player.method_6122(hand, class_1799.field_8037);
        }
        return result.method_5467();
    }

    /**
     * tryBreakBlock: the block's onBreak, the removal, onBroken, and (outside creative) the drops
     * through the block's afterBreak with a copy of the held tool.
     */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = field_14008.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        class_2586 blockEntity = world.method_8321(pos);
        class_2248 block = state.method_26204();
        class_2680 broken = block.method_9576(world, pos, state, field_14008);
        boolean removed = world.method_8650(pos, false);
        if (removed) {
            block.method_9585(world, pos, broken);
        }
        if (field_14008.method_7337()) {
            return true;
        }
        class_1799 tool = field_14008.method_6047().method_7972();
        if (removed) {
            block.method_9556(world, field_14008, pos, broken, blockEntity, tool);
        }
        return true;
    }
}
