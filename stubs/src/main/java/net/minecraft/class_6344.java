package net.minecraft;

/** Stand-in for Minecraft's EmptyEntityRenderer (draws nothing), written from the mod's callers. */
public class class_6344<T extends class_1297> extends class_897<T> {
    public class_6344(class_5617.class_5618 context) {
        super(context);
    }
}
