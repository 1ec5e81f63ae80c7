package net.minecraft;

/** Stand-in for Minecraft's VertexFormat, written from the mod's callers (the stand-in's buffers record vertices whatever the format). */
public class class_293 {
    /** Stand-in for VertexFormat.DrawMode. */
    public enum class_5596 {
        field_27382 // QUADS
    }
}
