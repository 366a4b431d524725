/*
 * Toggles whether a named player is excluded from being killed. The name is resolved to an
 * OfflinePlayer, so the target does not need to be online, only to have joined before. If the name
 * is already in the excludedPlayersFromKill setting, it is removed and the player's cannotBeKilled
 * variable is set to false; otherwise the name is added and the variable is set to true. Tab
 * completion offers only the names of players who are online now.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CMD_ExcludeFromKill implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if(!(command.getPermission() == null) && !commandSender.hasPermission(command.getPermission())) {
			new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);
		} else {

			if (args.length == 1) {


				// Looking up by name gives an OfflinePlayer even for names never seen, so
				// hasPlayedBefore is the real existence check here.
				OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);

				if(target.hasPlayedBefore()) {

					// Membership is tested with the name returned by getName, not the typed
					// argument, so the stored entry matches the server's spelling of the name.
					if(Settings.excludedPlayersFromKill.getStringArraylist().contains(target.getName())) {

						Settings.excludedPlayersFromKill.getSettingStringArrayList().remove(target.getName());

						// The settings list and the per-player variable are changed together,
						// which keeps both records in agreement for this player.
						PlayerVariable.cannotBeKilled(target).setValue(false);

						new Message(ConfigMessage.command_excludefromkill_success_removed.getWithVariable(MessageVariable.player_name(target.getName()))).send(commandSender);

					} else {

						Settings.excludedPlayersFromKill.getSettingStringArrayList().add(target.getName());

						PlayerVariable.cannotBeKilled(target).setValue(true);

						new Message(ConfigMessage.command_excludefromkill_success_added.getWithVariable(MessageVariable.player_name(target.getName()))).send(commandSender);

					}

				} else {

					// For unknown players the reply shows the argument exactly as typed, since no
					// stored name exists.
					new Message(ConfigMessage.general_playerWasNeverOnline.getWithVariable(MessageVariable.player_name(args[0]))).send(commandSender);

				}

			} else {
				new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
			}

		}
		return true;
	}

	public static TabCompleter tabCompleter = new TabCompleter() {
		@Override
		public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {
			if (args.length == 1) {
				ArrayList<String> playerLists = new ArrayList<>();

				for (OfflinePlayer all : Bukkit.getOnlinePlayers()) {

					playerLists.add(all.getName());
				}

				return playerLists;
			}
			// For any argument after the first, the completer suggests a single space.
			return Collections.singletonList(" ");
		}
	};
}
