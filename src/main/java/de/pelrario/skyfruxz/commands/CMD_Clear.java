/*
 * Empties the inventory of the sender when given no arguments, or of an online player named as the
 * single argument, with permission and usage checks in front. When someone else's inventory is
 * cleared, both sides get a message: the sender learns whose inventory was cleared and the target
 * learns who did it. The tab completer suggests online player names.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CMD_Clear implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);

        } else {

            if (args.length == 0) {

                if (sender instanceof Player) {

                    Player player = ((Player) sender).getPlayer();

                    // The main contents are cleared first, and then the armor slots are reset with
                    // a null array.
                    player.getInventory().clear();
                    player.getInventory().setArmorContents(null);

                    new Message(ConfigMessage.command_clear_self.getString()).send(sender);

                } else {

                    new Message(ConfigMessage.general_command_notForConsole.getString()).send(sender);


                }

            } else if (args.length == 1) {

                // Only online players are looked up here, so the name of someone who is offline
                // yields null and the not-online message.
                Player target = Bukkit.getPlayer(args[0]);

                if (target != null) {

                    target.getInventory().clear();

                    // Messages use target.getName(), the name of the matched player, rather than
                    // the text typed in args[0].
                    new Message(ConfigMessage.command_clear_toOther.getWithVariable(MessageVariable.player_name(target.getName()))).send(sender);

                    // sender.getName() also works for the console, so a clear run from the console
                    // still names the sender in the target's message.
                    new Message(ConfigMessage.command_clear_byOther.getWithVariable(MessageVariable.player_name(sender.getName()))).send(target);

                } else {

                    new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable(MessageVariable.player_name(args[0]))).send(sender);

                }

            } else {

                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(sender);

            }

        }

        return true;
    }

    /**
     * First-argument suggestions are the names of online players, the only ones this command can
     * act on; later arguments get a single blank entry.
     */
    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

            if (args.length == 1) {

                ArrayList<String> names = new ArrayList<>();
                for (OfflinePlayer offlinePlayer : Bukkit.getOnlinePlayers()) {
                    names.add(offlinePlayer.getName());
                }
                return names;

            } else {

                return Collections.singletonList(" ");

            }

        }
    };

}
