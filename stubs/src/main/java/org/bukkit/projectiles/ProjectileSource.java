// Stands in for the Bukkit/Spigot server: what can shoot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
