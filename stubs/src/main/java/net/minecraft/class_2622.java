package net.minecraft;

/** Stand-in for Minecraft's BlockEntityUpdateS2CPacket (nothing sends it: the stand-in client has a world of its own). */
public class class_2622 implements class_2596<class_2602> {
    /** create(blockEntity). */
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622();
    }
}
