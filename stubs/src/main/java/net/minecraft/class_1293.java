package net.minecraft;

/** Stand-in for Minecraft's StatusEffectInstance, written from the mod's callers: an effect and the ticks it has left. */
public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier);
    }

    /** getEffectType. */
    public class_6880<class_1291> method_5579() {
        return type;
    }

    /** One tick passes; false once the effect has run out. */
    boolean tick() {
        return --duration > 0;
    }
}
