package net.minecraft;

/** Stand-in for Minecraft's Tessellator, written from the mod's callers: hands out buffer builders. */
public class class_289 {
    private final class_9799 allocator = new class_9799(786432);

    /** begin */
    public class_287 method_60827(class_293.class_5596 drawMode, class_293 format) {
        return new class_287(allocator, drawMode, format);
    }
}
