/*
 * Reports how many players are online against the server's maximum, behind the usual optional
 * permission check.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_Online implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {
            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);
        } else {
            // The online count fills the value slot and the maximum the path slot; with 12 of 50
            // slots used the template gets 12 and 50. Arguments are ignored.
            new Message(ConfigMessage.command_online_amount.getWithVariables(MessageVariable.VAR_VALUE(Bukkit.getOnlinePlayers().size()+""), MessageVariable.VAR_PATH(Bukkit.getMaxPlayers()+""))).send(sender);
        }
        return true;
    }

}
