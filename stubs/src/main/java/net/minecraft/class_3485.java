package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's StructureTemplateManager, written from the mod's callers: templates by id (the server's). */
public class class_3485 {
    private final Map<class_2960, class_3499> templates = new HashMap<>();

    /** getTemplateOrBlank: the template kept under id; a blank one is made and kept when there is none. */
    public class_3499 method_15091(class_2960 id) {
        return templates.computeIfAbsent(id, key -> new class_3499());
    }
}
