package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's ServerCommandSource: who runs a command (server, world, entity,
 * permission level). Feedback and errors are kept in public lists; a player source also gets
 * them as messages.
 */
public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_1297 entity;
    private final int level;
    public final List<class_2561> feedback = new ArrayList<>();
    public final List<class_2561> errors = new ArrayList<>();

    public class_2168(MinecraftServer server, class_3218 world, class_1297 entity, int level) {
        this.server = server;
        this.world = world;
        this.entity = entity;
        this.level = level;
    }

    /** hasPermissionLevel. */
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /** getWorld. */
    public class_3218 method_9225() {
        return world;
    }

    /** getServer. */
    public MinecraftServer method_9211() {
        return server;
    }

    /** sendFeedback(text, broadcastToOps). */
    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
        class_2561 message = text.get();
        feedback.add(message);
        if (entity instanceof class_3222 player) {
            player.method_43496(message);
        }
    }

    /** sendError(text). */
    public void method_9213(class_2561 text) {
        errors.add(text);
        if (entity instanceof class_3222 player) {
            player.method_43496(text);
        }
    }
}
