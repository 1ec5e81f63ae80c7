package net.minecraft;

/** Stand-in for Minecraft's Random, written from the mod's callers. */
public interface class_5819 {
    /** create: a new random with a random seed. */
    static class_5819 method_43047() {
        return new Impl(new java.util.Random());
    }

    void method_43052(long seed);
    int method_43048(int bound);
    boolean method_43056();
    float method_43057();
    double method_43058();
    double method_43059();

    /** The plain random behind {@link #method_43047()}: java.util.Random. */
    final class Impl implements class_5819 {
        private final java.util.Random r;

        Impl(java.util.Random r) { this.r = r; }

        public void method_43052(long seed) { r.setSeed(seed); }
        public int method_43048(int bound) { return r.nextInt(bound); }
        public boolean method_43056() { return r.nextBoolean(); }
        public float method_43057() { return r.nextFloat(); }
        public double method_43058() { return r.nextDouble(); }
        public double method_43059() { return r.nextGaussian(); }
    }
}
