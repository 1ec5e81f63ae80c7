/*
 * Checks the block-entity renderers and wrapped baked models the client registers by calling them
 * directly. render looks up the factory registered for a block entity's type, creates a renderer
 * and draws into an immediate buffer set whose per-layer vertices the tests read back. Drawn items
 * are read from the item renderer's record of stack and matrix, and the lantern bloom queue
 * through reflection on its private list. GL and draw calls are read from the static CALLS and
 * DRAWS logs. emit records the quads a block's wrapped model emits in a TestWorld, while colour
 * providers and item predicates are read from their registries with hand-built states and stacks.
 */
package com.quavemex.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.TestWorld;
import com.quavemex.block.CouchBlock;
import com.quavemex.block.CurtainBlock;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.VerticalSlabBlock;
import com.quavemex.block.VerticalSlabBlockEntity;
import com.quavemex.block.WoodenLanternBlockEntity;
import com.quavemex.block.entity.CabinetBlockEntity;
import com.quavemex.block.entity.CounterBlockEntity;
import com.quavemex.block.entity.ShelvesBlockEntity;
import com.quavemex.config.FabulousFurnishedClientConfig;

import java.lang.reflect.Field;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5272;
import net.minecraft.class_5614;
import net.minecraft.class_5819;
import net.minecraft.class_918;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9799;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

import standin.Launcher;
import standin.client.QuadRecorder;

/** The block-entity renderers the client registers draw what their block entity holds. */
class RenderersTest {
    /** Renders the block entity with the renderer the client registered for its type. */
    static <E extends class_2586> class_4597.class_4598 render(E be) {
        // Each call gets a new buffer set over a new 256-byte allocator, so vertices from earlier
        // renders never mix into the result.
        return render(be, class_4597.method_22991(new class_9799(256)));
    }

    @SuppressWarnings("unchecked")
    static <E extends class_2586> class_4597.class_4598 render(E be, class_4597.class_4598 buffers) {
        // The unchecked cast matches the registry's generic block-entity type. The renderer is
        // drawn at tick delta 0 with a fresh class_4587, light 15728880 (0xF000F0) and overlay
        // class_4608.field_21444, so positions come out relative to the block, which is what the
        // checks assume.
        BlockEntityRendererRegistry.get((class_2591<E>) be.method_11017()).create(new class_5614.class_5615(Launcher.client))
                .method_3569(be, 0f, new class_4587(), buffers, 15728880, class_4608.field_21444);
        return buffers;
    }

    /** The glows queued for the frame's bloom pass; the bloom renderer has no public reader. */
    @SuppressWarnings("unchecked")
    static List<LanternBloomRenderer.GlowEntry> queuedGlows() throws ReflectiveOperationException {
        // Reads the private pendingGlows list of the singleton. If that field is renamed, the
        // lookup throws NoSuchFieldException.
        Field f = LanternBloomRenderer.class.getDeclaredField("pendingGlows");
        f.setAccessible(true);
        return (List<LanternBloomRenderer.GlowEntry>) f.get(LanternBloomRenderer.getInstance());
    }

    static class_1058 sprite(String id) {
        // Looks the sprite up in the class_1059.field_5275 atlas by its namespaced id.
        return Launcher.client.method_1549(class_1059.field_5275).apply(class_2960.method_60654(id));
    }

    /** The mean of the vertices' positions, and a check that all sample the sprite. */
    static Vector3f centre(List<class_287.Vertex> vertices, class_1058 sprite) {
        Vector3f sum = new Vector3f();
        // Every vertex's u must lie inside the sprite's u range, which shows the quads sample this
        // texture. On an empty list the division is 0/0 and the components come out NaN.
        for (class_287.Vertex v : vertices) {
            sum.add(v.x, v.y, v.z);
            assertTrue(v.u >= sprite.method_4594() && v.u <= sprite.method_4577(), sprite + " " + v);
        }
        return sum.div(vertices.size());
    }

    static void assertNear(Vector3f expected, Vector3f actual) {
        // The tolerance is a straight-line distance of 1e-4 in block units.
        assertTrue(expected.distance(actual) < 1e-4f, expected + " != " + actual);
    }

