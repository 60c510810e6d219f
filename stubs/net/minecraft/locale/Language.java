// Stand-in for Minecraft's Language (en_us texts from assets/<namespace>/lang/en_us.json of every namespace on the classpath).
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    /**
     * Always loads en_us from the classpath, while the real client language follows the selected
     * language and resource packs.
     */
    private Language() {
        ClassLoader cl = Language.class.getClassLoader();
        Pattern ns = Pattern.compile("assets/([^/]+)/?");
        Set<String> namespaces = new TreeSet<>();
        try {
            for (URL url : Collections.list(cl.getResources("assets"))) {
                try (Stream<String> names = url.getProtocol().equals("jar")
                        ? ((JarURLConnection) url.openConnection()).getJarFile().stream().map(e -> e.getName())
                        : Files.list(Path.of(url.toURI())).map(p -> "assets/" + p.getFileName())) {
                    names.map(ns::matcher).filter(Matcher::lookingAt).forEach(m -> namespaces.add(m.group(1)));
                }
            }
            // Namespaces are read in alphabetical order, so a key in two files keeps the later
            // namespace's text.
            for (String n : namespaces) {
                for (URL url : Collections.list(cl.getResources("assets/" + n + "/lang/en_us.json"))) {
                    try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOrDefault(String key) { return texts.getOrDefault(key, key); }
}
