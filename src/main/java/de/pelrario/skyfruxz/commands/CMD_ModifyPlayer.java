/*
 * Reads or changes one statistic or economy value of a player who is online or has joined before.
 * The arguments are player, category (STATISTICS or ECONOMY), action (GET, SET, ADD or TAKE),
 * field and, for changes, an integer amount, each matched ignoring case. DEATHS, KILLS and HITS go
 * through PlayerStats, and COINS, TOKENS and COOKIES go through PlayerEconomy. Both are built for
 * the looked-up player before any validation. After a change the value is read back through the
 * getter and reported, and a static TabCompleter suggests each argument position in the same
 * layout.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.player.PlayerEconomy;
import de.pelrario.skyfruxz.system.player.PlayerStats;
import de.pelrario.skyfruxz.system.utilitys.Checker;
import de.pelrario.skyfruxz.system.utilitys.StringUtils;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CMD_ModifyPlayer implements CommandExecutor {

    /**
     * Every branch ends in one configured message to the sender and true is returned. Checks run
     * in this order: permission, argument count, player lookup, play history, category and field
     * pair, action, presence of the amount, numeric amount.
     */
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getPermission() != null && !commandSender.hasPermission(command.getPermission())) {
            ConfigMessage.general_notEnoughPermissions.send(commandSender, MessageVariable.permission(command.getPermission()));
        } else {

            // Four arguments are enough for GET. SET, ADD and TAKE also need the fifth, which each
            // category checks again, so a four-argument change ends in wrong usage there.
            if (args.length == 4 || args.length == 5) {

                // The stats and economy wrappers are created right away for whatever
                // getOfflinePlayer returns, before the checks below decide whether they are used.
                OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
                PlayerEconomy playerEconomy = new PlayerEconomy(player);
                PlayerStats playerStats = new PlayerStats(player);

                if (player != null) {
                    // An account that has never joined and is not online gets the never-online
                    // message, so no value is read or written for it.
                    if (player.hasPlayedBefore() || player.isOnline()) {

                        // Category and field are checked as a pair. STATISTICS COINS or ECONOMY
                        // KILLS matches neither branch and ends in the final wrong-usage message,
                        // so each branch can rely on its field being one of its own three.
                        if (
                                args[1].equalsIgnoreCase("STATISTICS") && (args[3].equalsIgnoreCase("DEATHS") || args[3].equalsIgnoreCase("KILLS") || args[3].equalsIgnoreCase("HITS"))
                        ) {

                            // GET ignores a fifth argument if one is present. For "Steve
                            // STATISTICS get KILLS" the getStats template gets path KILLS (as
                            // typed, case kept), the value of getKills() and the player's name.
                            if (args[2].equalsIgnoreCase("get")) {
                                if (args[3].equalsIgnoreCase("DEATHS")) {
                                    new Message(ConfigMessage.command_modifyplayer_getStats.getWithVariables(
                                            MessageVariable.VAR_PATH(args[3]),
                                            MessageVariable.VAR_VALUE(playerStats.getDeaths()+""),
                                            MessageVariable.player_name(player.getName())
                                    )).send(commandSender);
                                } else if (args[3].equalsIgnoreCase("KILLS")) {
                                    new Message(ConfigMessage.command_modifyplayer_getStats.getWithVariables(
                                            MessageVariable.VAR_PATH(args[3]),
                                            MessageVariable.VAR_VALUE(playerStats.getKills()+""),
                                            MessageVariable.player_name(player.getName())
                                    )).send(commandSender);


                                } else if (args[3].equalsIgnoreCase("HITS")) {
                                    new Message(ConfigMessage.command_modifyplayer_getStats.getWithVariables(
                                            MessageVariable.VAR_PATH(args[3]),
                                            MessageVariable.VAR_VALUE(playerStats.getHits()+""),
                                            MessageVariable.player_name(player.getName())
                                    )).send(commandSender);
                                }
                            } else if (new StringUtils().multiEqualsIgnoreCase(args[2], Arrays.asList("SET", "ADD", "TAKE"))) {
                                // The amount is required only for changes; "Steve STATISTICS add
                                // HITS" with nothing after it gets wrong usage.
                                if (args.length == 5) {
                                    // parseInt only runs after Checker accepts the text; a
                                    // rejected amount such as "ten" is echoed back in the
                                    // not-a-number message.
                                    if (new Checker().isInt(args[4])) {

                                        int value = Integer.parseInt(args[4]);
                                        // Starts at 0 and is overwritten by the getter of
                                        // whichever field matched; the pair check above ensures
                                        // one of the three fields does.
                                        Integer result = 0;

                                        // The action was matched against SET, ADD and TAKE above,
                                        // so lowercasing it selects the arrow for that action.
                                        switch (args[2].toLowerCase()) {
                                            // SET passes the amount to the field's setter. The
                                            // reported value is then read back through the getter
                                            // rather than taken from the argument, so the message
                                            // shows what PlayerStats holds after the call.
                                            case ("set") -> {
                                                if (args[3].equalsIgnoreCase("DEATHS")) {
                                                    playerStats.setDeaths(value);
                                                    result = playerStats.getDeaths();
                                                } else if (args[3].equalsIgnoreCase("KILLS")) {
                                                    playerStats.setKills(value);
                                                    result = playerStats.getKills();
                                                } else if (args[3].equalsIgnoreCase("HITS")) {
                                                    playerStats.setHits(value);
                                                    result = playerStats.getHits();
                                                }
                                                // One changedStats message per change, filled with
                                                // the field as typed, the read-back value and the
                                                // name from player.getName().
                                                ConfigMessage.command_modifyplayer_changedStats.send(commandSender,
                                                        MessageVariable.VAR_PATH(args[3]),
                                                        MessageVariable.VAR_VALUE(result+""),
                                                        MessageVariable.player_name(player.getName())
                                                );
                                            }
                                            // ADD passes the amount to the field's give method and
                                            // reports the read-back value; for DEATHS with amount
                                            // 3 the message shows getDeaths() after giveDeaths(3).
                                            case ("add") -> {
                                                if (args[3].equalsIgnoreCase("DEATHS")) {
                                                    playerStats.giveDeaths(value);
                                                    result = playerStats.getDeaths();
                                                } else if (args[3].equalsIgnoreCase("KILLS")) {
                                                    playerStats.giveKills(value);
                                                    result = playerStats.getKills();
                                                } else if (args[3].equalsIgnoreCase("HITS")) {
                                                    playerStats.giveHits(value);
                                                    result = playerStats.getHits();
                                                }
                                                ConfigMessage.command_modifyplayer_changedStats.send(commandSender,
                                                        MessageVariable.VAR_PATH(args[3]),
                                                        MessageVariable.VAR_VALUE(result+""),
                                                        MessageVariable.player_name(player.getName())
                                                );
                                            }
                                            // TAKE passes the amount to the field's take method.
                                            // Whatever that method does with an amount above the
                                            // current value shows up in the read-back result,
                                            // since nothing here computes it.
                                            case ("take") -> {
                                                if (args[3].equalsIgnoreCase("DEATHS")) {
                                                    playerStats.takeDeaths(value);
                                                    result = playerStats.getDeaths();
                                                } else if (args[3].equalsIgnoreCase("KILLS")) {
                                                    playerStats.takeKills(value);
                                                    result = playerStats.getKills();
                                                } else if (args[3].equalsIgnoreCase("HITS")) {
                                                    playerStats.takeHits(value);
                                                    result = playerStats.getHits();
                                                }
                                                ConfigMessage.command_modifyplayer_changedStats.send(commandSender,
                                                        MessageVariable.VAR_PATH(args[3]),
                                                        MessageVariable.VAR_VALUE(result+""),
                                                        MessageVariable.player_name(player.getName())
                                                );
                                            }
                                        }

                                    } else {
                                        ConfigMessage.general_command_isNotNumber.send(commandSender, MessageVariable.wrong_number(args[4]));
                                    }
                                } else {
                                    ConfigMessage.general_command_wrongUsage.send(commandSender, MessageVariable.command_usage(command));
                                }
                            } else {
                                // Reached when the action is none of GET, SET, ADD or TAKE.
                                ConfigMessage.general_command_wrongUsage.send(commandSender, MessageVariable.command_usage(command));
                            }

                        } else if (
                                args[1].equalsIgnoreCase("ECONOMY") && (args[3].equalsIgnoreCase("COINS") || args[3].equalsIgnoreCase("TOKENS") || args[3].equalsIgnoreCase("COOKIES"))
                        ) {


                            // The economy branch follows the statistics branch step for step. It
                            // uses PlayerEconomy's coin, token and cookie methods in place of
                            // deaths, kills and hits, and reuses the getStats and changedStats
                            // templates.
                            if (args[2].equalsIgnoreCase("get")) {
                                if (args[3].equalsIgnoreCase("COINS")) {
                                        new Message(ConfigMessage.command_modifyplayer_getStats.getWithVariables(
                                                MessageVariable.VAR_PATH(args[3]),
                                                MessageVariable.VAR_VALUE(playerEconomy.getCoins()+""),
                                                MessageVariable.player_name(player.getName())
                                        )).send(commandSender);
                                } else if (args[3].equalsIgnoreCase("TOKENS")) {
                                    new Message(ConfigMessage.command_modifyplayer_getStats.getWithVariables(
                                            MessageVariable.VAR_PATH(args[3]),
                                            MessageVariable.VAR_VALUE(playerEconomy.getTokens()+""),
                                            MessageVariable.player_name(player.getName())
                                    )).send(commandSender);


                                } else if (args[3].equalsIgnoreCase("COOKIES")) {
                                    new Message(ConfigMessage.command_modifyplayer_getStats.getWithVariables(
                                            MessageVariable.VAR_PATH(args[3]),
                                            MessageVariable.VAR_VALUE(playerEconomy.getCookies()+""),
                                            MessageVariable.player_name(player.getName())
                                    )).send(commandSender);
                                }
                            } else if (new StringUtils().multiEqualsIgnoreCase(args[2], Arrays.asList("SET", "ADD", "TAKE"))) {
                                // As with statistics, a change with no fifth argument ends in
                                // wrong usage.
                                if (args.length == 5) {
                                    if (new Checker().isInt(args[4])) {

                                        int value = Integer.parseInt(args[4]);
                                        // Same rule as the statistics branch: 0 until the matched
                                        // field's getter overwrites it.
                                        Integer result = 0;

                                            switch (args[2].toLowerCase()) {
                                                case ("set") -> {
                                                    if (args[3].equalsIgnoreCase("COINS")) {
                                                        playerEconomy.setCoins(value);
                                                        result = playerEconomy.getCoins();
                                                    } else if (args[3].equalsIgnoreCase("TOKENS")) {
                                                        playerEconomy.setTokens(value);
                                                        result = playerEconomy.getTokens();
                                                    } else if (args[3].equalsIgnoreCase("COOKIES")) {
                                                        playerEconomy.setCookies(value);
                                                        result = playerEconomy.getCookies();
                                                    }
                                                    ConfigMessage.command_modifyplayer_changedStats.send(commandSender,
                                                            MessageVariable.VAR_PATH(args[3]),
                                                            MessageVariable.VAR_VALUE(result+""),
                                                            MessageVariable.player_name(player.getName())
                                                    );
                                                }
                                                case ("add") -> {
                                                    if (args[3].equalsIgnoreCase("COINS")) {
                                                        playerEconomy.giveCoins(value);
                                                        result = playerEconomy.getCoins();
                                                    } else if (args[3].equalsIgnoreCase("TOKENS")) {
                                                        playerEconomy.giveTokens(value);
                                                        result = playerEconomy.getTokens();
                                                    } else if (args[3].equalsIgnoreCase("COOKIES")) {
                                                        playerEconomy.giveCookies(value);
                                                        result = playerEconomy.getCookies();
                                                    }
                                                    ConfigMessage.command_modifyplayer_changedStats.send(commandSender,
                                                            MessageVariable.VAR_PATH(args[3]),
                                                            MessageVariable.VAR_VALUE(result+""),
                                                            MessageVariable.player_name(player.getName())
                                                    );
                                                }
                                                // For "Steve ECONOMY take TOKENS 20" this calls
                                                // takeTokens(20) and reports getTokens() as read
                                                // afterwards.
                                                case ("take") -> {
                                                    if (args[3].equalsIgnoreCase("COINS")) {
                                                        playerEconomy.takeCoins(value);
                                                        result = playerEconomy.getCoins();
                                                    } else if (args[3].equalsIgnoreCase("TOKENS")) {
                                                        playerEconomy.takeTokens(value);
                                                        result = playerEconomy.getTokens();
                                                    } else if (args[3].equalsIgnoreCase("COOKIES")) {
                                                        playerEconomy.takeCookies(value);
                                                        result = playerEconomy.getCookies();
                                                    }
                                                    ConfigMessage.command_modifyplayer_changedStats.send(commandSender,
                                                            MessageVariable.VAR_PATH(args[3]),
                                                            MessageVariable.VAR_VALUE(result+""),
                                                            MessageVariable.player_name(player.getName())
                                                    );
                                                }
                                            }

                                    } else {
                                        ConfigMessage.general_command_isNotNumber.send(commandSender, MessageVariable.wrong_number(args[4]));
                                    }
                                } else {
                                    ConfigMessage.general_command_wrongUsage.send(commandSender, MessageVariable.command_usage(command));
                                }
                            } else {
                                ConfigMessage.general_command_wrongUsage.send(commandSender, MessageVariable.command_usage(command));
                            }

                        } else {
                            // Reached when the category is unknown or the field does not belong to
                            // it.
                            ConfigMessage.general_command_wrongUsage.send(commandSender, MessageVariable.command_usage(command));
                        }
                    } else {
                        ConfigMessage.general_playerWasNeverOnline.send(commandSender, MessageVariable.player_name(args[0]));
                    }
                } else {
                    // Shown only when getOfflinePlayer yields null.
                    ConfigMessage.general_playerIsNotOnline.send(commandSender, MessageVariable.player_name(args[0]));
                }
            } else {
                // Reached for fewer than four or more than five arguments.
                ConfigMessage.general_command_wrongUsage.send(commandSender, MessageVariable.command_usage(command));
            }
        }
        return true;
    }

    /**
     * Static, so one completer serves the command without a CMD_ModifyPlayer instance. Suggestions
     * follow args.length, whose last entry is the argument being typed.
     */
    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {

            if (args.length == 1) {
                ArrayList<String> completions = new ArrayList<>();
                for (OfflinePlayer all : Bukkit.getOfflinePlayers()) {
                    // Offline players with no known name are skipped; the rest are offered in
                    // upper case.
                    if (all.getName() != null) completions.add(all.getName().toUpperCase());
                }
                return completions;
            } else if (args.length == 2) {
                // Category suggestions do not depend on the player typed before.
                return Arrays.asList("ECONOMY", "STATISTICS");
            } else if (args.length == 3) {
                // All four actions are offered whatever the category is.
                ArrayList<String> completions = new ArrayList<>();
                completions.add("SET");
                completions.add("GET");
                completions.add("ADD");
                completions.add("TAKE");
                return completions;
            } else if (args.length == 4) {
                ArrayList<String> completions = new ArrayList<>();
                // Fields depend on the category typed before it; an unrecognised category yields
                // an empty list, so nothing is suggested.
                if (args[1].equalsIgnoreCase("STATISTICS")) {
                    completions.add("DEATHS");
                    completions.add("KILLS");
                    completions.add("HITS");
                } else if (args[1].equalsIgnoreCase("ECONOMY")) {
                    completions.add("COINS");
                    completions.add("TOKENS");
                    completions.add("COOKIES");
                }
                return completions;
            } else if (args.length == 5 && !args[2].equalsIgnoreCase("get")) {
                ArrayList<String> completions = new ArrayList<>();
                // A change's amount slot offers the numbers 0 to 299, 300 entries in all; other
                // amounts can still be typed by hand.
                for (int x = 0; x < 300; x++) {
                    completions.add("" + x);
                }
                return completions;
            }
            // Past the known positions, or in the fifth slot after GET, a single blank suggestion
            // is returned instead of null, so Bukkit does not fall back to player names.
            return Collections.singletonList(" ");
        }
    };
}
