/*
 * Reports the plugin's version to any sender that passes the permission check. The version comes
 * from the description of the plugin registered under the name SkyPelrario and is inserted into
 * the configured version message. Arguments are ignored, and the method always returns true.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_Version implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getPermission() != null) {
            if (!sender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);
                return true;
            }
        }

        // The lookup is by the registered plugin name, so the version shown is whatever that
        // plugin's description declares.
        new Message(ConfigMessage.command_version_message.getWithVariable(MessageVariable.VAR_VALUE(Bukkit.getPluginManager().getPlugin("SkyPelrario").getDescription().getVersion()))).send(sender);

        return true;
    }
}
