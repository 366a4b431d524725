/*
 * Gives a player sender the kit named by a slug. The check order is: the command permission, then
 * that the sender is a player, then that there is exactly one argument, then that the slug
 * resolves to a kit, and then the kit's own permission. Only when all of these pass does
 * Kits.addToPlayer run. The completer suggests every kit slug.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Kits;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import static de.pelrario.skyfruxz.system.visual.MessageVariable.*;

public class CMD_Kit implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getPermission() != null) {
            if (!commandSender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(permission(command.getPermission()))).
                        send(commandSender);
                return true;
            }
        }

        // The player check comes before the argument count, so the console gets "not for console"
        // whatever its arguments are.
        if (commandSender instanceof Player) {
            Player player = ((Player) commandSender).getPlayer();
            if (args.length == 1) {
                // A null result means no kit has that slug.
                Kits kit = Kits.getBySlug(args[0]);
                if (kit != null) {
                    // Each kit has its own permission, checked on top of the command's permission.
                    if (commandSender.hasPermission(kit.getPermission())) {
                        kit.addToPlayer(player);
                        new Message(ConfigMessage.command_kit_success.getWithVariable(VAR_VALUE(kit.getName()))).send(commandSender);
                    } else {
                        // A refusal uses the notFound text, with the kit name as the path
                        // placeholder and the required permission as the value.
                        new Message(ConfigMessage.command_kit_notFound.getWithVariables(new MessageVariable[]{VAR_PATH(kit.getName()), VAR_VALUE(kit.getPermission())})).send(commandSender);
                    }
                } else
                    new Message(ConfigMessage.command_listkits_notFoundWithSlug.getWithVariable(VAR_VALUE(args[0]))).send(commandSender);
            } else
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(commandSender);
        } else
            new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);

        return true;
    }

    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {
            if (args.length == 1) {
                ArrayList<String> completionsList = new ArrayList<>();
                // Every slug is listed, including kits the sender lacks permission for.
                for (Kits kit : Kits.values()) {
                    completionsList.add(kit.getSlug());
                }
                return completionsList;
            }
            return Collections.singletonList(" ");
        }
    };
}
