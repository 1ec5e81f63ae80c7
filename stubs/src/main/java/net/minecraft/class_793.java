package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for Minecraft's JsonUnbakedModel, written from the mod's callers: a model file's parent and
 * textures. Headless there are no model elements: it bakes to a cube (class_1093) with its particle
 * texture (or its first texture), looked up through the parents.
 */
public class class_793 implements class_1100 {
    private final class_2960 parentId;
    private final Map<String, String> textures;
    private class_793 parent;

    public class_793(class_2960 parentId, Map<String, String> textures) {
        this.parentId = parentId;
        this.textures = textures;
    }

    /** deserialize: reads "parent" and "textures" from model JSON. */
    public static class_793 method_3430(String json) {
        JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
        class_2960 parent = obj.has("parent") ? class_2960.method_60654(obj.get("parent").getAsString()) : null;
        Map<String, String> textures = new LinkedHashMap<>();
        if (obj.has("textures")) {
            for (Map.Entry<String, JsonElement> e : obj.getAsJsonObject("textures").entrySet()) {
                textures.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return new class_793(parent, textures);
    }

    @Override
    public void method_45785(Function<class_2960, class_1100> modelLoader) {
        if (parentId != null && modelLoader.apply(parentId) instanceof class_793 loaded) {
            parent = loaded;
        }
    }

    /** The texture a name refers to, following "#name" references and the parents. */
    private String texture(String name) {
        String value = textures.get(name);
        if (value == null) {
            return parent == null ? null : parent.texture(name);
        }
        return value.startsWith("#") ? texture(value.substring(1)) : value;
    }

    @Override
    public class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> textureGetter, class_3665 rotationContainer) {
        String particle = texture("particle");
        if (particle == null && !textures.isEmpty()) {
            particle = texture(textures.keySet().iterator().next());
        }
        class_2960 textureId = particle == null ? class_2960.method_60656("missingno") : class_2960.method_60654(particle);
        return class_1093.cube(textureGetter.apply(new class_4730(class_1059.field_5275, textureId)));
    }
}
