// Stands in for the Bukkit/Spigot server: potion effect types.
package org.bukkit.potion;

public enum PotionEffectType {
    GLOWING
}
