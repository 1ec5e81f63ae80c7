package net.minecraft;

/** Stand-in for Minecraft's NbtComponent, written from the mod's callers: custom NBT data on a stack, kept as its own copy. */
public final class class_9279 {
    /** DEFAULT: empty. */
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** of(nbt): keeps a copy. */
    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.method_10707());
    }

    /** copyNbt. */
    public class_2487 method_57461() {
        return nbt.method_10707();
    }

    /** isEmpty. */
    public boolean method_57458() {
        return nbt.method_10541().isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9279 c && c.nbt.equals(nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }
}
