package net.minecraft;

/** Stand-in for Minecraft's DamageSource, written from the mod's callers: a kind of damage. */
public final class class_1282 {
    class_1282() {
    }
}
