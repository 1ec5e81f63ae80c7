package net.minecraft;

/** Stand-in for Minecraft's DamageSource, written from the mod's callers: a named kind of damage. */
public final class class_1282 {
    private final String name;

    class_1282(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DamageSource (" + name + ")";
    }
}
