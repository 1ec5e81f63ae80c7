package net.minecraft;

/** Stand-in for Minecraft's ModelLoader (its baked models come from class_1092), written from the mod's callers. */
public class class_1088 {
}
