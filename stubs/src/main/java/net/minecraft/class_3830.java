package net.minecraft;

/** Stand-in for Minecraft's SweetBerryBushBlock, written from the mod's callers. */
public class class_3830 extends class_2261 {
    public class_3830(class_2251 settings) {
        super(settings);
    }
}
