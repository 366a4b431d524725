/*
 * Cancels block breaking and placing for players whose canBuild flag is false. It also cancels
 * every entity explosion while the blockExplosions setting is on, so explosions break no blocks.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
import de.pelrario.skyfruxz.system.configuration.Settings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class HANDLER_Block implements Listener {

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        // The flag is read for each event, so changing canBuild takes effect on the next break or
        // place.
        if (!PlayerVariable.canBuild(event.getPlayer()).getBoolean()) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        if (!PlayerVariable.canBuild(event.getPlayer()).getBoolean()) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onExplode(EntityExplodeEvent event) {
        if (Settings.blockExplosions.getBoolean()) {
            event.setCancelled(true);
        }
    }

}
