// Stands in for the Bukkit/Spigot server: an arrow.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Projectile {

    public Arrow(Location location, ProjectileSource shooter) {
        super(EntityType.ARROW, location, shooter);
    }
}
