/*
 * Kills the sender, one named player, or every player that Checker allows, by dealing 1023 damage.
 * The permission check runs first. With no arguments a player sender hits themselves, and the
 * console is refused. With one argument, a word that Checker treats as meaning "everyone" runs the
 * mass kill; any other word is taken as a player name. The completer marks players whose names do
 * not match in red, and the command strips that marker back off before it looks up the name.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.utilitys.Checker;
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

public class CMD_Kill implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getPermission() != null) {
            if (!commandSender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(permission(command.getPermission()))).send(commandSender);
                return true;
            }
        }

        if (args.length == 0) {
            if (commandSender instanceof Player) {
                Player player = ((Player) commandSender).getPlayer();
                // The assert only runs when the JVM has assertions enabled.
                assert player != null;
                // Damage is applied, not health set, so the hit goes through the normal damage
                // path.
                player.damage(1023);
                new Message(ConfigMessage.command_kill_success_self.getString()).send(commandSender);
            } else
                new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);
        } else if (args.length == 1) {
            // Checker decides which words count as "select everyone".
            if (new Checker().stringContainKeywordToSelectEverything(args[0])) {

                // The sender is told the mass kill is running before the loop starts.
                new Message(ConfigMessage.command_kill_runningAll.getString()).send(commandSender);

                for (Player target : Bukkit.getOnlinePlayers()) {

                    // Each online player is filtered through Checker, including the sender if they
                    // are online. Skipped players get no message.
                    if (new Checker().playerCanBeKilled(target)) {

                        target.damage(1023);
                        // Each player who is killed is told the sender's name.
                        new Message(ConfigMessage.command_kill_killed_self.getWithVariable(player_name(commandSender.getName()))).send(target);

                    }
                }

                // The summary is sent whatever the number of players killed, even zero. A fixed
                // literal fills the name placeholder.
                new Message(ConfigMessage.command_kill_killed_other.getWithVariable(player_name("alle Spieler"))).send(commandSender);
            } else {
                // Removes the "§c" marker that the completer puts on non-matching names, so a red
                // suggestion that was picked still resolves to the player.
                Player target = Bukkit.getPlayer(args[0].replace("§c", ""));

                if (target != null) {

                    if (new Checker().playerCanBeKilled(target)) {
                        target.damage(1023);
                        new Message(ConfigMessage.command_kill_killed_other.getWithVariable(player_name(target.getName()))).send(commandSender);
                        new Message(ConfigMessage.command_kill_killed_self.getWithVariable(player_name(commandSender.getName()))).send(target);
                        // The early return skips the shared return true below, with the same
                        // result.
                        return true;
                    } else
                        new Message(ConfigMessage.command_kill_cannotBeKilled.getString()).send(commandSender);
                } else
                    new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable(player_name(args[0]))).send(commandSender);
            }
        } else
            new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(commandSender);
        return true;
    }

    public static TabCompleter tabCompleter = new TabCompleter() {

        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String alias, String[] args) {
            if (args.length == 1) {
                ArrayList<String> completionsList = new ArrayList<>();
                for (Player current : Bukkit.getOnlinePlayers()) {
                    // Names that do not match the typed prefix are shown in red
                    if (args[0].equals("") || current.getName().toLowerCase().startsWith(args[0].toLowerCase()))
                        completionsList.add(current.getName());
                    else {
                        // For example, with "al" typed and players Alex and Bob online, the list
                        // is "Alex" and "§cBob".
                        completionsList.add("§c" + current.getName());
                    }
                }
                return completionsList;
            }
            // One space instead of null stops the default name completion for further arguments.
            return Collections.singletonList(" ");
        }
    };
}
