/*
 * Stores the SkyWars spawn point through Settings.setSkyWarsSpawnLocation, taken from the position
 * of the player running the command with no arguments. Console senders get the not-for-console
 * message, and any arguments get the wrong-usage message. The method always returns true, so
 * Bukkit never prints the command's own usage text.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_SetSpawn implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (commandSender instanceof Player) {
            Player player = ((Player) commandSender).getPlayer();

            // A command with no permission set skips this check. Because the player check runs
            // first, the console never sees the permission message.
            if (command.getPermission() != null) {
                if (!commandSender.hasPermission(command.getPermission())) {
                    new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);
                    return true;
                }
            }

            if (args.length == 0) {

                // The setting is read first, so the world name is compared only when outside-world
                // spawns are off. For example, with the setting false and the player in a world
                // whose name differs from skywars_world, the needOutsideWorld message is sent.
                if (Settings.server_outworldSpawn.getBoolean() || player.getLocation().getWorld().getName().equals(Settings.skywars_world.getString())) {

                    Settings.setSkyWarsSpawnLocation(player.getLocation());
                    new Message(ConfigMessage.command_setspawn_success.getString()).send(commandSender);

                } else {
                    new Message(ConfigMessage.command_setspawn_needOutsideWorld.getString()).send(commandSender);
                }

            } else {
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
            }

        } else {
            new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);
        }

        return true;
    }
}
