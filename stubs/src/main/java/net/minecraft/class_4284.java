package net.minecraft;

/** Stand-in for Minecraft's DataFixTypes (the stand-in applies no data fixes; the mod passes null). */
public enum class_4284 {
    ;
}
