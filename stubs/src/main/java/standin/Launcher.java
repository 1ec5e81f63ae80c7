/*
 * Runs a Fabric game's start-up in one pass on the calling thread: the mod files, the entry
 * points, the data, then the server, its world, the player and the client, with each step relying
 * on the ones before it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.emi.emi.api.EmiPlugin;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import standin.client.EmiHost;
import standin.client.ModMenuHost;

/**
 * Stand-in for what Fabric Loader and the game do at start: vanilla bootstrap, the mods'
 * fabric.mod.json read from the classpath, their entry points (main, then client; modmenu and emi
 * handed to the stand-in Mod Menu and EMI), the recipes and world-gen data, then a server with its
 * overworld and one player, and the client connected as that player. main() also prints what got
 * registered.
 */
public final class Launcher {
    private static boolean started;
    /** The mods read from fabric.mod.json files: their ids, in classpath order. */
    public static final List<String> MOD_IDS = new ArrayList<>();
    public static MinecraftServer server;
    public static class_3218 overworld;
    public static class_3222 player;
    public static class_310 client;

    private Launcher() {
    }

    public static void main(String[] args) {
        start();
        printRegistrations();
    }

    /** Starts everything once; later calls do nothing. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        class_2966.method_12851();
        // Unlike Fabric Loader, this checks no schema, version or dependency in the mod files, and
        // every file found is used, in classpath order.
        List<JsonObject> mods = readModJsons();
        for (JsonObject mod : mods) {
            MOD_IDS.add(mod.get("id").getAsString());
        }
        FabricLoader.Impl loader = (FabricLoader.Impl) FabricLoader.getInstance();
        loader.mods.addAll(MOD_IDS);
        // Mods present without a fabric.mod.json here (e.g. a dye mod for dye compat): the setting standin.mods.
        for (String id : System.getProperty("standin.mods", "").split(",")) {
            if (!id.isBlank()) {
                loader.mods.add(id.trim());
            }
        }
        forEachEntrypoint(mods, "main", ModInitializer.class, (id, e) -> e.onInitialize());
        // Client entry points run here right after the main ones on every run, whereas Fabric runs
        // them only in a client environment.
        forEachEntrypoint(mods, "client", ClientModInitializer.class, (id, e) -> e.onInitializeClient());
        forEachEntrypoint(mods, "modmenu", ModMenuApi.class, ModMenuHost::add);
        forEachEntrypoint(mods, "emi", EmiPlugin.class, (id, e) -> EmiHost.addPlugin(e));

        class_1863 recipes = new class_1863();
        recipes.load();
        server = new MinecraftServer(recipes, WorldgenData.load());
        server.method_27727().load();
        overworld = new class_3218(server);
        server.addWorld(class_1937.field_25179, overworld);
        player = new class_3222(server, overworld);
        overworld.method_8649(player);
        server.method_3760().method_14571().add(player);
        client = StandInClient.connect(server, player);
        EmiHost.reload(recipes);
    }

    private static List<JsonObject> readModJsons() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    /** Creates each entry point of that key (a class name) and hands it to the action with its mod id. */
    private static <T> void forEachEntrypoint(List<JsonObject> mods, String key, Class<T> type, EntrypointAction<T> action) {
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            JsonArray list = entrypoints == null ? null : entrypoints.getAsJsonArray(key);
            if (list == null) {
                continue;
            }
            for (JsonElement element : list) {
                // Only a plain class name is used. An object entry's adapter is ignored, and a
                // Class::member reference, which Fabric's default adapter resolves, would fail in
                // Class.forName.
                String className = element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString();
                try {
                    Object instance = Class.forName(className, true, Thread.currentThread().getContextClassLoader())
                            .getDeclaredConstructor().newInstance();
                    action.accept(mod.get("id").getAsString(), type.cast(instance));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entry point " + className + " (" + key + ")", e);
                }
            }
        }
    }

    private interface EntrypointAction<T> {
        void accept(String modId, T entrypoint);
    }

    /** Prints what the mods registered. */
    public static void printRegistrations() {
        System.out.println("Mods: " + MOD_IDS);
        printRegistry("Blocks", class_7923.field_41175);
        printRegistry("Items", class_7923.field_41178);
        printRegistry("Block entity types", class_7923.field_41181);
        printRegistry("Menu types", class_7923.field_41187);
        printRegistry("Recipe types", class_7923.field_41188);
        printRegistry("Recipe serializers", class_7923.field_41189);
        printRegistry("Entity types", class_7923.field_41177);
        printRegistry("Particle types", class_7923.field_41180);
        printRegistry("Sound events", class_7923.field_41172);
        printRegistry("Features", class_7923.field_41144);
        printRegistry("Configured features", server.method_30611().method_30530(class_7924.field_41239));
        printRegistry("Placed features", server.method_30611().method_30530(class_7924.field_41245));
        printRegistry("Biomes", server.method_30611().method_30530(class_7924.field_41236));
        printList("Structure templates", ids(server.method_27727().ids()));
        printRegistry("Item groups", class_7923.field_44687);
        for (class_1761 group : class_7923.field_44687) {
            group.method_47306(new class_1761.class_8128(false, server.method_30611()));
            printList("Item group " + class_7923.field_44687.method_10221(group) + " contents",
                    group.method_47313().stream().map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString()).toList());
        }
        printList("Recipes", server.method_3772().method_8126().stream().map(e -> e.comp_1932().toString()).toList());
        printList("Payload types (client to server)", ids(PayloadTypeRegistry.playC2S().codecs().keySet()));
        printList("Payload types (server to client)", ids(PayloadTypeRegistry.playS2C().codecs().keySet()));
        printList("Server receivers", ids(ServerPlayNetworking.receivers().keySet()));
        printList("Client receivers", ids(ClientPlayNetworking.receivers().keySet()));
        List<String> commands = new ArrayList<>();
        for (CommandNode<?> node : server.method_3734().method_9235().getRoot().getChildren()) {
            commandPaths(node, "/", commands::add);
        }
        printList("Commands", commands);
        StandInClient.printRegistrations();
    }

    private static <T> void printRegistry(String title, class_2378<T> registry) {
        List<String> modIds = new ArrayList<>();
        for (class_2960 id : registry.method_10235()) {
            if (!id.method_12836().equals("minecraft")) {
                modIds.add(id.toString());
            }
        }
        System.out.println(title + ": " + registry.method_10235().size() + " (" + modIds.size() + " from mods)");
        modIds.forEach(id -> System.out.println("  " + id));
    }

    static void printList(String title, Collection<String> entries) {
        System.out.println(title + ": " + entries.size());
        entries.forEach(e -> System.out.println("  " + e));
    }

    private static List<String> ids(Collection<class_2960> ids) {
        return ids.stream().map(class_2960::toString).toList();
    }

    /** Every runnable command line shape under the node, e.g. "/ff energy infinite <enabled>". */
    private static void commandPaths(CommandNode<?> node, String prefix, Consumer<String> out) {
        String path = prefix + (node instanceof ArgumentCommandNode<?, ?> ? "<" + node.getName() + ">" : node.getName());
        if (node.getCommand() != null) {
            out.accept(path);
        }
        for (CommandNode<?> child : node.getChildren()) {
            commandPaths(child, path + " ", out);
        }
    }
}
