/*
 * Integer grid vector; equality, hashing and ordering (y, then z, then x) all follow vanilla's
 * Vec3i.
 */
package net.minecraft;

/** Stand-in for Minecraft's Vec3i, written from the mod's callers. */
public class class_2382 implements Comparable<class_2382> {
    /** ZERO */
    public static final class_2382 field_11176 = new class_2382(0, 0, 0);

    protected int x, y, z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    /** getSquaredDistance to another vector. */
    public double method_10262(class_2382 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public int compareTo(class_2382 other) {
        if (y != other.y) return Integer.compare(y, other.y);
        if (z != other.z) return Integer.compare(z, other.z);
        return Integer.compare(x, other.x);
    }
}
