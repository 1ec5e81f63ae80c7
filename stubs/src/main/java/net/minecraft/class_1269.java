package net.minecraft;

/** Stand-in for Minecraft's ActionResult, written from the mod's callers. */
public enum class_1269 {
    field_5812, // SUCCESS
    field_21466, // CONSUME
    field_5811, // PASS
    field_5814; // FAIL

    /** isAccepted: SUCCESS or CONSUME. */
    public boolean method_23665() {
        return this == field_5812 || this == field_21466;
    }

    /** success(swingHand): SUCCESS when the hand swings, CONSUME otherwise. */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
