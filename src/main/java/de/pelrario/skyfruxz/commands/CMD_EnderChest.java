/*
 * Lets a player open their own ender chest or the ender chest of another online player. onCommand
 * checks the permission, refuses console senders, then branches on the argument count: none opens
 * the sender's chest, one opens the named player's chest, and more gives the usage message. The
 * static tabCompleter suggests online names for the first argument.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import static de.pelrario.skyfruxz.system.visual.MessageVariable.*;

public class CMD_EnderChest implements CommandExecutor {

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
            if (args.length == 0) {
                // The view shows the player's ender chest inventory itself, so items moved in it
                // change the stored chest.
                player.openInventory(player.getEnderChest());
                new Message(ConfigMessage.command_enderchest_self.getString()).send(player);
            } else if (args.length == 1) {
                Player target = Bukkit.getPlayer(args[0]);

                if (target != null) {
                    // Naming yourself is allowed here and opens your own chest, but with the
                    // "other" message naming you.
                    player.openInventory(target.getEnderChest());
                    // The message uses target.getName() rather than args[0], so it shows the name
                    // Bukkit resolved.
                    new Message(ConfigMessage.command_enderchest_other.getWithVariable(player_name(target.getName()))).send(player);
                } else
                    new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable(player_name(args[0]))).send(commandSender);

            } else
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(commandSender);
        } else
            new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);

        return true;
    }

    public static TabCompleter tabCompleter = new TabCompleter() {

        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {
            // Only the first argument completes, to the names of all online players.
            if (args.length == 1) {
                ArrayList<String> completionsList = new ArrayList<>();
                for (Player current : Bukkit.getOnlinePlayers()) {
                    completionsList.add(current.getName());
                }
                return completionsList;
            }
            // Later arguments get a list holding a single space instead of an empty list.
            return Collections.singletonList(" ");
        }
    };
}
