package net.minecraft;

/** Stand-in for Minecraft's CropBlock, written from the mod's callers. */
public class class_2302 extends class_2261 {
    public class_2302(class_2251 settings) {
        super(settings);
    }
}
