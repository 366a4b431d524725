/*
 * Opens the event main menu inventory for the player who runs the command, once the permission
 * check passes. If the sender is not a player, for example the console, it gets the
 * not-for-console message instead.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.InventoryManager;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Event implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        // Same rule as the other commands: if the command has no permission set, every sender may
        // use it.
        if(!(command.getPermission() == null) && !commandSender.hasPermission(command.getPermission())) {
            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);
        } else {

            if (commandSender instanceof Player) {

                Player player = ((Player) commandSender).getPlayer();
                // The assert runs only when assertions are enabled; it does not stop a null player
                // otherwise.
                assert player != null;
                // A new InventoryManager builds the menu on every call, and the menu is opened
                // straight away.
                new InventoryManager().command_event_mainmenu().open(player);

            } else {

                new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);

            }

        }
        return true;
    }

}
