// Stands in for the Bukkit/Spigot server: a YAML file of nested sections addressed by dotted paths, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration {

    /** Each file's last read text and snakeyaml's tree of it, so an unchanged file is not parsed again. */
    private static final Map<String, Object[]> parsed = new HashMap<>();

    private Map<String, Object> root = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            configuration.load(file);
        } catch (FileNotFoundException ignored) {
        } catch (IOException | InvalidConfigurationException e) {
            System.err.println("Cannot load " + file + ": " + e.getMessage());
        }
        return configuration;
    }

    @SuppressWarnings("unchecked")
    public void load(File file) throws IOException, InvalidConfigurationException {
        String text;
        try (FileInputStream in = new FileInputStream(file)) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Object[] cached = parsed.get(file.getAbsolutePath());
        if (cached == null || !cached[0].equals(text)) {
            try {
                cached = new Object[] {text, new Yaml().load(text)};
            } catch (YAMLException e) {
                throw new InvalidConfigurationException(e.getMessage());
            }
            if (cached[1] != null && !(cached[1] instanceof Map)) throw new InvalidConfigurationException("Top level is not a Map.");
            parsed.put(file.getAbsolutePath(), cached);
        }
        root = cached[1] == null ? new LinkedHashMap<>() : (Map<String, Object>) fromYaml(cached[1], false);
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setSplitLines(false);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((root.isEmpty() ? "" : new Yaml(options).dump(toYaml(root))).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A nested section comes back as a plain Map here, where Bukkit gives a ConfigurationSection.
     * An empty path looks up the key "" in the root here, where Bukkit returns the configuration
     * itself.
     */
    @SuppressWarnings("unchecked")
    public Object get(String path) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int index = 0; index < keys.length - 1; index++) {
            if (!(section.get(keys[index]) instanceof Map)) return null;
            section = (Map<String, Object>) section.get(keys[index]);
        }
        return section.get(keys[keys.length - 1]);
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int index = 0; index < keys.length - 1; index++) {
            if (!(section.get(keys[index]) instanceof Map)) {
                if (value == null) return;
                section.put(keys[index], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(keys[index]);
        }
        if (value == null) section.remove(keys[keys.length - 1]);
        else section.put(keys[keys.length - 1], value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }

    /** Items and locations become tagged maps, arrays become lists. */
    private static Object toYaml(Object value) {
        if (value instanceof ItemStack item) return toYaml(item.serialize());
        if (value instanceof Location location) return toYaml(location.serialize());
        if (value instanceof Object[] array) return toYaml(Arrays.asList(array));
        if (value instanceof Map<?, ?> map) {
            Map<Object, Object> copy = new LinkedHashMap<>();
            map.forEach((key, entry) -> copy.put(key, toYaml(entry)));
            return copy;
        }
        if (value instanceof Collection<?> list) {
            List<Object> copy = new ArrayList<>();
            list.forEach(entry -> copy.add(toYaml(entry)));
            return copy;
        }
        return value;
    }

    /** A fresh copy of a parsed tree: sections keyed by text, lists as ArrayList, maps in lists as HashMap, tagged maps as items and locations. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromYaml(Object value, boolean inList) {
        if (value instanceof Map<?, ?> map) {
            Map<Object, Object> copy = new LinkedHashMap<>();
            map.forEach((key, entry) -> copy.put(inList ? key : String.valueOf(key), fromYaml(entry, inList)));
            // Only items and locations are rebuilt from their "==" tag here, while Bukkit rebuilds
            // any registered ConfigurationSerializable class. Any other tagged map stays a plain
            // map.
            if (ItemStack.class.getName().equals(copy.get("=="))) return ItemStack.deserialize((Map) copy);
            if (Location.class.getName().equals(copy.get("=="))) return Location.deserialize((Map) copy);
            return copy;
        }
        if (value instanceof List<?> list) {
            ArrayList<Object> copy = new ArrayList<>();
            list.forEach(entry -> copy.add(fromYaml(entry, true)));
            return copy;
        }
        return value;
    }
}
