/*
 * Teleports a player to Settings.skyWarsSpawnLocation: the sender itself when there are no
 * arguments, or the online player named by the single argument. On both paths the teleport happens
 * only while the target's fight cooldown, read through PlayerVariable, is zero or below. The
 * targeted form also works from the console, and it messages both the sender and the teleported
 * player.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Spawn implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getPermission() != null) {
            if (!commandSender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);
                return true;
            }
        }

        if (args.length == 0) {
            if (commandSender instanceof Player) {

                Player player = ((Player) commandSender).getPlayer();

                // For example, a cooldown value of 3 sends the inFight message and skips the
                // teleport, while 0 or a negative value lets the teleport through.
                if (PlayerVariable.fightCooldown(player).getInteger() <= 0) {
                    player.teleport(Settings.skyWarsSpawnLocation);
                    new Message(ConfigMessage.command_spawn_success.getString()).send(player);
                } else {
                    new Message(ConfigMessage.command_spawn_inFight.getString()).send(player);
                }
            } else {
                new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);
            }
        } else if (args.length == 1) {
            // Bukkit.getPlayer returns null when no online player matches the name, which leads to
            // the not-online message below.
            Player player = Bukkit.getPlayer(args[0]);
            if (player != null) {
                // Here the cooldown of the named target is checked, not the sender's, and a
                // refusal is reported only to the sender.
                if (PlayerVariable.fightCooldown(player).getInteger() <= 0) {
                    player.teleport(Settings.skyWarsSpawnLocation);
                    System.out.println(Settings.skyWarsSpawnLocation.toString());
                    new Message(ConfigMessage.command_spawn_toOther.getWithVariable(MessageVariable.player_name(player.getName()))).send(commandSender);
                    new Message(ConfigMessage.command_spawn_fromOther.getWithVariable(MessageVariable.player_name(commandSender.getName()))).send(player);
                } else {
                    new Message(ConfigMessage.command_spawn_inFightOther.getString()).send(commandSender);
                }
            } else {
                new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable(MessageVariable.player_name(args[0]))).send(commandSender);
            }

        } else {
            new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
        }

        return true;
    }
}
