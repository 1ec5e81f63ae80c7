/*
 * Keeps two client-side visual toggles in one shared instance, backed by a pretty-printed JSON
 * file in the config directory. The instance is loaded once when the class initializes and is
 * replaced by reload(). Each setter writes the whole object back at once, so the file follows the
 * latest change. Read and write failures are swallowed and defaults are used instead.
 */
package com.quavemex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FabulousFurnishedClientConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = Path.of("config", "fabulous-furnished-client.json");
    /**
     * Built during class initialization, so the first get() may touch the disk; reload() swaps in
     * a new object, and callers holding the old one keep stale values.
     */
    private static FabulousFurnishedClientConfig instance = load();

    private boolean lampSwingPhysics = true;
    private boolean lanternGlowVfx = true;

    public static FabulousFurnishedClientConfig get() {
        return instance;
    }

    public static void reload() {
        instance = load();
    }

    private static FabulousFurnishedClientConfig load() {
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH)) {
                // Gson builds the object through the implicit no-argument constructor, so keys
                // missing from the file keep their default of true. An empty file yields null and
                // falls through to the defaults.
                FabulousFurnishedClientConfig config = GSON.fromJson(reader, FabulousFurnishedClientConfig.class);
                if (config != null) {
                    return config;
                }
            } catch (IOException | RuntimeException ignored) {
                // Bad client config should never block the game; fall back to defaults.
            }
        }

        // Reached when the file is missing, empty or unreadable; saving here overwrites a corrupt
        // file with the defaults.
        FabulousFurnishedClientConfig config = new FabulousFurnishedClientConfig();
        config.save();
        return config;
    }

    public boolean lampSwingPhysics() {
        return lampSwingPhysics;
    }

    public void setLampSwingPhysics(boolean lampSwingPhysics) {
        this.lampSwingPhysics = lampSwingPhysics;
        save();
    }

    public boolean lanternGlowVfx() {
        return lanternGlowVfx;
    }

    public void setLanternGlowVfx(boolean lanternGlowVfx) {
        this.lanternGlowVfx = lanternGlowVfx;
        save();
    }

    private void save() {
        try {
            // Creates the config directory first so the write can succeed when it does not exist
            // yet.
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException ignored) {
            // Client-only UI preference; failing to persist should not break gameplay.
        }
    }
}
