package standin.client;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.minecraft.class_437;

/**
 * Stand-in for Mod Menu itself: the launcher hands it each mod's "modmenu" entry point (add), and it
 * keeps that mod's config screen factory; openConfigScreen builds the screen as Mod Menu's button would.
 */
public final class ModMenuHost {
    private static final Map<String, ConfigScreenFactory<?>> FACTORIES = new LinkedHashMap<>();

    private ModMenuHost() {
    }

    public static void add(String modId, ModMenuApi api) {
        FACTORIES.put(modId, api.getModConfigScreenFactory());
    }

    public static Map<String, ConfigScreenFactory<?>> factories() {
        return Collections.unmodifiableMap(FACTORIES);
    }

    /** Builds the mod's config screen over the parent (null when the mod has none). */
    public static class_437 createConfigScreen(String modId, class_437 parent) {
        ConfigScreenFactory<?> factory = FACTORIES.get(modId);
        return factory == null ? null : factory.create(parent);
    }
}
