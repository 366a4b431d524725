/*
 * Toggles a per-player god-mode flag kept in PlayerVariable. The permission check comes first.
 * With no arguments the sender toggles their own flag, and with one argument an online player
 * named by the sender has theirs toggled. After the toggle the flag is read again to choose the
 * "activate" or "disabled" message. Any other argument count gets usage.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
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

public class CMD_GodMode implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // A null permission means anyone may run the command.
        if (command.getPermission() != null && ! sender.hasPermission(command.getPermission())) {
            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(permission(command.getPermission()))).
                    send(sender);
            return true;
        }

        if (args.length == 0) {
            // A sender that is not a player and gives no arguments gets no message at all.
            if (sender instanceof  Player) {
                Player player = ((Player) sender).getPlayer();
                // The current value is read, negated and written back, so each call flips it. For
                // example, false becomes true.
                PlayerVariable.hasGodMode(player).setValue(!PlayerVariable.hasGodMode(player).getBoolean());
                if (PlayerVariable.hasGodMode(player).getBoolean())
                    new Message(ConfigMessage.command_godmode_self_activate.getString()).send(sender);
                else
                    new Message(ConfigMessage.command_godmode_self_disabled.getString()).send(sender);
            }
        } else if (args.length == 1) {
            // This branch has no Player check, so the console can toggle other players.
            Player target = Bukkit.getPlayer(args[0]);

            if (target != null) {
                PlayerVariable.hasGodMode(target).setValue(!PlayerVariable.hasGodMode(target).getBoolean());

                if (PlayerVariable.hasGodMode(target).getBoolean()) {
                    // The target gets the same text as in self use, and the sender gets the
                    // "other" version with the target's name.
                    new Message(ConfigMessage.command_godmode_self_activate.getString()).send(target);
                    new Message(ConfigMessage.command_godmode_other_activate.getWithVariable(player_name(target.getName()))).send(sender);
                } else {
                    new Message(ConfigMessage.command_godmode_self_disabled.getString()).send(target);
                    new Message(ConfigMessage.command_godmode_other_disabled.getWithVariable(player_name(target.getName()))).send(sender);
                }


            } else
                new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable(player_name(args[0]))).send(sender);

        } else
            new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(sender);
        return true;
    }

    public static TabCompleter tabCompleter = new TabCompleter() {

        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {
            if (args.length == 1) {
                ArrayList<String> completionsList = new ArrayList<>();
                for (Player current : Bukkit.getOnlinePlayers()) {
                    completionsList.add(current.getName());
                }
                return completionsList;
            }
            // One space instead of null stops Bukkit's default name completion for further
            // arguments.
            return Collections.singletonList(" ");
        }
    };
}
