package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;

/**
 * Stand-in for Fabric API's ModelLoadingPlugin, written from the mod's callers. Registered plugins are
 * kept; the stand-in baked model manager (class_1092) runs them when it loads its models.
 */
@FunctionalInterface
public interface ModelLoadingPlugin {
    List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    static void register(ModelLoadingPlugin plugin) {
        PLUGINS.add(plugin);
    }

    static List<ModelLoadingPlugin> plugins() {
        return Collections.unmodifiableList(PLUGINS);
    }

    void onInitializeModelLoader(Context pluginContext);

    interface Context {
        /** Models to load and bake even when no block state refers to them. */
        void addModels(class_2960... ids);

        Event<ModelModifier.AfterBake> modifyModelAfterBake();
    }
}
