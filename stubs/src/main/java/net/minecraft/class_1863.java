package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import standin.DataFiles;

/**
 * Stand-in for Minecraft's RecipeManager: loads data/<namespace>/recipe/<path>.json from the
 * classpath, each read through the codec of the serializer its "type" names; recipes are known by
 * the id namespace:path.
 */
public class class_1863 {
    private static final Logger LOGGER = LoggerFactory.getLogger("RecipeManager");
    private final Map<class_2960, class_8786<?>> recipes = new LinkedHashMap<>();

    /** Reads every recipe file on the classpath (replacing what was loaded before); bad files are logged and skipped. */
    public void load() {
        recipes.clear();
        DataFiles.find("recipe", ".json").forEach((id, file) -> {
            try {
                recipes.put(id, new class_8786<>(id, parse(DataFiles.json(file))));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}: {}", id, e.getMessage());
            }
        });
    }

    private static class_1860<?> parse(JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        if (!object.has("type")) {
            throw new IllegalArgumentException("No key type");
        }
        class_2960 type = class_2960.method_60654(object.get("type").getAsString());
        class_1865<?> serializer = class_7923.field_41189.method_10223(type);
        if (serializer == null) {
            throw new IllegalArgumentException("Unknown recipe serializer " + type);
        }
        DataResult<? extends class_1860<?>> result = serializer.method_53736().codec().parse(JsonOps.INSTANCE, json);
        return result.getOrThrow(IllegalArgumentException::new);
    }

    /** get(id). */
    public Optional<class_8786<?>> method_8130(class_2960 id) {
        return Optional.ofNullable(recipes.get(id));
    }

    /** listAllOfType(type): the recipes of that type, in id order. */
    @SuppressWarnings("unchecked")
    public <T extends class_1860<?>> List<class_8786<T>> method_30027(class_3956<T> type) {
        List<class_8786<T>> list = new ArrayList<>();
        for (class_8786<?> entry : recipes.values()) {
            if (entry.comp_1933().method_17716() == type) {
                list.add((class_8786<T>) entry);
            }
        }
        return list;
    }

    /** values(): every loaded recipe. */
    public Collection<class_8786<?>> method_8126() {
        return Collections.unmodifiableCollection(recipes.values());
    }
}
