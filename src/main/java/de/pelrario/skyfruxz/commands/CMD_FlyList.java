/*
 * Lists the online players whose allow-flight flag is set, framed by a border line above and
 * below, or sends a single "nothing" message when no such player is online.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_FlyList implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (!(command.getPermission() == null) && !commandSender.hasPermission(command.getPermission())) {
			new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);
		} else {

			// The names are gathered before anything is sent, so it is known whether the list is
			// empty before the first border line goes out.
			ArrayList<String> flyingPlayers = new ArrayList<>();

			for (Player all : Bukkit.getOnlinePlayers()) {
				// This checks permission to fly, not whether the player is flying now, so players
				// who may fly but stand on the ground are listed too.
				if (all.getAllowFlight()) {

					flyingPlayers.add(all.getName());

				}
			}

			if (!( flyingPlayers.isEmpty() )) {

				new Message(ConfigMessage.command_flylist_border.getString()).send(commandSender);

				for (String playerName : flyingPlayers) {

					new Message(ConfigMessage.command_flylist_entry.getWithVariable(MessageVariable.player_name(playerName))).send(commandSender);

				}

				new Message(ConfigMessage.command_flylist_border.getString()).send(commandSender);

			} else {

				new Message(ConfigMessage.command_flylist_nothing.getString()).send(commandSender);

			}

		}
		return true;
	}
}
