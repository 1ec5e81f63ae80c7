package net.minecraft;

/** Stand-in for Minecraft's SwordItem, written from the mod's callers: a tool item that takes its material's durability. */
public class class_1829 extends class_1792 {
    public class_1829(class_1832 material, class_1793 settings) {
        super(settings.maxDamageIfAbsent(material.method_8025()));
    }
}
