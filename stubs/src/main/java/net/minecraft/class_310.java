package net.minecraft;

import java.util.concurrent.Executor;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

/**
 * Stand-in for Minecraft's MinecraftClient, written from the mod's callers. The launcher creates the
 * one client with its world and player (after the client entry points ran, so the model plugins and
 * particle factories registered there are used); method_1551() returns it.
 */
public class class_310 implements Executor {
    private static class_310 instance;

    public class_746 field_1724; // player
    public class_638 field_1687; // world
    public class_437 field_1755; // currentScreen
    public final class_327 field_1772 = new class_327(); // textRenderer
    public final class_757 field_1773 = new class_757(); // gameRenderer
    public final class_702 field_1713; // particleManager
    private final class_1041 window = new class_1041(854, 480);
    private final class_276 framebuffer = new class_6367(854, 480, true, false);
    private final class_1059 blockAtlas = new class_1059();
    private final class_1059 particleAtlas = new class_1059();
    private final class_1092 bakedModelManager = new class_1092(blockAtlas);
    private final class_776 blockRenderManager = new class_776(bakedModelManager);
    private final class_918 itemRenderer = new class_918(bakedModelManager);
    private final class_1144 soundManager = new class_1144();
    private final class_634 networkHandler;

    /** The client of a world and its player (a null player: not connected). */
    public class_310(class_638 world, class_746 player) {
        instance = this;
        this.field_1687 = world;
        this.field_1724 = player;
        this.networkHandler = player == null ? null : new class_634();
        this.field_1713 = new class_702(world, particleAtlas);
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** Runs the task at once (the stand-in has one thread). */
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    /** setScreen: the old screen is removed, the new one initialised at the window's size. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    /** tick: the screen, the world's entities and block entities, then the particles, then END_CLIENT_TICK. */
    public void method_1574() {
        if (field_1755 != null) {
            field_1755.method_25393();
        }
        if (field_1687 != null) {
            field_1687.method_18116();
        }
        field_1713.method_3057();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** The end of a world render pass: fires WorldRenderEvents.LAST. */
    public void renderWorldLast() {
        WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext() { });
    }

    /** getWindow */
    public class_1041 method_22683() {
        return window;
    }

    /** getFramebuffer */
    public class_276 method_1522() {
        return framebuffer;
    }

    /** getBakedModelManager */
    public class_1092 method_1554() {
        return bakedModelManager;
    }

    /** getBlockRenderManager */
    public class_776 method_1541() {
        return blockRenderManager;
    }

    /** getItemRenderer */
    public class_918 method_1480() {
        return itemRenderer;
    }

    /** getSoundManager */
    public class_1144 method_1483() {
        return soundManager;
    }

    /** getNetworkHandler (null while not connected) */
    public class_634 method_1562() {
        return networkHandler;
    }

    /** getSpriteAtlas: the sprite lookup of an atlas. */
    public Function<class_2960, class_1058> method_1549(class_2960 atlasId) {
        class_1059 atlas = atlasId.equals(class_1059.field_17898) ? particleAtlas : blockAtlas;
        return atlas::method_4608;
    }
}
