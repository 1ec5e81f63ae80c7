/*
 * An integer block position with offset helpers and a mutable subclass, shaped like vanilla's
 * BlockPos.
 */
package net.minecraft;

/** Stand-in for Minecraft's BlockPos, written from the mod's callers. */
public class class_2338 extends class_2382 {
    /** ORIGIN */
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);
    /** PACKET_CODEC: three ints (x, y, z). */
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56437(
            (buf, pos) -> {
                // This writes three ints, twelve bytes, where vanilla sends the position packed
                // into one long.
                buf.writeInt(pos.x);
                buf.writeInt(pos.y);
                buf.writeInt(pos.z);
            },
            buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** ofFloored */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** add */
    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(x + dx, y + dy, z + dz);
    }

    /** add(Vec3i) */
    public class_2338 method_10081(class_2382 v) {
        return method_10069(v.method_10263(), v.method_10264(), v.method_10260());
    }

    /** subtract */
    public class_2338 method_10059(class_2382 v) {
        return method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260());
    }

    /** offset(Direction) */
    public class_2338 method_10093(class_2350 d) {
        return method_10079(d, 1);
    }

    /** offset(Direction, distance) */
    public class_2338 method_10079(class_2350 d, int n) {
        return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n);
    }

    public class_2338 method_10084() { return method_10086(1); }
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
    public class_2338 method_10074() { return method_10087(1); }
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }

    /** asLong: 26 bits x, 26 bits z, 12 bits y, as vanilla packs them. */
    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    /** toImmutable */
    public class_2338 method_10062() { return this; }

    /** mutableCopy */
    public class_2339 method_25503() { return new class_2339(x, y, z); }

    /** Stand-in for BlockPos.Mutable. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        @Override
        public class_2338 method_10069(int dx, int dy, int dz) {
            return new class_2338(x + dx, y + dy, z + dz);
        }

        @Override
        public class_2338 method_10062() { return new class_2338(x, y, z); }

        /** set */
        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        /** move(dx, dy, dz) */
        public class_2339 method_10100(int dx, int dy, int dz) {
            return method_10103(x + dx, y + dy, z + dz);
        }

        /** setY */
        public class_2339 method_33098(int y) {
            this.y = y;
            return this;
        }
    }
}
