// Stands in for the Bukkit/Spigot server: a loaded plugin with its description and commands.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class Plugin {

    private PluginDescriptionFile description;
    private boolean enabled;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final PluginLoader loader = new PluginLoader();

    /** Takes the description and makes the commands it declares. */
    final void init(PluginDescriptionFile description) {
        this.description = description;
        description.getCommands().forEach((name, command) -> commands.put(name.toLowerCase(),
                new PluginCommand(name, (String) command.get("usage"), (String) command.get("permission"), this)));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public String getName() {
        return description.getName();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Enables (onEnable) or disables (onDisable) the plugin. */
    final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public PluginLoader getPluginLoader() {
        return loader;
    }
}
