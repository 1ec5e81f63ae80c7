package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's ItemScatterer, written from the mod's callers. */
public class class_1264 {
    /** spawn(world, pos, inventory): every stack of the inventory dropped at the block. */
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), inventory.method_5438(i));
        }
    }

    /** spawn(world, pos, stacks) */
    public static void method_17349(class_1937 world, class_2338 pos, List<class_1799> stacks) {
        for (class_1799 stack : stacks) {
            method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack);
        }
    }

    /** spawn(world, x, y, z, stack): the whole stack, taken out, as an item entity in that block (server side). */
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        if (world.method_8608() || stack.method_7960()) return;
        class_1799 taken = stack.method_7971(stack.method_7947());
        world.method_8649(new class_1542(world, Math.floor(x) + 0.5, Math.floor(y), Math.floor(z) + 0.5, taken));
    }
}
