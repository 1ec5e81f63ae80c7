/*
 * Starts the game as the Launcher does and checks the client-side registrations. Menu screens,
 * block entity renderers, particle factories, render layers and client packet receivers must match
 * exactly, while color providers, item model properties and added model ids are checked only for
 * the listed entries. The exact comparisons fail on anything extra as well as anything missing, so
 * adding a screen, renderer or receiver means updating this test.
 */
package com.quavemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.block.ModBlockEntities;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModMenuTypes;
import com.quavemex.entity.ModEntities;
import com.quavemex.network.CarpentryPackets;
import com.quavemex.network.ConfigPackets;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_5272;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The client entry point, started as the launcher starts it, registers the client side. */
class ClientStartTest {
    /**
     * An identifier in the mod's namespace.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(FabulousFurnished.MOD_ID, path);
    }

    @Test
    void clientStartRegistersTheClientSide() {
        Launcher.start();
        assertEquals(Set.of(ModMenuTypes.CABINET_MENU, ModMenuTypes.GENERATOR_MENU, ModMenuTypes.CARPENTRY_TABLE_MENU),
                class_3929.providers().keySet());
        assertEquals(Set.of(ModBlockEntities.SMALL_PLANT_POT_BE, ModBlockEntities.WOODEN_LANTERN_BE,
                ModBlockEntities.CUTTING_BOARD_BE, ModBlockEntities.SHELVES_BE), BlockEntityRendererRegistry.factories().keySet());
        assertTrue(EntityRendererRegistry.factories().containsKey(ModEntities.SEAT));
        // Checks every registered particle type both ways: a mod type must have a factory, and a
        // type from any other namespace must not.
        for (class_2960 particle : class_7923.field_41180.method_10235()) {
            class_2396<?> type = class_7923.field_41180.method_10223(particle);
            assertEquals(particle.method_12836().equals(FabulousFurnished.MOD_ID),
                    ParticleFactoryRegistry.getInstance().factories().containsKey(type), particle.toString());
        }
        // Water tint on the coffee machine and the sinks, foliage tint on spicewood leaves (block and item).
        for (class_2248 block : FabulousFurnishedClient.getWaterColorBlocks()) {
            assertNotNull(ColorProviderRegistry.BLOCK.get(block));
        }
        assertNotNull(ColorProviderRegistry.BLOCK.get(ModBlocks.SPICEWOOD_LEAVES));
        assertNotNull(ColorProviderRegistry.ITEM.get(ModBlocks.SPICEWOOD_LEAVES));
        // Render layers: the three block lists, a later list winning for a block in two.
        Map<class_2248, class_1921> layers = new LinkedHashMap<>();
        for (class_2248 b : FabulousFurnishedClient.getCutoutBlocks()) layers.put(b, class_1921.method_23581());
        for (class_2248 b : FabulousFurnishedClient.getTranslucentBlocks()) layers.put(b, class_1921.method_23583());
        for (class_2248 b : FabulousFurnishedClient.getCutoutMippedBlocks()) layers.put(b, class_1921.method_23579());
        assertEquals(layers, BlockRenderLayerMap.INSTANCE.blockLayers());
        // Requires the item model property cushion on the oak chair item and color on the first
        // couch item.
        assertTrue(class_5272.registered().get(ModBlocks.OAK_CHAIR.method_8389()).containsKey(id("cushion")));
        assertTrue(class_5272.registered().get(ModBlocks.COUCHES.get(0).method_8389()).containsKey(id("color")));
        // The model plugin ran when the client's model manager was built.
        assertEquals(1, ModelLoadingPlugin.plugins().size());
        // The model ids added by the plugin are read from the client's model manager; only the
        // listed ones are required, and others may be present.
        List<class_2960> added = class_310.method_1551().method_1554().addedModelIds();
        assertTrue(new HashSet<>(added).containsAll(List.of(id("block/potted_azalea_bush"),
                id("block/wooden_lantern_base"), id("block/hanging_spicewood_lantern_glow"),
                id("block/oak_chair_cushion"), id("block/oak_curtain_single_close"), id("block/lamp/oak/single_on_white"))));
        // The receiver map is keyed by each payload type's id, so these two ids must be the whole
        // set.
        assertEquals(Set.of(CarpentryPackets.SYNC_PREFS_TYPE.comp_2242(), ConfigPackets.SYNC_WORLD_SETTINGS_TYPE.comp_2242()),
                ClientPlayNetworking.receivers().keySet());
    }
}
