package standin;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3929;
import net.minecraft.class_5272;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import standin.client.EmiHost;
import standin.client.ModMenuHost;

/** The stand-in client's side of the start: its world and player, connected to the server as one server player. */
final class StandInClient {
    private StandInClient() {
    }

    /** The client's world (sharing the server's recipes and registries, as sent on join) and its player. */
    static class_310 connect(MinecraftServer server, class_3222 serverPlayer) {
        class_638 world = new class_638(server.method_3772(), server.method_30611());
        class_746 player = new class_746(world);
        world.method_8649(player);
        class_310 client = new class_310(world, player);
        Loopback.connect(server, serverPlayer, client);
        return client;
    }

    /** Prints the client-side registrations kept by the stand-in client, Fabric API, EMI and Mod Menu. */
    static void printRegistrations() {
        Launcher.printList("Screens by menu type", ids(class_7923.field_41187, class_3929.providers().keySet()));
        Launcher.printList("Block entity renderers", ids(class_7923.field_41181, BlockEntityRendererRegistry.factories().keySet()));
        Launcher.printList("Entity renderers", ids(class_7923.field_41177, EntityRendererRegistry.factories().keySet()));
        Launcher.printList("Particle factories", ids(class_7923.field_41180, ParticleFactoryRegistry.getInstance().factories().keySet()));
        List<String> blockColors = new ArrayList<>();
        for (Object block : ColorProviderRegistry.BLOCK.providers().keySet()) {
            blockColors.add(String.valueOf(class_7923.field_41175.method_10221((class_2248) block)));
        }
        Launcher.printList("Block colour providers", blockColors);
        List<String> itemColors = new ArrayList<>();
        for (Object item : ColorProviderRegistry.ITEM.providers().keySet()) {
            itemColors.add(String.valueOf(class_7923.field_41178.method_10221(((class_1935) item).method_8389())));
        }
        Launcher.printList("Item colour providers", itemColors);
        List<String> layers = new ArrayList<>();
        BlockRenderLayerMap.INSTANCE.blockLayers().forEach((block, layer) -> layers.add(class_7923.field_41175.method_10221(block) + " " + layer));
        Launcher.printList("Block render layers", layers);
        List<String> predicates = new ArrayList<>();
        class_5272.registered().forEach((item, byId) -> byId.keySet().forEach(id -> predicates.add(class_7923.field_41178.method_10221(item) + " " + id)));
        Launcher.printList("Item predicates", predicates);
        Launcher.printList("Model loading plugins", ModelLoadingPlugin.plugins().stream()
                .map(p -> p.getClass().getName().replaceFirst("\\$\\$Lambda.*", " (lambda)")).toList());
        Launcher.printList("Models added by plugins", class_310.method_1551().method_1554().addedModelIds().stream().map(String::valueOf).toList());
        Launcher.printList("Mod Menu config screen factories", new ArrayList<>(ModMenuHost.factories().keySet()));
        EmiHost emi = EmiHost.current();
        if (emi != null) {
            Launcher.printList("EMI categories", emi.categories.stream().map(EmiRecipeCategory::toString).toList());
            List<String> recipes = new ArrayList<>();
            for (EmiRecipe recipe : emi.recipes) {
                recipes.add(recipe.getCategory() + " " + recipe.getId());
            }
            Launcher.printList("EMI recipes", recipes);
        }
    }

    private static <T> List<String> ids(class_2378<T> registry, Iterable<? extends T> values) {
        List<String> ids = new ArrayList<>();
        for (T value : values) {
            ids.add(String.valueOf(registry.method_10221(value)));
        }
        return ids;
    }
}
