/*
 * Sends one configured message to any sender, console included, when the command has no arguments;
 * otherwise it sends the usage message. The permission check works as in the other commands.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import static de.pelrario.skyfruxz.system.visual.MessageVariable.*;

public class CMD_Teamspeak implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getPermission() != null) {
            if (!commandSender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(permission(command.getPermission()))).
                        send(commandSender);
                return true;
            }
        }

        // No player check is done here, since sending a message works for any sender.
        if (args.length == 0)
            new Message(ConfigMessage.command_teamspeak_message.getString()).send(commandSender);
        else
            new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(commandSender);
        return true;
    }
}
