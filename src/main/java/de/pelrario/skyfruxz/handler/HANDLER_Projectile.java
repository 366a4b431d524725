/*
 * Passes damage that a player takes from a projectile shot by a player to
 * HANDLER_Combat.onPlayerHitsPlayer. Ranged hits therefore follow the same safe-zone, stats,
 * cooldown and enemy rules as melee hits.
 */
package de.pelrario.skyfruxz.handler;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class HANDLER_Projectile implements Listener {

    @EventHandler
    public void onProjectileDamage(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Projectile) {
            Projectile projectile = (Projectile) event.getDamager();

            // Projectiles from sources that are not players, such as mobs or blocks, are left
            // alone.
            if (projectile.getShooter() instanceof Player) {
                HANDLER_Combat.onPlayerHitsPlayer(event, (Player) projectile.getShooter(), (Player) event.getEntity());
            }
        }
    }

}
