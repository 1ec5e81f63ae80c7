package net.minecraft;

/** Stand-in for Minecraft's SeagrassBlock, written from the mod's callers. */
public class class_2476 extends class_2261 {
    public class_2476(class_2251 settings) {
        super(settings);
    }
}
