package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.api.event.Event;

/**
 * Stand-in for Minecraft's BakedModelManager (with Fabric's model loading), written from the mod's
 * callers. Headless there are no model files: every model is a plain cube (class_1093) with the sprite
 * named after it (block/&lt;path&gt; for block states, item/&lt;path&gt; for items, the id itself for added
 * models), baked when first asked for and then passed through the plugins' after-bake modifiers.
 */
public class class_1092 implements FabricBakedModelManager {
    private final class_1059 blockAtlas;
    private final class_1087 missingModel;
    private final List<class_2960> addedIds = new ArrayList<>();
    private final Map<class_2960, class_1087> addedModels = new LinkedHashMap<>();
    private final Map<class_2680, class_1087> stateModels = new HashMap<>();
    private final Map<class_1792, class_1087> itemModels = new HashMap<>();
    private final Event<ModelModifier.AfterBake> afterBake = new Event<>(listeners -> (model, context) -> {
        for (ModelModifier.AfterBake listener : listeners) {
            model = listener.modifyModelAfterBake(model, context);
        }
        return model;
    });

    public class_1092(class_1059 blockAtlas) {
        this.blockAtlas = blockAtlas;
        this.missingModel = class_1093.cube(blockAtlas.method_4608(class_2960.method_60656("missingno")));
        ModelLoadingPlugin.Context context = new ModelLoadingPlugin.Context() {
            @Override
            public void addModels(class_2960... ids) {
                addedIds.addAll(List.of(ids));
            }

            @Override
            public Event<ModelModifier.AfterBake> modifyModelAfterBake() {
                return afterBake;
            }
        };
        for (ModelLoadingPlugin plugin : ModelLoadingPlugin.plugins()) {
            plugin.onInitializeModelLoader(context);
        }
        for (class_2960 id : addedIds) {
            addedModels.put(id, bake(id, new class_1091(id, "fabric_resource")));
        }
    }

    private class_1087 bake(class_2960 textureId, class_1091 topLevelId) {
        class_1087 model = class_1093.cube(blockAtlas.method_4608(textureId));
        return afterBake.invoker().modifyModelAfterBake(model, () -> topLevelId);
    }

    /** getMissingModel */
    public class_1087 method_4744() {
        return missingModel;
    }

    /** The ids plugins added, in order. */
    public List<class_2960> addedModelIds() {
        return List.copyOf(addedIds);
    }

    @Override
    public class_1087 getModel(class_2960 id) {
        return addedModels.getOrDefault(id, missingModel);
    }

    /** The model of a block state (vanilla: getBlockModels().getModel(state)). */
    public class_1087 getBlockModel(class_2680 state) {
        return stateModels.computeIfAbsent(state, s -> {
            class_2960 blockId = class_7923.field_41175.method_10221(s.method_26204());
            class_2960 modelId = class_2960.method_60655(blockId.method_12836(), "block/" + blockId.method_12832());
            return bake(modelId, new class_1091(blockId, variant(s)));
        });
    }

    /** The model of an item (vanilla: the inventory variant of its id). */
    public class_1087 getItemModel(class_1792 item) {
        return itemModels.computeIfAbsent(item, i -> {
            class_2960 itemId = class_7923.field_41178.method_10221(i);
            class_2960 modelId = class_2960.method_60655(itemId.method_12836(), "item/" + itemId.method_12832());
            return bake(modelId, class_1091.method_61078(itemId));
        });
    }

    /** The block-state variant string: "name=value" of each property, sorted by name, comma separated. */
    private static String variant(class_2680 state) {
        StringBuilder sb = new StringBuilder();
        state.method_11656().entrySet().stream()
                .sorted(Comparator.comparing(e -> e.getKey().method_11899()))
                .forEach(e -> {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(e.getKey().method_11899()).append('=').append(valueName(e.getKey(), e.getValue()));
                });
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(class_2769<T> property, Comparable<?> value) {
        return property.method_11901((T) value);
    }
}
