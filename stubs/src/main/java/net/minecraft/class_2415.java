package net.minecraft;

/** Stand-in for Minecraft's BlockMirror, written from the mod's callers. */
public enum class_2415 {
    field_11302, // NONE
    field_11300, // LEFT_RIGHT (mirrors along the z axis)
    field_11301; // FRONT_BACK (mirrors along the x axis)

    /** getRotation: the rotation that mirrors a facing (half a turn when it lies on the mirrored axis). */
    public class_2470 method_10345(class_2350 direction) {
        class_2350.class_2351 axis = direction.method_10166();
        boolean flips = (this == field_11300 && axis == class_2350.class_2351.field_11051)
                || (this == field_11301 && axis == class_2350.class_2351.field_11048);
        return flips ? class_2470.field_11464 : class_2470.field_11467;
    }
}
