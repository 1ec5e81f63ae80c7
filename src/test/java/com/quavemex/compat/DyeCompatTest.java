package com.quavemex.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavemex.TestWorld;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.PaintBucketBlock;
import com.quavemex.item.ModItems;
import com.quavemex.item.PaintBrushItem;
import com.quavemex.particle.ModParticles;
import com.quavemex.particle.PaintDripParticle;
import com.quavemex.particle.PaintSplashParticle;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3288;
import net.minecraft.class_5272;
import net.minecraft.class_703;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/**
 * Dye compat. The set of loaded mods is fixed when the program starts, so the run with a compat mod
 * is a second start of the whole program (stand-in and mod) in a class loader of its own, with the
 * loader's setting standin.mods naming the mod; the shared start of the other tests has none.
 */
class DyeCompatTest {
    static class_2960 id(String path) {
        return class_2960.method_60655("fabulous-furnished", path);
    }

    static String read(class_3262 pack, String path) throws Exception {
        try (InputStream in = pack.method_14405(class_3264.field_14188, id(path)).get()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void aCompatModAtStartAddsItsPaintsColoursParticlesAndPack() throws Exception {
        // Without a compat mod nothing is added.
        Launcher.start();
        assertFalse(DyeCompatRegistry.anyLoaded());
        assertEquals(class_2246.field_10124, class_7923.field_41175.method_10223(id("paint_bucket_nwoc_teal")));
        assertNull(ModParticles.getNbtParticles("nwoc_teal"));
        assertNull(ColorProviderRegistry.ITEM.get(ModBlocks.COUCHES.get(0)));

        TestWorld.runInOwnStart("condordyemod", WithNewWorldOfColor.class);
    }

    /** Runs in the start with New World of Color present. */
    public static final class WithNewWorldOfColor implements Callable<Void> {
        @Override
        public Void call() throws Exception {
            Launcher.start();
            assertEquals(List.of("condordyemod"), DyeCompatRegistry.getLoaded().stream().map(DyeCompatProvider::modId).toList());
            DyeCompatProvider nwoc = DyeCompatRegistry.getLoaded().get(0);
            // Teal, its 8th colour: a bucket, a brush, three particle types.
            class_2248 bucket = assertInstanceOf(PaintBucketBlock.class, class_7923.field_41175.method_10223(id("paint_bucket_nwoc_teal")));
            class_1792 brush = assertInstanceOf(PaintBrushItem.class, class_7923.field_41178.method_10223(id("brush_with_paint_nwoc_teal")));
            ModParticles.NbtParticleSet particles = ModParticles.getNbtParticles("nwoc_teal");
            assertEquals(id("paint_splash_flat_nwoc_teal"), class_7923.field_41180.method_10221(particles.flatSplash()));

            // The client tints them teal, and a couch carrying the mod's colour id.
            int teal = 0xFF51C6AE;
            assertEquals(teal, ColorProviderRegistry.BLOCK.get(bucket).method_1693(bucket.method_9564(), null, null, 0));
            assertEquals(teal, ColorProviderRegistry.ITEM.get(brush).method_1704(new class_1799(brush), 1));
            assertEquals(-1, ColorProviderRegistry.ITEM.get(brush).method_1704(new class_1799(brush), 0));
            class_2487 tag = new class_2487();
            tag.method_10569(nwoc.nbtKey(), 7);
            class_1799 couch = new class_1799(ModBlocks.COUCHES.get(0));
            couch.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
            assertEquals(teal, ColorProviderRegistry.ITEM.get(couch.method_7909()).method_1704(couch, 0));
            assertEquals(1f, class_5272.method_27878(couch, id("color")).method_27796(couch, null, null, 0));
            assertTrue(Launcher.client.method_1554().addedModelIds().contains(id("item/brush_with_paint_nwoc_teal")));
            // Its drip falls teal and splashes teal on the ground.
            Launcher.client.field_1687.method_8652(new class_2338(0, 97, 0), class_2246.field_10161.method_9564(), 3);
            Launcher.client.field_1687.method_8406(particles.drip(), 0.5, 100, 0.5, 0, 0, 0);
            class_703 drip = assertInstanceOf(PaintDripParticle.class, Launcher.client.field_1713.particles().get(0));
            assertEquals(0x51 / 255f, drip.color()[0]);
            for (int tick = 0; tick < 100 && drip.method_3086(); tick++) {
                Launcher.client.method_1574();
            }
            List<class_703> splashes = Launcher.client.field_1713.particles().stream().filter(p -> p instanceof PaintSplashParticle).toList();
            assertEquals(4, splashes.size());
            assertTrue(splashes.stream().allMatch(p -> p.color()[0] == 0x51 / 255f));

            // White dye still fills an empty bucket with white paint, and that bucket hands out the white brush.
            TestWorld w = new TestWorld();
            class_2338 pos = new class_2338(0, 64, 0);
            w.place(ModBlocks.PAINT_BUCKET_EMPTY, pos, class_2350.field_11043);
            w.hold(class_1802.field_8446, 1);
            w.use(pos, class_2350.field_11036);
            assertEquals(ModBlocks.PAINT_BUCKET_WHITE, w.world.method_8320(pos).method_26204());
            w.hold(ModItems.EMPTY_BRUSH, 1);
            w.use(pos, class_2350.field_11036);
            assertTrue(w.player.method_31548().field_7547.stream().anyMatch(s -> s.method_7909() == ModItems.BRUSH_WITH_PAINT_WHITE));
            assertEquals(bucket, ModBlocks.getColoredPaintBucketByName("paint_bucket_nwoc_teal"));

            // Its generated pack, as PackRepositoryMixin adds it, serves the bucket's blockstate, the brush's
            // model, the particles and the names.
            class_3288 profile = nwoc.createResourcePack().wrapAsPack();
            assertEquals("fabulous-furnished:condordyemod_compat", profile.method_14463());
            class_3262 pack = profile.method_14458();
            assertTrue(read(pack, "blockstates/paint_bucket_nwoc_teal.json").contains("fabulous-furnished:block/paint_bucket_nwoc_teal_8"));
            assertTrue(read(pack, "models/item/brush_with_paint_nwoc_teal.json").contains("layer1"));
            assertTrue(read(pack, "particles/paint_drip_nwoc_teal.json").contains("textures"));
            JsonObject lang = JsonParser.parseString(read(pack, "lang/en_us.json")).getAsJsonObject();
            assertEquals("Teal Paint Brush", lang.get("item.fabulous-furnished.brush_with_paint_nwoc_teal").getAsString());
            return null;
        }
    }
}
