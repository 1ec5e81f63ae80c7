package net.minecraft;

/** Stand-in for Minecraft's AxeItem, written from the mod's callers. */
public class class_1743 extends class_1766 {
    public class_1743(class_1832 material, class_1793 settings) {
        super(material, null, settings);
    }
}
