// Stands in for the Bukkit/Spigot server: a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final Map<String, Object> map;

    public PluginDescriptionFile(InputStream stream) {
        // No key is checked here; Bukkit throws InvalidDescriptionException when name, version or
        // main is missing.
        map = new Yaml().load(stream);
    }

    private String get(String key) {
        return map.get(key) == null ? null : map.get(key).toString();
    }

    public String getName() {
        return get("name");
    }

    public String getVersion() {
        return get("version");
    }

    public String getMain() {
        return get("main");
    }

    public String getDescription() {
        return get("description");
    }

    public String getWebsite() {
        return get("website");
    }

    @SuppressWarnings("unchecked")
    public List<String> getAuthors() {
        List<String> authors = new ArrayList<>();
        if (map.get("author") != null) authors.add(get("author"));
        if (map.get("authors") != null) authors.addAll((List<String>) map.get("authors"));
        return authors;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        Map<String, Map<String, Object>> commands = new LinkedHashMap<>();
        if (map.get("commands") != null) ((Map<String, Object>) map.get("commands")).forEach((name, command) ->
                commands.put(name, command == null ? new LinkedHashMap<>() : (Map<String, Object>) command));
        return commands;
    }
}
