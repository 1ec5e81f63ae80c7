package net.minecraft;

import java.util.Arrays;
import java.util.Comparator;

import org.joml.Vector3f;

/** Stand-in for Minecraft's VertexSorter, written from the mod's callers: the order to draw primitives in. */
@FunctionalInterface
public interface class_8251 {
    /** BY_Z: farthest (lowest z) first. */
    class_8251 field_43361 = centroids -> {
        Integer[] order = new Integer[centroids.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, Comparator.comparingDouble(i -> centroids[i].z()));
        return Arrays.stream(order).mapToInt(Integer::intValue).toArray();
    };

    /** sort: primitive indices in drawing order. */
    int[] method_49906(Vector3f[] primitiveCenters);
}
