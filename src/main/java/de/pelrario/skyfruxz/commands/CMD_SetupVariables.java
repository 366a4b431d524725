/*
 * Lists every entry in Settings.values to the sender, one entry line per setting showing its value
 * and path, with a border line above and below. Any sender may use it, console included, as long
 * as it holds the command's permission if one is set. With no settings registered, only a
 * nothing-found message is sent. Any argument yields the wrong-usage message.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_SetupVariables implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (command.getPermission() != null) {
            if (!commandSender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);
                return true;
            }
        }

        if (args.length == 0) {

            // Entries are sent in this ArrayList's order, so settings appear in the order they
            // were added to Settings.values.
            ArrayList<Settings<?>> settings = Settings.values;

            // Without this check an empty registry would print two border lines with nothing
            // between them.
            if (settings.size() > 0) {
                new Message(ConfigMessage.command_setupVariables_list_border.getString()).send(commandSender);

                for (Settings<?> setting : settings) {
                    new Message(ConfigMessage.command_setupVariables_list_entry.getWithVariables(new MessageVariable[]{MessageVariable.setting_value(setting),
                            MessageVariable.setting_path(setting)})).send(commandSender);
                }

                new Message(ConfigMessage.command_setupVariables_list_border.getString()).send(commandSender);
            } else {
                new Message(ConfigMessage.command_setupVariables_list_nothingFound.getString()).send(commandSender);
            }

        } else {
            new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
        }

        return true;
    }
}
