package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's ItemPlacementContext, written from the mod's callers. The block is
 * placed in the clicked block when that one can be replaced, else beside it on the clicked side.
 */
public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean canReplaceExisting;

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.hit());
    }

    protected class_1750(class_1937 world, @Nullable class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.canReplaceExisting = world.method_8320(hit.method_17777()).method_26166(this);
        this.placementPos = canReplaceExisting ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
    }

    /** getBlockPos: where the block goes. */
    @Override
    public class_2338 method_8037() { return placementPos; }

    /** canPlace: the placement position can take the block. */
    public boolean method_7716() {
        return canReplaceExisting || method_8045().method_8320(method_8037()).method_26166(this);
    }

    /** canReplaceExisting */
    public boolean method_7717() { return canReplaceExisting; }
}