    @Test
    void potBoardAndShelvesDrawWhatTheyHold() {
        TestWorld t = new TestWorld();
        class_918 items = Launcher.client.method_1480();
        // The item renderer's record outlives each render, so it is cleared before the indices
        // below are read.
        items.rendered.clear();

        class_2338 pot = new class_2338(0, 64, 0);
        t.place(ModBlocks.SMALL_PLANT_POT, pot, class_2350.field_11043);
        t.hold(class_1802.field_8880, 1);
        t.use(pot, class_2350.field_11036);
        // The poppy's model, narrowed to 0.8 about the centre and raised 0.3.
        List<class_287.Vertex> plant = render(t.world.method_8321(pot)).vertices(class_1921.method_23581());
        // Narrowed to 0.8 about the centre, the model's x span of 0 to 1 becomes 0.5 ± 0.4, which
        // makes the least x 0.1. Raising by 0.3 moves the centre height to 0.8.
        assertNear(new Vector3f(0.5f, 0.8f, 0.5f), centre(plant, sprite("minecraft:block/poppy")));
        assertEquals(0.1f, plant.stream().map(v -> v.x).min(Float::compare).get(), 1e-5f);
        // A two-block plant's lower half is cut at half height, its texture with it.
        class_2338 tallPot = new class_2338(6, 64, 0);
        t.place(ModBlocks.SMALL_PLANT_POT, tallPot, class_2350.field_11043);
        t.hold(class_1802.field_17527, 1);
        t.use(tallPot, class_2350.field_11036);
        List<class_287.Vertex> cut = render(t.world.method_8321(tallPot)).vertices(class_1921.method_23581())
                .stream().filter(v -> v.y == 0.5f).toList();
        assertEquals(8, cut.size());
        class_1058 rose = sprite("minecraft:block/rose_bush");
        cut.forEach(v -> assertEquals((rose.method_4593() + rose.method_4575()) / 2, v.v, 1e-6f));

        class_2338 board = new class_2338(2, 64, 0);
        t.place(ModBlocks.OAK_CUTTING_BOARD, board, class_2350.field_11034); // the board faces west, back to the player
        t.hold(class_1802.field_8229, 1);
        t.use(board, class_2350.field_11036);
        render(t.world.method_8321(board));
        // Entry 0 is the bread placed on the board by the use above.
        assertEquals(class_1802.field_8229, items.rendered.get(0).stack().method_7909());
        // Expected transform: to x and z 0.5 at height 0.1, a 90-degree turn about Y, a 90-degree
        // tilt about X that lays the item flat, then half size.
        Matrix4f expected = new Matrix4f().translate(0.5f, 0.1f, 0.5f).rotateY((float) Math.toRadians(90))
                .rotateX((float) Math.toRadians(90)).scale(0.5f);
        // Compared element by element to 1e-5, with the actual matrix printed on failure.
        assertTrue(expected.equals(items.rendered.get(0).matrix(), 1e-5f), items.rendered.get(0).matrix().toString());

        class_2338 shelves = new class_2338(4, 64, 0);
        t.place(ModBlocks.OAK_SHELVES, shelves, class_2350.field_11043);
        ShelvesBlockEntity be = (ShelvesBlockEntity) t.world.method_8321(shelves);
        // Slot 0 holds three breads and slot 3 one plank block.
        be.setItem(0, new class_1799(class_1802.field_8229, 3));
        be.setItem(3, new class_1799(class_2246.field_10161));
        items.rendered.clear();
        render(be);
        // Three breads side by side in the top left slot, one plank block in the bottom right; turned to face south.
        assertEquals(4, items.rendered.size());
        // The first bread's translation. Its z is given as 1 - 0.615 because the shelves face
        // south in the render.
        assertNear(new Vector3f(0.7f, 0.7425f, 1 - 0.615f), items.rendered.get(0).matrix().getTranslation(new Vector3f()));
        assertEquals(class_2246.field_10161.method_8389(), items.rendered.get(3).stack().method_7909());
        assertNear(new Vector3f(0.3f, 0.1725f, 0.34f), items.rendered.get(3).matrix().getTranslation(new Vector3f()));
    }

