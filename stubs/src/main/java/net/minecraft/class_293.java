package net.minecraft;

/** Stand-in for Minecraft's VertexFormat, written from the mod's callers: a named list of vertex elements. */
public class class_293 {
    public final String name;

    public class_293(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Stand-in for VertexFormat.DrawMode. */
    public enum class_5596 {
        field_27382 // QUADS
    }
}
