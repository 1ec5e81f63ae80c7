package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's BuiltBuffer, written from the mod's callers: the vertices a buffer builder ended with. */
public class class_9801 {
    public final List<class_287.Vertex> vertices;

    public class_9801(List<class_287.Vertex> vertices) {
        this.vertices = List.copyOf(vertices);
    }
}
