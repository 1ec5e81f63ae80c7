package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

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
        Map<class_2960, JsonElement> files = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        try {
            Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                scan(roots.nextElement(), files);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        files.forEach((id, json) -> {
            try {
                recipes.put(id, new class_8786<>(id, parse(json)));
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

    /** Collects data/<ns>/recipe/**.json under one classpath folder (the mod's resources are folders on the classpath). */
    private static void scan(URL root, Map<class_2960, JsonElement> files) throws IOException {
        Path data;
        try {
            data = Path.of(root.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        try (Stream<Path> walk = Files.walk(data)) {
            for (Path file : walk.filter(Files::isRegularFile).toList()) {
                class_2960 id = recipeId(data.relativize(file).toString().replace('\\', '/'));
                if (id != null) {
                    try (InputStream in = Files.newInputStream(file)) {
                        files.put(id, read(in));
                    }
                }
            }
        }
    }

    /** "ns/recipe/a/b.json" -> ns:a/b; null for anything else. */
    private static class_2960 recipeId(String name) {
        String[] parts = name.split("/", 3);
        if (parts.length < 3 || !parts[1].equals("recipe") || !parts[2].endsWith(".json")) {
            return null;
        }
        return class_2960.method_60655(parts[0], parts[2].substring(0, parts[2].length() - 5));
    }

    private static JsonElement read(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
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
