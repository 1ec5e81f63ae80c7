package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Minecraft's ServerChunkManager, written from the mod's callers. */
public class class_3215 {
    /** Positions whose block (and block entity) must be sent again to the players. */
    public final Set<class_2338> pendingUpdates = new LinkedHashSet<>();

    /** markForUpdate */
    public void method_14128(class_2338 pos) {
        pendingUpdates.add(pos.method_10062());
    }
}
