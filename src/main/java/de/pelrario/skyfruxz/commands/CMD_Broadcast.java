/*
 * Broadcasts the command's arguments, joined with spaces, to the whole server through the
 * configured broadcast template, after the usual permission check; with no arguments the sender
 * gets the wrong-usage message.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_Broadcast implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);

        } else {

            StringBuilder message = new StringBuilder();

            if (args.length > 0) {

                // Every word is followed by one space, so the text keeps a trailing space; for
                // example, args "Hello" and "all" become "Hello all ".
                for (String arg : args)
                    message.append(arg).append(" ");

                new Message(ConfigMessage.command_broadcast_message.getWithVariable(MessageVariable.VAR_VALUE(message.toString()))).broadcast();

            } else {

                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(sender);

            }

        }

        // Always true, so Bukkit adds no usage text of its own.
        return true;
    }

}
