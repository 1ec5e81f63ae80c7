package net.minecraft;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import standin.DataFiles;

/** Stand-in for Minecraft's StructureTemplateManager, written from the mod's callers: templates by id (the server's). */
public class class_3485 {
    private final Map<class_2960, class_3499> templates = new HashMap<>();

    /** getTemplateOrBlank: the template kept under id; a blank one is made and kept when there is none. */
    public class_3499 method_15091(class_2960 id) {
        return templates.computeIfAbsent(id, key -> new class_3499());
    }

    /** Loads every data/<namespace>/structure/<path>.nbt on the classpath (gzipped NBT, as the game saves them). */
    public void load() {
        DataFiles.find("structure", ".nbt").forEach((id, file) -> {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(file))))) {
                in.readByte(); // the root compound's type
                in.readUTF(); // and its name
                @SuppressWarnings("unchecked")
                Map<String, Object> nbt = (Map<String, Object>) readPayload(in, 10);
                templates.put(id, class_3499.fromNbt(nbt));
            } catch (IOException e) {
                throw new UncheckedIOException("Structure template " + id, e);
            }
        });
    }

    /** The ids of the templates kept. */
    public Set<class_2960> ids() {
        return Collections.unmodifiableSet(templates.keySet());
    }

    /** One NBT payload of that type as plain values: numbers, strings, lists, maps (compounds) and int arrays. */
    private static Object readPayload(DataInput in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 8: return in.readUTF();
            case 9: {
                int held = in.readByte();
                List<Object> list = new ArrayList<>();
                for (int n = in.readInt(); n > 0; n--) list.add(readPayload(in, held));
                return list;
            }
            case 10: {
                Map<String, Object> compound = new LinkedHashMap<>();
                for (int t = in.readByte(); t != 0; t = in.readByte()) compound.put(in.readUTF(), readPayload(in, t));
                return compound;
            }
            case 11: {
                int[] array = new int[in.readInt()];
                for (int i = 0; i < array.length; i++) array[i] = in.readInt();
                return array;
            }
            default: throw new IOException("Unsupported NBT type " + type);
        }
    }
}
