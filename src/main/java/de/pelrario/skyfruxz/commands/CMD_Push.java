/*
 * Launches players straight upward by setting their velocity. After the permission check, no
 * arguments pushes the sending player with strength 1. One argument pushes a named player, or
 * every online player for all, * or everything. Two arguments do the same with the second argument
 * as the upward speed. Pushed players other than the sender are told who pushed them, and the
 * sender gets a confirmation.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.utilitys.Checker;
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
import org.bukkit.util.Vector;

public class CMD_Push implements CommandExecutor {

    @SuppressWarnings({"NullableProblems", "DuplicatedCode"})
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions
                    .getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);

        } else {
            if (args.length == 0) {

                if (sender instanceof Player) {

                    // Only a Player sender reaches this line, and the console gets the
                    // not-for-console message instead.
                    Player player = ((Player) sender).getPlayer();

                    // Replaces the current motion with a purely vertical speed of 1, which cancels
                    // any horizontal movement.
                    player.setVelocity(new Vector(0, 1, 0));

                    new Message(ConfigMessage.command_push_self.getString()).send(sender);

                } else {
                    new Message(ConfigMessage.general_command_notForConsole.getString()).send(sender);
                }

            } else if (args.length == 1) {

                // The three keywords are matched case-insensitively, so ALL or Everything also
                // target everyone.
                if (args[0].equalsIgnoreCase("all") || args[0].equalsIgnoreCase("*") || (args[0].equalsIgnoreCase("everything"))) {

                    // The loop includes the sender when they are an online player. They are pushed
                    // too, but they receive only the summary line and not the pushed-by notice.
                    for (Player player : Bukkit.getOnlinePlayers()) {

                        player.setVelocity(new Vector(0, 1, 0));

                        if (player != sender) {
                            new Message(ConfigMessage.command_push_selfed.getWithVariable(MessageVariable.player_name(sender.getName())))
                                    .send(player);
                        }

                    }

                    new Message(ConfigMessage.command_push_all.getString()).send(sender);

                } else {

                    // Any other first argument is treated as a player name, and a null result
                    // means that player is not online.
                    Player target = Bukkit.getPlayer(args[0]);

                    if (target != null) {
                        target.setVelocity(new Vector(0, 1, 0));

                        // The confirmation echoes the name as typed rather than target.getName(),
                        // while the target is told the sender's name.
                        new Message(ConfigMessage.command_push_other.getWithVariable(MessageVariable.player_name(args[0]))).send(sender);
                        new Message(ConfigMessage.command_push_selfed.getWithVariable(MessageVariable.player_name(sender.getName()))).send(target);

                    } else {
                        new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable(MessageVariable.player_name(args[0]))).send(sender);
                    }

                }

            } else if (args.length == 2) {

                // The second argument must pass Checker.isInt before it is parsed. Otherwise the
                // invalid text is echoed back in the not-a-number message and nobody is pushed.
                if (new Checker().isInt(args[1])) {

                    // The parsed value becomes the y speed directly. For example, 3 gives new
                    // Vector(0, 3, 0), and -2 pushes downward.
                    Integer pushLevel = Integer.parseInt(args[1]);

                    // The target rules match the one-argument case, with pushLevel in place of 1.
                    if (args[0].equalsIgnoreCase("all") || args[0].equalsIgnoreCase("*") || (args[0].equalsIgnoreCase("everything"))) {

                        for (Player player : Bukkit.getOnlinePlayers()) {

                            player.setVelocity(new Vector(0, pushLevel, 0));


                            if (player != sender) {

                                new Message(ConfigMessage.command_push_selfed.getWithVariable(MessageVariable.player_name(sender.getName())))
                                        .send(player);
                            }

                        }

                        new Message(ConfigMessage.command_push_all.getString())
                                .send(sender);

                    } else {

                        Player target = Bukkit.getPlayer(args[0]);

                        if (target != null) {
                            target.setVelocity(new Vector(0, pushLevel, 0));

                            new Message(ConfigMessage.command_push_other.getWithVariable(MessageVariable.player_name(args[0]))).send(sender);
                            new Message(ConfigMessage.command_push_selfed.getWithVariable(MessageVariable.player_name(sender.getName()))).send(target);

                        } else {
                            new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable(MessageVariable.player_name(args[0]))).send(sender);
                        }

                    }

                } else {
                    new Message(ConfigMessage.general_command_isNotNumber.getWithVariable(MessageVariable.wrong_number(args[1]))).send(sender);
                }

            } else {
                // Three or more arguments get the usage message.
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(sender);
            }
        }

        return true;
    }

    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
            // The first position offers the three everyone keywords followed by the names of
            // online players.
            if (args.length == 1) {

                ArrayList<String> completions = new ArrayList<>();

                completions.add("*");
                completions.add("all");
                completions.add("everything");

                for (Player player : Bukkit.getOnlinePlayers()) {
                    completions.add(player.getName());
                }

                return completions;
            } else if (args.length == 2) {

                ArrayList<String> completions = new ArrayList<>();

                // Offers every whole number from 0 to 301 inclusive, 302 entries in all, as push
                // strengths. Other integers are still accepted when typed.
                for (int x = 0; x <= 301; x++) {
                    completions.add("" + x);
                }

                return completions;
            } else {
                // A single blank entry instead of null keeps Bukkit from suggesting online player
                // names for later positions.
                return Collections.singletonList(" ");
            }
        }
    };
}
