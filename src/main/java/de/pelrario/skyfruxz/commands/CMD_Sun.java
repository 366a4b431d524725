/*
 * Clears rain and thunder in every world Bukkit reports when run with no arguments, then confirms
 * to the sender. Any argument yields the wrong-usage message. Any sender with the command's
 * permission may run it, console included.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_Sun implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getPermission() != null) {
            if (!sender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);
                return true;
            }
        }

        if (args.length == 0) {

            for (World world : Bukkit.getWorlds()) {
                // Both flags are set because Bukkit exposes storm and thunder as separate world
                // states with separate setters.
                world.setStorm(false);
                world.setThundering(false);
            }

            new Message(ConfigMessage.command_sun_success.getString()).send(sender);

        } else {
            new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(sender);
        }


        return true;
    }
}
