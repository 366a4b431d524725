/*
 * Opens a kit selection menu built by InventoryManager for a player sender who has the permission.
 * The console and any call with arguments get configured error messages instead, and every path
 * returns true.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.InventoryManager;
import de.pelrario.skyfruxz.system.visual.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static de.pelrario.skyfruxz.system.visual.MessageVariable.*;

public class CMD_DeveloperDebugInventory implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getPermission() != null) {
            if (!commandSender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(permission(command.getPermission()))).
                        send(commandSender);
                return true;
            }
        }

        if (commandSender instanceof Player) {
            Player player = ((Player) commandSender).getPlayer();
            // Only the exact no-argument form opens the menu, and a new InventoryManager builds it
            // on each call.
            if (args.length == 0)
                new InventoryManager().kitSelectionMenu(0, 1).open(player);
            else
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(commandSender);
        } else
            new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);

        return true;
    }
}
