package net.minecraft;

/** Stand-in for Minecraft's GenerationStep, written from the mod's callers. */
public class class_2893 {

    /** Stand-in for GenerationStep.Feature: the step a placed feature runs in. */
    public enum class_2895 {
        /** UNDERGROUND_ORES */
        field_13176
    }
}
