/*
 * Sets the server list entry for each ping: the shown player limit comes from settings, and the
 * MOTD is one of two configured messages, chosen by the maintenance flag.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Settings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class HANDLER_ServerPing implements Listener {

    @EventHandler
    public void onServerPing(ServerListPingEvent event) {
        // Only changes the number shown in the server list reply.
        event.setMaxPlayers(Settings.server_maxPlayers.getInteger());

        if (Settings.server_maintainceMode.getBoolean()) {
            event.setMotd(ConfigMessage.general_modt_maintaince.getString());
        } else {
            event.setMotd(ConfigMessage.general_modt_default.getString());
        }

    }

}
