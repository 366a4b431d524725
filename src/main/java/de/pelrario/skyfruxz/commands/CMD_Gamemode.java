/*
 * Reports or changes a player's game mode. A sender without the command's permission is refused
 * before the arguments are read. The argument count then picks the branch: none reports the
 * sender's own mode, one sets the sender's own mode, and two set the mode of a named online
 * player. A mode word matches a number, a short letter or the full name, in any case. The static
 * completer offers mode names for the first argument and online player names for the second. Every
 * path returns true.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import static de.pelrario.skyfruxz.system.visual.MessageVariable.*;

/**
 * Tab completion is not implemented by this class; it comes from the static tabCompleter field
 * below.
 */
public class CMD_Gamemode implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A command with no permission set skips the gate. The check runs before any argument is
        // parsed, so a refused sender gets only the permission message.
        if (command.getPermission() != null) {
            if (!sender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(permission(command.getPermission()))).send(sender);
                return true;
            }
        }

        // With no arguments nothing is changed; only the current mode is reported.
        if (args.length == 0) {
            if (sender instanceof Player) {
                Player player = ((Player) sender).getPlayer();

                // The enum's name() fills the value placeholder, e.g. "CREATIVE".
                new Message(ConfigMessage.command_gamemode_self_current.getWithVariable(VAR_VALUE(player.getGameMode().name()))).send(player);

            } else {
                new Message(ConfigMessage.general_command_notForConsole.getString()).send(sender);
            }
        } else if (args.length == 1) {
            if (sender instanceof Player) {
                Player player = ((Player) sender).getPlayer();
                // The old mode is read before setGameMode runs, so the message can show both the
                // mode before and the mode after.
                String oldGameMode = player.getGameMode().name();
                GameMode newGameMode;
                // Any case matches, so "0", "S" and "Survival" all select SURVIVAL. Spectator uses
                // "sp" because "s" is already taken by survival.
                if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("survival")) {
                    newGameMode = GameMode.SURVIVAL;
                    // If the sender already has the requested mode, nothing is set and they get
                    // the "already" message instead.
                    if (player.getGameMode() != newGameMode) {
                        player.setGameMode(newGameMode);
                        // For example, a player in SURVIVAL who types "c" gets OLD=SURVIVAL and
                        // NEW=CREATIVE.
                        new Message(ConfigMessage.command_gamemode_changed.getWithVariables(new MessageVariable[]{OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(sender);
                    } else
                        new Message(ConfigMessage.command_gamemode_already.getString()).send(sender);
                } else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("creative")) {
                    newGameMode = GameMode.CREATIVE;
                    if (player.getGameMode() != newGameMode) {
                        player.setGameMode(newGameMode);
                        new Message(ConfigMessage.command_gamemode_changed.getWithVariables(new MessageVariable[]{OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(sender);
                    } else
                        new Message(ConfigMessage.command_gamemode_already.getString()).send(sender);
                } else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("adventure")) {
                    newGameMode = GameMode.ADVENTURE;
                    if (player.getGameMode() != newGameMode) {
                        player.setGameMode(newGameMode);
                        new Message(ConfigMessage.command_gamemode_changed.getWithVariables(new MessageVariable[]{OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(sender);
                    } else
                        new Message(ConfigMessage.command_gamemode_already.getString()).send(sender);
                } else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("sp") || args[0].equalsIgnoreCase("spectator")) {
                    newGameMode = GameMode.SPECTATOR;
                    if (player.getGameMode() != newGameMode) {
                        player.setGameMode(newGameMode);
                        new Message(ConfigMessage.command_gamemode_changed.getWithVariables(new MessageVariable[]{OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(sender);
                    } else
                        new Message(ConfigMessage.command_gamemode_already.getString()).send(sender);
                } else {
                    // A word that matches none of the four modes gets the configured usage text.
                    new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(sender);
                }
            } else
                new Message(ConfigMessage.general_command_notForConsole.getString()).send(sender);
        } else if (args.length == 2) {

            // Resolves the name to a player who is online now; null means nobody online matched.
            Player player = Bukkit.getPlayer(args[1]);

            if (player != null) {

                String oldGameMode = player.getGameMode().name();
                GameMode newGameMode;

                // This list of accepted words repeats the one in the one-argument branch. A change
                // to the accepted words has to be made in both places.
                if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("survival")) {
                    newGameMode = GameMode.SURVIVAL;
                    if (player.getGameMode() != newGameMode) {
                        player.setGameMode(newGameMode);
                        // The target gets the same "changed" message as in self use, and the
                        // sender then gets the "changedOther" version, which includes the target's
                        // name.
                        new Message(ConfigMessage.command_gamemode_changed.getWithVariables(new MessageVariable[]{OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(player);
                        new Message(ConfigMessage.command_gamemode_changedOther.getWithVariables(new MessageVariable[]{player_name(player.getName()), OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(sender);
                    } else
                        new Message(ConfigMessage.command_gamemode_alreadyOther.getString()).send(sender);
                } else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("creative")) {
                    newGameMode = GameMode.CREATIVE;
                    if (player.getGameMode() != newGameMode) {
                        player.setGameMode(newGameMode);
                        new Message(ConfigMessage.command_gamemode_changed.getWithVariables(new MessageVariable[]{OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(player);
                        new Message(ConfigMessage.command_gamemode_changedOther.getWithVariables(new MessageVariable[]{player_name(player.getName()), OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(sender);
                    } else
                        new Message(ConfigMessage.command_gamemode_alreadyOther.getString()).send(sender);
                } else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("adventure")) {
                    newGameMode = GameMode.ADVENTURE;
                    if (player.getGameMode() != newGameMode) {
                        player.setGameMode(newGameMode);
                        new Message(ConfigMessage.command_gamemode_changed.getWithVariables(new MessageVariable[]{OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(player);
                        new Message(ConfigMessage.command_gamemode_changedOther.getWithVariables(new MessageVariable[]{player_name(player.getName()), OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(sender);
                    } else
                        new Message(ConfigMessage.command_gamemode_alreadyOther.getString()).send(sender);
                } else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("sp") || args[0].equalsIgnoreCase("spectator")) {
                    newGameMode = GameMode.SPECTATOR;
                    if (player.getGameMode() != newGameMode) {
                        player.setGameMode(newGameMode);
                        new Message(ConfigMessage.command_gamemode_changed.getWithVariables(new MessageVariable[]{OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(player);
                        new Message(ConfigMessage.command_gamemode_changedOther.getWithVariables(new MessageVariable[]{player_name(player.getName()), OLD_VAR(oldGameMode), NEW_VAR(newGameMode.name())})).send(sender);
                    } else
                        new Message(ConfigMessage.command_gamemode_alreadyOther.getString()).send(sender);
                } else {
                    // The target lookup runs first. So an offline name paired with a bad mode word
                    // reports "not online", and only an online target with a bad mode word gets
                    // usage.
                    new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(sender);
                }
            } else
                new Message(ConfigMessage.general_playerIsNotOnline.getWithVariable(player_name(args[1]))).send(sender);
        } else
            new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(sender);
        // Returning true stops Bukkit from printing its own usage line as well.
        return true;
    }

    /**
     * One static completer instance serves every caller.
     */
    public static TabCompleter tabCompleter = new TabCompleter() {

        @Override
        public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
            if (args.length == 1) {
                ArrayList<String> completionsList = new ArrayList<>();

                // Suggests enum names such as SURVIVAL, which the case-insensitive checks accept.
                // The number and short-letter aliases are never suggested.
                for (GameMode current : GameMode.values()) {
                    completionsList.add(current.name());
                }

                return completionsList;
            } else if (args.length == 2) {
                ArrayList<String> completionsList = new ArrayList<>();

                // The second argument lists every online player, with no filtering by what has
                // been typed.
                for (Player player : Bukkit.getOnlinePlayers()) {
                    completionsList.add(player.getName());
                }
                return completionsList;
            }
            // A list holding one space is returned instead of null, so Bukkit does not fall back
            // to its default player-name list.
            return Collections.singletonList(" ");
        }

    };
}
