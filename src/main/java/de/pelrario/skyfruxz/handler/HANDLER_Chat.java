package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.system.visual.Message;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Rebuilds each chat line from the player's display name and message through the configured
 * layout.
 */
public class HANDLER_Chat implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        // The line is the whole format, so a '%' in it must not be read as a format sign
        event.setFormat(new Message(event.getPlayer().getDisplayName(), event.getMessage()).getMessage().replace("%", "%%"));
    }

}
