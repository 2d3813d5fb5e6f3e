package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's YamlConfiguration: a YAML file read and written through SnakeYAML.
public class YamlConfiguration {

    private Map<String, Object> root = new LinkedHashMap<>();

    // A missing or unreadable file gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration yaml = new YamlConfiguration();
        try {
            // Unlike Bukkit, bad YAML throws here rather than being logged.
            Map<String, Object> root = new Yaml().load(Files.readString(file.toPath()));
            yaml.root = root != null ? root : yaml.root;
        } catch (IOException e) {
        }
        return yaml;
    }

    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    public void set(String path, Object value) {
        // Unlike Bukkit, the path is one top-level key, not split on dots.
        root.put(path, value);
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(root));
    }
}
