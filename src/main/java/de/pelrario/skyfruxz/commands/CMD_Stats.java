/*
 * Shows kills, hits and deaths from PlayerStats, either for the sender (players only) or for the
 * player named by the single argument. It also suggests the names of all known offline players for
 * tab completion. Each listing is a border line, three entries built from the same entry template
 * with a fixed label and the number as text, then the border again. The named form looks players
 * up as OfflinePlayer, so it covers players who are not online and can be run from the console.
 * Some messages go through ConfigMessage.send with a variable instead of being wrapped in Message.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.player.PlayerStats;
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

public class CMD_Stats implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (command.getPermission() != null) {
            if (!commandSender.hasPermission(command.getPermission())) {
                ConfigMessage.general_notEnoughPermissions.send(commandSender, MessageVariable.permission(command.getPermission()));
                return true;
            }
        }

        if (args.length == 0) {

            if (commandSender instanceof Player) {

                Player player = ((Player) commandSender).getPlayer();
                PlayerStats playerStats = new PlayerStats(player);

                // The border Message is built once and sent twice, so the header and footer lines
                // are identical.
                Message border = new Message(ConfigMessage.command_stats_list_border.getString());
                border.send(commandSender);
                // VAR_PATH carries the label and VAR_VALUE the count. Appending an empty string
                // turns the number into text, so 12 kills becomes "12".
                new Message(ConfigMessage.command_stats_list_entry.getWithVariables(new MessageVariable[]{MessageVariable.VAR_PATH("Kills"),
                        MessageVariable.VAR_VALUE(playerStats.getKills() + "")})).send(commandSender);
                new Message(ConfigMessage.command_stats_list_entry.getWithVariables(new MessageVariable[]{MessageVariable.VAR_PATH("Hits"),
                        MessageVariable.VAR_VALUE(playerStats.getHits() + "")})).send(commandSender);
                new Message(ConfigMessage.command_stats_list_entry.getWithVariables(new MessageVariable[]{MessageVariable.VAR_PATH("Deaths"),
                        MessageVariable.VAR_VALUE(playerStats.getDeaths() + "")})).send(commandSender);
                border.send(commandSender);

            } else {
                new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);
            }

        } else if (args.length == 1) {

            // The lookup is by name through Bukkit's offline-player data, so the named player does
            // not need to be online.
            OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);

            if (player != null) {

                PlayerStats playerStats = new PlayerStats(player);

                // Unlike the sender's own view, this border uses the _other template, filled with
                // the looked-up player's name.
                Message border = new Message(ConfigMessage.command_stats_list_border_other.getWithVariable(MessageVariable.player_name(player.getName())));
                border.send(commandSender);
                new Message(ConfigMessage.command_stats_list_entry.getWithVariables(new MessageVariable[]{MessageVariable.VAR_PATH("Kills"),
                        MessageVariable.VAR_VALUE(playerStats.getKills() + "")})).send(commandSender);
                new Message(ConfigMessage.command_stats_list_entry.getWithVariables(new MessageVariable[]{MessageVariable.VAR_PATH("Hits"),
                        MessageVariable.VAR_VALUE(playerStats.getHits() + "")})).send(commandSender);
                new Message(ConfigMessage.command_stats_list_entry.getWithVariables(new MessageVariable[]{MessageVariable.VAR_PATH("Deaths"),
                        MessageVariable.VAR_VALUE(playerStats.getDeaths() + "")})).send(commandSender);
                border.send(commandSender);

            } else {
                new Message(ConfigMessage.general_playerWasNeverOnline.getWithVariable(MessageVariable.player_name(args[0]))).send(commandSender);
            }

        } else {
            ConfigMessage.general_command_wrongUsage.send(commandSender, MessageVariable.command_usage(command));
        }

        return true;
    }

    /**
     * The completer is static so it can be registered without an executor instance. Only the first
     * argument gets name suggestions, and later positions get a single space instead of null,
     * which stops Bukkit's default suggestions.
     */
    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
            if (args.length == 1) {
                ArrayList<String> names = new ArrayList<>();
                // getOfflinePlayers covers players the server has data for, so suggestions can
                // include players who are not online.
                for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
                    names.add(player.getName());
                }
                return names;
            }
            return Collections.singletonList(" ");
        }
    };
}
