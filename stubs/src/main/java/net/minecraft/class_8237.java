package net.minecraft;

/** Stand-in for Minecraft's PitcherCropBlock, written from the mod's callers. */
public class class_8237 extends class_2261 {
    public class_8237(class_2251 settings) {
        super(settings);
    }
}
