package net.minecraft;

/**
 * Stand-in for Minecraft's BlockEntityUpdateS2CPacket: a block entity's position, type and the NBT
 * it gives for the client (toInitialChunkDataNbt).
 */
public class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2591<?> blockEntityType;
    private final class_2487 nbt;

    private class_2622(class_2338 pos, class_2591<?> blockEntityType, class_2487 nbt) {
        this.pos = pos;
        this.blockEntityType = blockEntityType;
        this.nbt = nbt;
    }

    /** create(blockEntity). */
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(),
                blockEntity.method_16887(class_5455.field_26733));
    }

}
