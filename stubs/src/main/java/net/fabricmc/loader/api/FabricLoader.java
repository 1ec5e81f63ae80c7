package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;
import net.fabricmc.api.EnvType;

/**
 * Stand-in for Fabric Loader's FabricLoader, written from the mod's callers. Loaded mods are fixed at
 * start: the launcher puts in the ones it read (fabric.mod.json) plus the ids listed, comma-separated,
 * in the system property standin.mods; the config folder is the property standin.configDir (default
 * run/config).
 */
public interface FabricLoader {

    static FabricLoader getInstance() {
        return Impl.INSTANCE;
    }

    boolean isModLoaded(String id);

    boolean isDevelopmentEnvironment();

    EnvType getEnvironmentType();

    Path getConfigDir();

    /** The stand-in loader. */
    final class Impl implements FabricLoader {
        static final Impl INSTANCE = new Impl();
        /** The loaded mods' ids, put in by the launcher at start. */
        public final Set<String> mods = new LinkedHashSet<>();

        private Impl() {
        }

        @Override
        public boolean isModLoaded(String id) {
            return mods.contains(id);
        }

        /** Like Fabric Loader: the fabric.development property. */
        @Override
        public boolean isDevelopmentEnvironment() {
            return Boolean.getBoolean("fabric.development");
        }

        /** The stand-in runs the client together with its integrated server. */
        @Override
        public EnvType getEnvironmentType() {
            return EnvType.CLIENT;
        }

        @Override
        public Path getConfigDir() {
            Path dir = Path.of(System.getProperty("standin.configDir", "run/config")).toAbsolutePath();
            try {
                Files.createDirectories(dir);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return dir;
        }
    }
}
