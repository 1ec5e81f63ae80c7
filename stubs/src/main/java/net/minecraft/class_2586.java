package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's BlockEntity, written from the mod's callers. Kept by the world at
 * its position; saves and loads through the readNbt/writeNbt hooks.
 */
public abstract class class_2586 implements net.fabricmc.fabric.api.blockview.v2.RenderDataBlockEntity {
    private final class_2591<?> type;
    /** world */
    @Nullable
    protected class_1937 field_11863;
    /** pos */
    protected final class_2338 field_11867;
    /** removed */
    protected boolean field_11865;
    private class_2680 cachedState;
    /** Set by markDirty: the block entity changed since it was last saved. */
    public boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    /** getType */
    public class_2591<?> method_11017() { return type; }

    /** getWorld */
    @Nullable
    public class_1937 method_10997() { return field_11863; }

    /** setWorld */
    public void method_31662(class_1937 world) { this.field_11863 = world; }

    /** getPos */
    public class_2338 method_11016() { return field_11867; }

    /** getCachedState */
    public class_2680 method_11010() { return cachedState; }

    /** setCachedState */
    public void method_31664(class_2680 state) { this.cachedState = state; }

    /** isRemoved */
    public boolean method_11015() { return field_11865; }

    /** markRemoved */
    public void method_11012() { this.field_11865 = true; }

    /** cancelRemoval */
    public void method_10996() { this.field_11865 = false; }

    /** markDirty */
    public void method_5431() {
        if (field_11863 != null) dirty = true;
    }

    /** readNbt */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    /** writeNbt */
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    /** read: loads the saved data. */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registryLookup) {
        method_11014(nbt, registryLookup);
    }

    /** createNbt: the saved data. */
    public final class_2487 method_38244(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registryLookup);
        return nbt;
    }

    /** toUpdatePacket: none unless the block entity syncs itself. */
    @Nullable
    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** toInitialChunkDataNbt: what a client gets when it first sees the block entity. */
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return new class_2487();
    }
}
