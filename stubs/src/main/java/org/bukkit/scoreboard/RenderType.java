// Stands in for the Bukkit/Spigot server: how scores show.
package org.bukkit.scoreboard;

public enum RenderType {
    INTEGER, HEARTS
}
