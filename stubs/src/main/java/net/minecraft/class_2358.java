package net.minecraft;

/** Stand-in for Minecraft's FireBlock, written from the mod's callers. */
public class class_2358 extends class_2248 {
    public class_2358(class_2251 settings) {
        super(settings);
    }
}
