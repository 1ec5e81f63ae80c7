package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

/** Stand-in for Fabric API's FabricItemGroup, written from the mod's callers. */
public final class FabricItemGroup {
    private FabricItemGroup() {
    }

    /** builder(): a new item group builder (the group is registered by the caller). */
    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913();
    }
}
