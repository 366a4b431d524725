// Stands in for the Bukkit/Spigot server: a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
