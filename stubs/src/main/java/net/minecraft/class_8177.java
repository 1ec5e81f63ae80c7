package net.minecraft;

/**
 * Stand-in for Minecraft's BlockSetType, written from the mod's callers: the wood set a door or
 * trapdoor belongs to: whether a hand opens it and the sounds it makes.
 */
public record class_8177(boolean comp_1470, class_3414 comp_1474, class_3414 comp_1475, class_3414 comp_1476, class_3414 comp_1477) {
    /** OAK */
    public static final class_8177 field_42823 = new class_8177(true,
            class_3417.of("block.wooden_door.close"), class_3417.of("block.wooden_door.open"),
            class_3417.of("block.wooden_trapdoor.close"), class_3417.of("block.wooden_trapdoor.open"));
}
