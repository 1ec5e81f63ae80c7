package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's VoxelShape, written from the mod's callers. */
public class class_265 {
    /** The shape as a plain list of boxes in block-local coordinates (0..1). */
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /** getBoundingBoxes */
    public List<class_238> method_1090() {
        return boxes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_265 s && s.boxes.equals(boxes);
    }

    @Override
    public int hashCode() { return boxes.hashCode(); }
}
