package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Minecraft's PacketByteBuf, written from the mod's callers: Minecraft's readers and
 * writers (var ints, strings, identifiers, block positions) and the few plain ByteBuf reads and
 * writes the codecs use, over the netty ByteBuf it wraps.
 */
public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public int readableBytes() {
        return parent.readableBytes();
    }

    /** writeBoolean */
    public class_2540 method_52964(boolean value) {
        parent.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return parent.readBoolean();
    }

    public void writeByte(int value) {
        parent.writeByte(value);
    }

    public byte readByte() {
        return parent.readByte();
    }

    public void writeInt(int value) {
        parent.writeInt(value);
    }

    public int readInt() {
        return parent.readInt();
    }

    public void writeFloat(float value) {
        parent.writeFloat(value);
    }

    public float readFloat() {
        return parent.readFloat();
    }

    /** writeVarInt: seven bits a byte, low bits first, high bit set while more follow. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            parent.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        parent.writeByte(value);
        return this;
    }

    /** readVarInt */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            byte b = parent.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    /** writeString: UTF-8 length as a var int, then the bytes. */
    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        parent.writeBytes(bytes);
        return this;
    }

    /** readString */
    public String method_19772() {
        int length = method_10816();
        if (length < 0 || length > parent.readableBytes()) {
            throw new IllegalStateException("Bad string length " + length);
        }
        String value = parent.toString(parent.readerIndex(), length, StandardCharsets.UTF_8);
        parent.skipBytes(length);
        return value;
    }

    /** writeIdentifier: as its "namespace:path" string. */
    public class_2540 method_10812(class_2960 id) {
        return method_10814(id.toString());
    }

    /** readIdentifier */
    public class_2960 method_10810() {
        return class_2960.method_60654(method_19772());
    }

    /** writeBlockPos, through BlockPos's packet codec. */
    public class_2540 method_10807(class_2338 pos) {
        class_2338.field_48404.encode(this, pos);
        return this;
    }

    /** readBlockPos */
    public class_2338 method_10811() {
        return class_2338.field_48404.decode(this);
    }
}
