// Stands in for the Bukkit/Spigot server: the base of a plugin's main class.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {
}
