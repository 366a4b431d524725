// Stands in for the Bukkit/Spigot server: visual effects (they do nothing here).
package org.bukkit;

public enum Effect {
    SMOKE
}
