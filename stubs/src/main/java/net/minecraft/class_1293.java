package net.minecraft;

/** Stand-in for Minecraft's StatusEffectInstance, written from the mod's callers. */
public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    /** getEffectType. */
    public class_6880<class_1291> method_5579() {
        return type;
    }

    /** One tick passes; false once the effect has run out. */
    boolean tick() {
        return --duration > 0;
    }

    @Override
    public String toString() {
        return type + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
