package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import net.fabricmc.api.EnvType;

/**
 * Stand-in for Fabric Loader's FabricLoader, written from the mod's callers. Loaded mods are the
 * ones the launcher read (fabric.mod.json) plus the ids listed, comma-separated, in the system
 * property standin.mods; the config folder is the property standin.configDir (default run/config).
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
        /** Mod ids read from fabric.mod.json files by the launcher. */
        public final Set<String> mods = new LinkedHashSet<>();

        private Impl() {
        }

        @Override
        public boolean isModLoaded(String id) {
            if (mods.contains(id)) {
                return true;
            }
            String listed = System.getProperty("standin.mods", "");
            return Arrays.stream(listed.split(",")).map(String::trim).anyMatch(id::equals);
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
