package net.minecraft;

/** Stand-in for Minecraft's MiningToolItem, written from the mod's callers: a tool item that takes its material's durability. */
public class class_1766 extends class_1792 {
    public class_1766(class_1832 material, class_6862<class_2248> effectiveBlocks, class_1793 settings) {
        super(settings.maxDamageIfAbsent(material.method_8025()));
    }
}
