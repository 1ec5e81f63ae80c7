package net.minecraft;

/** Stand-in for Minecraft's ShaderProgram, written from the mod's callers: a named program (nothing is compiled headless). */
public class class_5944 {
    public final String name;

    public class_5944(String name) {
        this.name = name;
    }
}
