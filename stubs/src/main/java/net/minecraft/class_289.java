package net.minecraft;

/** Stand-in for Minecraft's Tessellator, written from the mod's callers: hands out buffer builders. */
public class class_289 {
    /** begin (the stand-in's builders record vertices whatever the mode and format). */
    public class_287 method_60827(class_293.class_5596 drawMode, class_293 format) {
        return new class_287();
    }
}
