/*
 * Tells players in the game world when they cross safeHeight in either direction, and warns a
 * player who starts sneaking below that height. Both checks use the same >= boundary as
 * HANDLER_Combat.isInSafeZone.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.utilitys.Checker;
import de.pelrario.skyfruxz.system.visual.Message;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class HANDLER_Movements implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        if (new Checker().isInGameWorld(player)) {
            int safeHeight = Settings.safeHeight.getInteger();

            // The test compares the start and end of a move. With safeHeight 100, going from 100.2
            // to 99.8 sends leaved, and going from 99.8 to 100.2 sends entered. Moves that stay on
            // one side send nothing.
            if (event.getFrom().getY() >= safeHeight && event.getTo().getY() < safeHeight) {
                new Message(ConfigMessage.general_safeZone_leaved.getString()).send(player);
            } else if (event.getFrom().getY() < safeHeight && event.getTo().getY() >= safeHeight) {
                new Message(ConfigMessage.general_safeZone_entered.getString()).send(player);
            }
        }
    }

    @EventHandler
    public void onSneak(PlayerToggleSneakEvent event) {
        Player player = event.getPlayer();

        // The warning fires only when sneaking starts, not when it ends, and only below the safe
        // height.
        if (event.isSneaking() && new Checker().isInGameWorld(player) && player.getLocation().getY() < Settings.safeHeight.getInteger()) {
            new Message(ConfigMessage.general_movement_sneakWarning.getString()).send(player);
        }
    }

}
