// Stands in for the Bukkit/Spigot server: how a slot is clicked.
package org.bukkit.event.inventory;

/**
 * Bukkit has more constants, such as MIDDLE and DROP.
 */
public enum ClickType {
    LEFT, RIGHT, SHIFT_LEFT, SHIFT_RIGHT
}
