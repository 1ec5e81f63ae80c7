package net.minecraft;

/** Stand-in for Minecraft's PropertyDelegate (a menu's synced ints), written from the mod's callers. */
public interface class_3913 {
    /** get(index). */
    int method_17390(int index);

    /** set(index, value). */
    void method_17391(int index, int value);

    /** size(). */
    int method_17389();
}