    @Test
    void hangingLanternSwingsAndGlowsIntoTheBloomPass() throws Exception {
        TestWorld t = new TestWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        // The plank above pos is used from its bottom face, so the lantern placed by the use hangs
        // at pos.
        t.world.method_8652(pos.method_10084(), class_2246.field_10161.method_9564(), 3);
        t.hold(ModBlocks.OAK_LANTERN, 1);
        t.use(pos.method_10084(), class_2350.field_11033);
        WoodenLanternBlockEntity be = (WoodenLanternBlockEntity) t.world.method_8321(pos);
        // The player walks past: the lantern swings.
        t.player.method_5814(0.9, 64, 0.2);
        t.player.method_18799(new class_243(0.3, 0, 0.2));
        t.tick(1);
        float ax = be.getSwingAngleX(0f);
        float az = be.getSwingAngleZ(0f);
        assertNotEquals(0f, ax);
        assertNotEquals(0f, az);
        // The expected swing pivots about the block's top centre (0.5, 1, 0.5), by ax about Z and
        // then az about X. The block centre (0.5, 0.5, 0.5) goes through it to give swungCentre.
        Matrix4f swing = new Matrix4f().translate(0.5f, 1f, 0.5f).rotateZ(ax).rotateX(az).translate(-0.5f, -1f, -0.5f);
        Vector3f swungCentre = swing.transformPosition(new Vector3f(0.5f));

        FabulousFurnishedClientConfig config = FabulousFurnishedClientConfig.get();
        // The config and the bloom renderer are singletons shared with other tests. The finally
        // block turns the glow back on and empties the queue even when an assertion fails.
        try {
            config.setLanternGlowVfx(false);
            Launcher.client.renderWorldLast(); // a frame ends with nothing queued
            // Off, only the lantern is drawn and nothing reaches the bloom renderer.
            class_4597.class_4598 plain = render(be);
            // With the glow off, the lantern sprite's quads centre on the swung block centre.
            assertNear(swungCentre, centre(plain.vertices(class_1921.method_23581()), sprite("fabulous-furnished:block/hanging_oak_lantern")));
            // Exactly one layer, the method_23581 layer, was written.
            assertEquals(List.of(class_1921.method_23581()), List.copyOf(plain.layers()));
            assertTrue(queuedGlows().isEmpty());

            // On, the glow quads are written, and the glow is queued for the bloom pass with the lantern's place,
            // swing, models and colour; the frame's first glow copies the main framebuffer's depth into the glow target.
            config.setLanternGlowVfx(true);
            // CALLS is cleared so that the first blit found below comes from this render.
            GL11.CALLS.clear();
            class_4597.class_4598 glowing = render(be);
            // The glow layer is picked out by its toString name.
            class_1921 glowLayer = glowing.layers().stream().filter(l -> l.toString().equals("ff_glow_translucent")).findFirst().get();
            List<class_287.Vertex> glow = glowing.vertices(glowLayer);
            assertNear(swungCentre, centre(glow, sprite("fabulous-furnished:block/hanging_oak_lantern_glow")));
            // The glow vertices carry light 0xF000F0, whatever light the lantern is in.
            assertEquals(0xF000F0, glow.get(0).light);
            // A single render queues exactly one glow entry, holding the position, the hanging
            // flag, both swing angles, both models and a green of 0.85.
            List<LanternBloomRenderer.GlowEntry> queued = queuedGlows();
            assertEquals(1, queued.size());
            LanternBloomRenderer.GlowEntry e = queued.get(0);
            assertEquals(pos, e.pos());
            assertTrue(e.isHanging());
            assertEquals(ax, e.swingAngleX());
            assertEquals(az, e.swingAngleZ());
            assertNotNull(e.glowModel());
            assertNotNull(e.solidModel());
            assertEquals(0.85f, e.green());
            Launcher.client.method_1522().method_1235(true);
            // After method_1235(true) on the client's method_1522 object, the draw binding is read
            // as the main framebuffer's id.
            int main = GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING);
            String blit = GL11.CALLS.stream().filter(c -> c.startsWith("glBlitFramebuffer")).findFirst().get();
            assertTrue(blit.startsWith("glBlitFramebuffer " + main + " -> "), blit);
            // The logged call has the form "glBlitFramebuffer <from> -> <to> ...", so the fourth
            // space-separated token is the glow target's id.
            int glowTarget = Integer.parseInt(blit.split(" ")[3]);
            assertNotEquals(main, glowTarget);

            // The frame's end hands the queue to the bloom pass: the lantern's glow is drawn into the glow target, at
            // the lantern's place, then the downsampled glow is composited onto the main framebuffer twice.
            class_286.DRAWS.clear();
            Launcher.client.renderWorldLast();
            List<class_286.Draw> drawn = List.copyOf(class_286.DRAWS);
            // Among the draws into the glow target, the lantern's glow is chosen by its first
            // vertex's u matching the quads rendered earlier.
            List<class_287.Vertex> drawnGlow = drawn.stream().filter(d -> d.framebuffer() == glowTarget)
                    .map(class_286.Draw::vertices).filter(v -> v.get(0).u == glow.get(0).u).findFirst().get();
            // Here positions are in world space: the block-local swung centre plus the lantern's y
            // of 64.
            assertNear(new Vector3f(swungCentre).add(0, 64, 0), centre(drawnGlow, sprite("fabulous-furnished:block/hanging_oak_lantern_glow")));
            // The frame's last two draws both target the main framebuffer.
            assertEquals(List.of(main, main), drawn.subList(drawn.size() - 2, drawn.size()).stream().map(class_286.Draw::framebuffer).toList());
            // Once the frame has ended, the queue is empty again.
            assertTrue(queuedGlows().isEmpty());
        } finally {
            config.setLanternGlowVfx(true);
            LanternBloomRenderer.getInstance().close(); // an emptied queue ends the frame
            // A final frame end runs with nothing pending.
            Launcher.client.renderWorldLast();
        }
    }

    /** The quads the block's baked model (as the client's model plugin wrapped it) emits for the block in the world. */
    static List<QuadRecorder.Quad> emit(TestWorld t, class_2338 pos) {
        class_2680 state = t.world.method_8320(pos);
        QuadRecorder recorder = new QuadRecorder();
        // emitBlockQuads gets the test world as its block view, so wrappers that read block-entity
        // data see what the test set. The random source comes from class_5819::method_43047.
        Launcher.client.method_1541().method_3349(state).emitBlockQuads(t.world, state, pos, class_5819::method_43047, recorder);
        return recorder.quads;
    }

    @Test
    void wrappedModelsEmitTopCurtainColourAndSlabHalves() {
        TestWorld t = new TestWorld();
        // Cabinet and counter: the base quads, then a top face and two strips per side from the block entity's top block.
        class_2338 cabinet = new class_2338(0, 64, 0);
        class_2338 counter = new class_2338(2, 64, 0);
        t.place(ModBlocks.OAK_CABINET, cabinet, class_2350.field_11043);
        t.place(ModBlocks.OAK_COUNTER, counter, class_2350.field_11043);
        ((CabinetBlockEntity) t.world.method_8321(cabinet)).setTopBlock(ModBlocks.SMOOTH_PLANKS_SPRUCE);
        ((CounterBlockEntity) t.world.method_8321(counter)).setTopBlock(class_2246.field_10075);
        // Each row pairs a block position with the sprite id its top block should give.
        for (Object[] c : new Object[][] {{cabinet, "fabulous-furnished:block/smooth_planks_spruce"}, {counter, "minecraft:block/dark_oak_planks"}}) {
            List<QuadRecorder.Quad> quads = emit(t, (class_2338) c[0]);
            // Six base quads come first, then nine more: a top face and eight side strips, two per
            // side.
            assertEquals(6 + 9, quads.size());
            // The nine quads after the base each use the top block's sprite, and each starts at or
            // above y 0.75.
            for (QuadRecorder.Quad top : quads.subList(6, 15)) {
                assertEquals(sprite((String) c[1]), top.sprite());
                assertTrue(top.y(0) >= 0.75f);
            }
        }

        // A red curtain draws its base quads with the UVs moved from the white curtain texture to the red one.
        class_2338 curtain = new class_2338(4, 64, 0);
        t.place(ModBlocks.OAK_CURTAIN, curtain, class_2350.field_11043);
        List<QuadRecorder.Quad> white = emit(t, curtain);
        // The same curtain with COLOR set to RED.
        t.world.method_8652(curtain, t.world.method_8320(curtain).method_11657(CurtainBlock.COLOR, CouchBlock.CouchColor.RED), 3);
        List<QuadRecorder.Quad> red = emit(t, curtain);
        // The expected shift is the difference between the two sprites' least u.
        float shift = sprite("fabulous-furnished:block/curtains/curtain_red").method_4594()
                - sprite("fabulous-furnished:block/curtains/curtain_white").method_4594();
        assertEquals(white.size(), red.size());
        for (int i = 0; i < red.size(); i++) {
            // Each red quad's first u is the white quad's first u plus that shift, to 1e-5, and
            // the quad order is unchanged.
            assertEquals(white.get(i).u(0) + shift, red.get(i).u(0), 1e-5f);
        }

        // A double vertical slab facing north: its own (smooth oak) half against the north side, the spruce half behind it,
        // read from the block entity's render data through the block view.
        class_2338 slab = new class_2338(6, 64, 0);
        t.place(ModBlocks.OAK_VERTICAL_SLAB, slab, class_2350.field_11043);
        // Sets FACING to north and TYPE to DOUBLE, so the model draws both halves.
        t.world.method_8652(slab, t.world.method_8320(slab).method_11657(VerticalSlabBlock.FACING, class_2350.field_11043)
                .method_11657(VerticalSlabBlock.TYPE, VerticalSlabBlock.VerticalSlabType.DOUBLE), 3);
        ((VerticalSlabBlockEntity) t.world.method_8321(slab)).setSecondaryState(class_2246.field_9975.method_9564());
        List<QuadRecorder.Quad> halves = emit(t, slab);
        // The two halves give ten quads in all.
        assertEquals(10, halves.size());
        for (QuadRecorder.Quad q : halves) {
            // Each quad uses one of the two plank sprites, compared by identity.
            boolean oak = q.sprite() == sprite("fabulous-furnished:block/smooth_planks_oak");
            assertTrue(oak || q.sprite() == sprite("minecraft:block/spruce_planks"));
            for (int i = 0; i < 4; i++) {
                // Smooth oak quads lie in z ≤ 0.5, the north half, and spruce quads in z ≥ 0.5, so
                // a quad on the middle plane passes either test.
                assertTrue(oak ? q.z(i) <= 0.5f : q.z(i) >= 0.5f);
            }
        }
    }

    /**
     * Builds a stack of the block whose BlockStateTag holds the comma-separated key=value pairs,
     * then returns the named fabulous-furnished item predicate for it, with null world and entity
     * and seed 0.
     */
    static float predicate(class_2248 block, String property, String blockStateTag) {
        class_2487 tag = new class_2487();
        class_2487 state = new class_2487();
        for (String kv : blockStateTag.split(",")) {
            String[] p = kv.split("=");
            // Only "true" is stored as a boolean, and every other value as a string, so "false"
            // and "3" stay strings. A pair without "=" throws ArrayIndexOutOfBoundsException.
            if (p[1].equals("true")) state.method_10556(p[0], true); else state.method_10582(p[0], p[1]);
        }
        tag.method_10566("BlockStateTag", state);
        class_1799 stack = new class_1799(block);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        return class_5272.method_27878(stack, class_2960.method_60655("fabulous-furnished", property)).method_27796(stack, null, null, 0);
    }

    @Test
    void colourProvidersAndItemPredicates() {
        TestWorld t = new TestWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        class_1959 biome = t.world.method_23753(pos).comp_349();
        // The biome's colours are set by hand so that the providers' results can be traced back to
        // this biome.
        biome.waterColor = 0x123456;
        biome.foliageColor = 0x654321;
        class_2680 sink = ModBlocks.KITCHEN_SINKS.get(0).method_9564();
        class_322 water = ColorProviderRegistry.BLOCK.get(sink.method_26204());
        assertEquals(0x123456, water.method_1693(sink, t.world, pos, 0));
        // Tint index 1 gives -1, and so does tint 0 with no world or position.
        assertEquals(-1, water.method_1693(sink, t.world, pos, 1));
        assertEquals(-1, water.method_1693(sink, null, null, 0));
        class_322 leaves = ColorProviderRegistry.BLOCK.get(ModBlocks.SPICEWOOD_LEAVES);
        assertEquals(0x654321, leaves.method_1693(ModBlocks.SPICEWOOD_LEAVES.method_9564(), t.world, pos, 0));
        // Without a world the leaves give 0x48B518, the same value the item provider returns for
        // tint 0.
        assertEquals(0x48B518, leaves.method_1693(ModBlocks.SPICEWOOD_LEAVES.method_9564(), null, null, 0));
        assertEquals(0x48B518, ColorProviderRegistry.ITEM.get(ModBlocks.SPICEWOOD_LEAVES).method_1704(new class_1799(ModBlocks.SPICEWOOD_LEAVES), 0));

        // Predicate values are steps of 1/16. Red gives 14/16 for couch and curtain, and a blue
        // cushion gives 12/16 only when has_cushion is true. A lime lamp gives 5/16, and marble
        // tiles give their numeric colour 3 as 3/16.
        assertEquals(14 / 16f, predicate(ModBlocks.COUCHES.get(0), "color", "color=red"));
        assertEquals(14 / 16f, predicate(ModBlocks.OAK_CURTAIN, "color", "color=red"));
        assertEquals(12 / 16f, predicate(ModBlocks.OAK_CHAIR, "cushion", "has_cushion=true,cushion_color=blue"));
        assertEquals(0f, predicate(ModBlocks.OAK_STOOL, "cushion", "cushion_color=blue"));
        assertEquals(5 / 16f, predicate(ModBlocks.WOODEN_LAMPS.get(0), "color", "color=lime"));
        assertEquals(3 / 16f, predicate(ModBlocks.MARBLE_TILES, "color", "color=3"));
    }
}
