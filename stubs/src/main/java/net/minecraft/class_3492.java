package net.minecraft;

/** Stand-in for Minecraft's StructurePlacementData, written from the mod's callers: how a template is turned and where it pivots. */
public class class_3492 {
    class_2415 mirror = class_2415.field_11302;
    class_2470 rotation = class_2470.field_11467;
    class_2338 position = class_2338.field_10980;

    /** setMirror */
    public class_3492 method_15125(class_2415 mirror) {
        this.mirror = mirror;
        return this;
    }

    /** setRotation */
    public class_3492 method_15123(class_2470 rotation) {
        this.rotation = rotation;
        return this;
    }

    /** setPosition: the pivot the rotation turns about, relative to the template. */
    public class_3492 method_15119(class_2338 position) {
        this.position = position;
        return this;
    }

    /** setIgnoreEntities (templates here hold no entities). */
    public class_3492 method_15133(boolean ignoreEntities) {
        return this;
    }
}
