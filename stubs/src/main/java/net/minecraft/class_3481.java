package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft's BlockTags, written from the mod's callers: the tag keys the mod asks
 * about, and which blocks are in them (filled by class_2246 as it registers the vanilla blocks).
 */
public final class class_3481 {
    private static final Map<class_6862<class_2248>, Set<class_2248>> MEMBERS = new HashMap<>();

    /** LEAVES (no vanilla leaves are registered: nothing places them) */
    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_29822 = of("dirt");
    public static final class_6862<class_2248> field_49927 = of("incorrect_for_iron_tool");

    private class_3481() {
    }

    private static class_6862<class_2248> of(String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(path));
    }

    /** Puts a block into a tag (what the game's tag files do). */
    public static void add(class_6862<class_2248> tag, class_2248 block) {
        MEMBERS.computeIfAbsent(tag, t -> new HashSet<>()).add(block);
    }

    /** Whether the block is in the tag; what a block state's isIn asks. */
    public static boolean contains(class_6862<class_2248> tag, class_2248 block) {
        Set<class_2248> members = MEMBERS.get(tag);
        return members != null && members.contains(block);
    }
}
