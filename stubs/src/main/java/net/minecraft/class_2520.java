package net.minecraft;

/** Stand-in for Minecraft's NbtElement, written from the mod's callers (compounds and lists). */
public interface class_2520 {
    /** getType: the NBT type id (9 list, 10 compound). */
    byte method_10711();

    /** copy: a deep copy. */
    class_2520 method_10707();
}
