package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's BuiltBuffer, written from the mod's callers: the vertices a buffer builder ended with. */
public class class_9801 {
    public final class_293.class_5596 drawMode;
    public final List<class_287.Vertex> vertices;

    public class_9801(class_293.class_5596 drawMode, List<class_287.Vertex> vertices) {
        this.drawMode = drawMode;
        this.vertices = List.copyOf(vertices);
    }
}
