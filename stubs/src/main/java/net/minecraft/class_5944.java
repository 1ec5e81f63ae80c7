package net.minecraft;

/** Stand-in for Minecraft's ShaderProgram, written from the mod's callers: a program (nothing is compiled headless). */
public class class_5944 {
}
