// Stands in for the Bukkit/Spigot server: what loaded a plugin and can disable it.
package org.bukkit.plugin;

import org.bukkit.Bukkit;

public class PluginLoader {

    public void disablePlugin(Plugin plugin) {
        Bukkit.getPluginManager().disablePlugin(plugin);
    }
}
