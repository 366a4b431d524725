// Stands in for the Bukkit/Spigot server: the order in which listeners see an event, lowest first.
package org.bukkit.event;

public enum EventPriority {
    /**
     * These are only two of Bukkit's six priorities. LOW, HIGH, HIGHEST and MONITOR are absent.
     */
    LOWEST, NORMAL
}
