package com.quavemex;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import standin.Launcher;

/**
 * Starts the mod the way the launcher does (once per run) and gives a test its own server world
 * with one player in it, driven through the stand-in's player interaction flow.
 */
public final class TestWorld {
    private static final List<String> PROGRAM = List.of("net.minecraft.", "net.fabricmc.", "com.mojang.", "dev.emi.",
        "com.terraformersmc.", "standin.", "com.quavemex.");

    public final class_3218 world;
    public final class_3222 player;

    public TestWorld() {
        Launcher.start();
        world = new class_3218(Launcher.server);
        player = new class_3222(Launcher.server, world);
        world.method_8649(player);
    }

    /** Puts a fresh stack of the item in the player's main hand and returns it. */
    public class_1799 hold(class_1935 item, int count) {
        class_1799 stack = new class_1799(item, count);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    /** Turns the player to look horizontally in that direction. */
    public void face(class_2350 direction) {
        player.method_36456(direction.method_10144());
    }

    /** Clicks the side of the block at pos, at the side's centre, with the main hand. */
    public class_1269 use(class_2338 pos, class_2350 side) {
        return useAt(pos, side, new class_243(pos.method_10263() + 0.5 + side.method_10148() * 0.5,
                pos.method_10264() + 0.5 + side.method_10164() * 0.5, pos.method_10260() + 0.5 + side.method_10165() * 0.5));
    }

    /** Clicks the side of the block at pos at the given point, with the main hand. */
    public class_1269 useAt(class_2338 pos, class_2350 side, class_243 hit) {
        return player.field_13974.method_14262(player, world, player.method_6047(), class_1268.field_5808,
                new class_3965(hit, side, pos, false));
    }

    /** Places the item at pos (an empty spot) with the player facing that way. */
    public class_1269 place(class_1935 item, class_2338 pos, class_2350 facing) {
        face(facing);
        hold(item, 1);
        return use(pos, class_2350.field_11036);
    }

    /** Breaks the block at pos as the player. */
    public boolean breakBlock(class_2338 pos) {
        return player.field_13974.method_14266(pos);
    }

    /** The last chat message the player got. */
    public class_2561 lastMessage() {
        return player.chatMessages.get(player.chatMessages.size() - 1);
    }

    /** Runs that many world ticks. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.method_18765(() -> true);
        }
    }

    /** Starts the program afresh with those mods present and runs the body in it. */
    public static void runInOwnStart(String mods, Class<? extends Callable<?>> body) throws Exception {
        ClassLoader parent = TestWorld.class.getClassLoader();
        ClassLoader own = new ClassLoader(parent) { // the program's classes defined anew, everything else shared
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Class<?> c = findLoadedClass(name);
                if (c == null && PROGRAM.stream().anyMatch(name::startsWith)) {
                    try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                        if (in != null) {
                            byte[] bytes = in.readAllBytes();
                            c = defineClass(name, bytes, 0, bytes.length);
                        }
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
                return c != null ? c : super.loadClass(name, resolve);
            }
        };
        Thread thread = Thread.currentThread();
        ClassLoader context = thread.getContextClassLoader();
        System.setProperty("standin.mods", mods);
        thread.setContextClassLoader(own);
        try {
            ((Callable<?>) own.loadClass(body.getName()).getDeclaredConstructor().newInstance()).call();
        } finally {
            thread.setContextClassLoader(context);
            System.clearProperty("standin.mods");
        }
    }
}
