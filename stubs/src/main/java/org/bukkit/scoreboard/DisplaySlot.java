// Stands in for the Bukkit/Spigot server: where an objective shows.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    /**
     * Bukkit also has per-team-colour sidebar slots.
     */
    BELOW_NAME, PLAYER_LIST, SIDEBAR
}
