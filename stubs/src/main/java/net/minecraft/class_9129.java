package net.minecraft;

import io.netty.buffer.ByteBuf;

/**
 * Stand-in for Minecraft's RegistryByteBuf, written from the mod's callers: a PacketByteBuf for
 * codecs that write registry entries (the stand-in's registries are global, so it holds no more).
 */
public class class_9129 extends class_2540 {
    public class_9129(ByteBuf parent) {
        super(parent);
    }
}
