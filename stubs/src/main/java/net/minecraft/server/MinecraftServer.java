package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_3485;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7157;

/**
 * Stand-in for Minecraft's MinecraftServer, written from the mod's callers: its worlds, players,
 * recipes, data-driven registries, structure templates and commands. Work handed to execute runs at once (the stand-in has one thread).
 */
public class MinecraftServer implements Executor {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_1863 recipeManager;
    private final class_2170 commandManager;
    private final class_3485 structureTemplateManager = new class_3485();
    private final class_5455 registries;

    /** Builds the command dispatcher (firing the command registration callbacks). */
    public MinecraftServer(class_1863 recipeManager, class_5455 registries) {
        this.recipeManager = recipeManager;
        this.registries = registries;
        this.commandManager = new class_2170(class_2170.class_5364.field_25421, new class_7157() {
        });
    }

    /** Adds a world under its key (the launcher adds the overworld). */
    public void addWorld(class_5321<class_1937> key, class_3218 world) {
        world.registryKey = key;
        worlds.put(key, world);
    }

    /** getWorld(key), or null. */
    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    /** getPlayerManager. */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** getRecipeManager. */
    public class_1863 method_3772() {
        return recipeManager;
    }

    /** getStructureTemplateManager. */
    public class_3485 method_27727() {
        return structureTemplateManager;
    }

    /** getCommandManager. */
    public class_2170 method_3734() {
        return commandManager;
    }

    /** getRegistryManager. */
    public class_5455 method_30611() {
        return registries;
    }

    /** Runs the task now. */
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
