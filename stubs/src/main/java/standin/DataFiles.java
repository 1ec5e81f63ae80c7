package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.class_2960;

/**
 * Finds data files on the classpath as the game's resource manager does: data/<namespace>/<folder>/<path><suffix>
 * is known by the id namespace:path. The mod's resources are folders on the classpath.
 */
public final class DataFiles {
    private DataFiles() {
    }

    /** The files under that folder of every namespace, by id, in id order. */
    public static Map<class_2960, Path> find(String folder, String suffix) {
        Map<class_2960, Path> files = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        try {
            for (URL root : Collections.list(Thread.currentThread().getContextClassLoader().getResources("data"))) {
                Path data = Path.of(root.toURI());
                try (Stream<Path> walk = Files.walk(data)) {
                    for (Path file : walk.filter(Files::isRegularFile).toList()) {
                        String name = data.relativize(file).toString().replace('\\', '/');
                        String prefix = name.substring(name.indexOf('/') + 1);
                        if (name.indexOf('/') > 0 && prefix.startsWith(folder + "/") && name.endsWith(suffix)) {
                            files.put(class_2960.method_60655(name.substring(0, name.indexOf('/')),
                                    prefix.substring(folder.length() + 1, prefix.length() - suffix.length())), file);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    /** A JSON file's content. */
    public static JsonElement json(Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
