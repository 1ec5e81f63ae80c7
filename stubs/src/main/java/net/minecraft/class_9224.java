package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's ResourcePackInfo, written from the mod's callers: a pack's id, title and source. */
public record class_9224(String comp_2329, class_2561 comp_2330, class_5352 comp_2331, Optional<class_2960> comp_2332) {
}
