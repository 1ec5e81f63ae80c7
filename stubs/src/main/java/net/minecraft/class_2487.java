package net.minecraft;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Minecraft's NbtCompound, written from the mod's callers. Values are kept as Java
 * objects: Byte (1, booleans too), Integer (3), Float (5), String (8), class_2499 (9),
 * class_2487 (10), int[] (11, UUIDs).
 */
public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    /** The NBT type id of a stored value. */
    static byte typeOf(Object v) {
        if (v instanceof Byte) return 1;
        if (v instanceof Integer) return 3;
        if (v instanceof Float) return 5;
        if (v instanceof String) return 8;
        if (v instanceof class_2520 e) return e.method_10711();
        return 11;
    }

    static Object copyValue(Object v) {
        if (v instanceof class_2520 e) return e.method_10707();
        if (v instanceof int[] a) return a.clone();
        return v;
    }

    @Override
    public byte method_10711() {
        return 10;
    }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, copyValue(v)));
        return copy;
    }

    /** The stored value (see the class comment), or null. */
    Object getRaw(String key) {
        return entries.get(key);
    }

    /** Stores a value of one of the kinds in the class comment. */
    void putRaw(String key, Object value) {
        entries.put(key, value);
    }

    /** getKeys. */
    public Set<String> method_10541() {
        return entries.keySet();
    }

    /** contains. */
    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** contains(key, type); type 99 means any number. */
    public boolean method_10573(String key, int type) {
        Object v = entries.get(key);
        if (v == null) return false;
        byte t = typeOf(v);
        return t == type || (type == 99 && (v instanceof Number));
    }

    /** remove. */
    public void method_10551(String key) {
        entries.remove(key);
    }

    /** put(key, element). */
    public class_2520 method_10566(String key, class_2520 element) {
        Object old = entries.put(key, element);
        return old instanceof class_2520 e ? e : null;
    }

    /** putByte. */
    public void method_10567(String key, byte value) {
        entries.put(key, value);
    }

    /** putInt. */
    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    /** putFloat. */
    public void method_10548(String key, float value) {
        entries.put(key, value);
    }

    /** putString. */
    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    /** putBoolean (stored as a byte). */
    public void method_10556(String key, boolean value) {
        entries.put(key, (byte) (value ? 1 : 0));
    }

    /** putUuid (stored as an int array of four). */
    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        entries.put(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    /** getUuid. */
    public UUID method_25926(String key) {
        int[] a = entries.get(key) instanceof int[] arr && arr.length == 4 ? arr : new int[4];
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    private Number number(String key) {
        return entries.get(key) instanceof Number n ? n : 0;
    }

    /** getByte. */
    public byte method_10571(String key) {
        return number(key).byteValue();
    }

    /** getInt. */
    public int method_10550(String key) {
        return number(key).intValue();
    }

    /** getFloat. */
    public float method_10583(String key) {
        return number(key).floatValue();
    }

    /** getBoolean. */
    public boolean method_10577(String key) {
        return method_10571(key) != 0;
    }

    /** getString: "" when missing or not a string. */
    public String method_10558(String key) {
        return entries.get(key) instanceof String s ? s : "";
    }

    /** getCompound: a new empty compound when missing. */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** getList(key, element type): a new empty list when missing or of another element type. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type)) {
            return l;
        }
        return new class_2499();
    }

    /** Writes a compound in binary form (the game's PacketByteBuf.writeNbt): per entry type, name, value; 0 ends. */
    static void write(class_2540 buf, class_2487 nbt) {
        // Keys and strings go through writeString here, as a var-int length and plain UTF-8, where
        // the game's NBT uses a two-byte length with modified UTF-8. No root type byte comes
        // before the entries either, so these bytes only round-trip with read below.
        nbt.entries.forEach((k, v) -> {
            buf.writeByte(typeOf(v));
            buf.method_10814(k);
            writeValue(buf, v);
        });
        buf.writeByte(0);
    }

    private static void writeValue(class_2540 buf, Object v) {
        if (v instanceof Byte b) buf.writeByte(b);
        else if (v instanceof Integer i) buf.writeInt(i);
        else if (v instanceof Float f) buf.writeFloat(f);
        else if (v instanceof String str) buf.method_10814(str);
        else if (v instanceof class_2487 c) write(buf, c);
        else if (v instanceof class_2499 l) {
            buf.writeByte(l.method_10601());
            buf.writeInt(l.size());
            l.forEach(e -> writeValue(buf, e));
        } else {
            int[] a = (int[]) v;
            buf.writeInt(a.length);
            for (int i : a) buf.writeInt(i);
        }
    }

    /** Reads a compound written by write. */
    static class_2487 read(class_2540 buf) {
        class_2487 nbt = new class_2487();
        for (byte type = buf.readByte(); type != 0; type = buf.readByte()) {
            String key = buf.method_19772();
            nbt.entries.put(key, readValue(buf, type));
        }
        return nbt;
    }

    private static Object readValue(class_2540 buf, byte type) {
        switch (type) {
            case 1: return buf.readByte();
            case 3: return buf.readInt();
            case 5: return buf.readFloat();
            case 8: return buf.method_19772();
            case 10: return read(buf);
            case 9: {
                byte held = buf.readByte();
                class_2499 list = new class_2499();
                for (int n = buf.readInt(); n > 0; n--) list.add((class_2520) readValue(buf, held));
                return list;
            }
            default: {
                // Every id not handled above is read as an int array. That includes the short,
                // long, double, byte-array and long-array ids, which the game decodes as their own
                // types.
                int[] a = new int[buf.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = buf.readInt();
                return a;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_2487 c) || c.entries.size() != entries.size()) return false;
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            Object other = c.entries.get(e.getKey());
            if (!(e.getValue() instanceof int[] a ? other instanceof int[] b && Arrays.equals(a, b)
                    : e.getValue().equals(other))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the keys are hashed, where the game hashes the whole entry map; equal compounds
        // still hash alike.
        return entries.keySet().hashCode();
    }
}
