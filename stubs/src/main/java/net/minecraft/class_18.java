package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/** Stand-in for Minecraft's PersistentState: data saved with the world, written when dirty. */
public abstract class class_18 {
    private boolean dirty;

    /** writeNbt(nbt, lookup): puts the data into nbt and returns it. */
    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 lookup);

    /** markDirty. */
    public void method_80() {
        method_78(true);
    }

    /** setDirty. */
    public void method_78(boolean dirty) {
        this.dirty = dirty;
    }

    /** isDirty. */
    public boolean method_79() {
        return dirty;
    }

    /** Stand-in for PersistentState.Type: how to make a fresh state and how to read a saved one. */
    public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer,
            class_4284 type) {
    }
}
