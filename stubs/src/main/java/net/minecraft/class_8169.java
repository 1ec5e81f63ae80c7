package net.minecraft;

/** Stand-in for Minecraft's PinkPetalsBlock, written from the mod's callers. */
public class class_8169 extends class_2261 {
    public class_8169(class_2251 settings) {
        super(settings);
    }
}
