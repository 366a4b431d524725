/*
 * Lists every known player whose build flag from PlayerVariable.canBuild is true, printed between
 * two border lines, or sends the nothing message when no player has the flag.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_BuildList implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);

        } else {

            ArrayList<String> buildPlayers = new ArrayList<>();

            // Scans all players the server has records of, not just online ones, so the work grows
            // with the number of players who ever joined. Names appear in the order
            // getOfflinePlayers returns them.
            for (OfflinePlayer offlinePlayer : Bukkit.getOfflinePlayers())
                if (PlayerVariable.canBuild(offlinePlayer).getBoolean())
                    buildPlayers.add(offlinePlayer.getName());

            // Names are collected first so that the empty case is detected before any border line
            // is printed.
            if (!buildPlayers.isEmpty()) {

                new Message(ConfigMessage.command_buildlist_border.getString()).send(sender);

                for (String player : buildPlayers)
                    new Message(ConfigMessage.command_buildlist_entry.getWithVariable(MessageVariable.player_name(player))).send(sender);

                new Message(ConfigMessage.command_buildlist_border.getString()).send(sender);

            } else new Message(ConfigMessage.command_buildlist_nothing.getString()).send(sender);

        }

        return true;
    }

}
