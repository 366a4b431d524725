/*
 * Fills a player's hunger bar to 20, which is full. With no argument, a player sender feeds
 * itself. With one name, any sender can feed that online player, and both the sender and the
 * target get a message. Any other argument count gets the usage message. The static tab completer
 * offers the names of online players for the first argument.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CMD_Feed implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if(!(command.getPermission() == null) && !commandSender.hasPermission(command.getPermission())) {
            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);
        } else {

            // With no arguments, only a player sender is fed; other senders match no branch and
            // get no reply.
            if(args.length == 0 ) {

                if(commandSender instanceof Player) {
                    Player executor_player = ((Player) commandSender).getPlayer();

                    // 20 is the highest food level a player can have.
                    executor_player.setFoodLevel(20);

                    new Message(ConfigMessage.command_feed_selfToSelf.getString()).send(executor_player);

                }

            } else {

                if(args.length == 1) {

                    // getPlayer finds only online players, so null here means the named player is
                    // not online.
                    Player target = Bukkit.getPlayer(args[0]);

                    if(target != null) {

                        target.setFoodLevel(20);

                        new Message(ConfigMessage.command_feed_selfToOther.getWithVariable(MessageVariable.player_name(target.getName()))).send(commandSender);

                        // The target is told who fed them, using the sender's getName, which also
                        // works when the sender is the console.
                        new Message(ConfigMessage.command_feed_other.getWithVariable(MessageVariable.player_name(commandSender.getName()))).send(target);

                    } else {
                        new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable(MessageVariable.player_name(args[0]))).send(commandSender);
                    }

                } else {
                    new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
                }

            }

        }
        return true;
    }

    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {

            if (args.length == 1) {
                ArrayList<String> list = new ArrayList<>();
                // A player name is suggested only for the first argument; later arguments get a
                // single space.
                for (Player pp : Bukkit.getOnlinePlayers())
                    list.add(pp.getName());
                return list;
            }
            return Collections.singletonList(" ");
        }
    };
}
