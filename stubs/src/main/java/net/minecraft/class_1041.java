package net.minecraft;

/** Stand-in for Minecraft's Window, written from the mod's callers: a fixed-size window (GUI scale 1). */
public class class_1041 {
    private final int width;
    private final int height;

    public class_1041(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getFramebufferWidth */
    public int method_4489() {
        return width;
    }

    /** getFramebufferHeight */
    public int method_4506() {
        return height;
    }

    /** getScaledWidth */
    public int method_4486() {
        return width;
    }

    /** getScaledHeight */
    public int method_4502() {
        return height;
    }
}
