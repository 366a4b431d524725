/*
 * Saves the sending player's current inventory as a named kit. Only a player who has the command's
 * permission and gives exactly one argument, the kit name, gets through. A Kits object is built
 * from that name and the inventory and then saved, and its name and slug are reported back.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Kits;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_SetKit implements CommandExecutor {

    @SuppressWarnings({"NullableProblems", "DuplicatedCode"})
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (command.getPermission() != null && !commandSender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions
                    .getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);

        } else {
            if (commandSender instanceof Player) {

                Player player = ((Player) commandSender).getPlayer();

                if (args.length == 1) {

                    String kitName = args[0];

                    // The assert is checked only when the JVM runs with assertions enabled.
                    assert player != null;

                    Kits kit = new Kits(kitName, player.getInventory());

                    kit.save();

                    // The reply puts the kit's name in the path variable and its slug in the value
                    // variable.
                    new Message(ConfigMessage.command_setkit_success.getWithVariables(
                            MessageVariable.VAR_PATH(kit.getName()),
                            MessageVariable.VAR_VALUE(kit.getSlug()))).send(commandSender);

                } else {
                    // Zero arguments or several get the usage message, so a kit name cannot
                    // contain spaces.
                    new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
                }
            } else {
                new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);
            }
        }

        return true;
    }
}
