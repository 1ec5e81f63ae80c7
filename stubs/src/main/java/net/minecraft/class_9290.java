package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's LoreComponent, written from the mod's callers: the lines and their styled form. */
public record class_9290(List<class_2561> comp_2400, List<class_2561> comp_2401) {
}
