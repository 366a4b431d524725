/*
 * Toggles a per-player build flag stored through PlayerVariable.canBuild, either for the sender
 * with no arguments or for a named player with one argument. After the flag is flipped it is read
 * again to choose between the allowed and disallowed messages. A named target who is online is
 * also told about the change. The static tab completer offers the names of all players the server
 * knows.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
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

public class CMD_Build implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);


        } else {

            if (args.length == 0) {

                if (sender instanceof Player) {

                    Player player = ((Player) sender).getPlayer();

                    // Reads the current flag and writes its negation, so running the command twice
                    // restores the original state; for example, false becomes true and then false
                    // again.
                    PlayerVariable.canBuild(player).setValue(!PlayerVariable.canBuild(player).getBoolean()); // toggle build

                    // The flag is read back after the write, so the message reflects the value
                    // that was stored.
                    if (PlayerVariable.canBuild(player).getBoolean()) {
                        // is allowed
                        new Message(ConfigMessage.command_build_allowedSelf.getString()).send(player);
                    } else {
                        // if not allowed
                        new Message(ConfigMessage.command_build_disallowedSelf.getString()).send(player);
                    }

                } else {

                    new Message(ConfigMessage.general_command_notForConsole.getString()).send(sender);

                }


            } else if (args.length == 1) {

                // The name resolves to a possibly offline account, so the flag can be changed for
                // players who are not on the server.
                OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);

                PlayerVariable.canBuild(target).setValue(!PlayerVariable.canBuild(target).getBoolean());

                if (PlayerVariable.canBuild(target).getBoolean()) {

                    // The sender's confirmation uses the stored account name from
                    // target.getName(). The target hears about the change only while online, since
                    // only then can a message reach them.
                    new Message(ConfigMessage.command_build_allowedOther.getWithVariable(MessageVariable.player_name(target.getName()))).send(sender);
                    if (target.isOnline())
                        new Message(ConfigMessage.command_build_allowedSelf.getString()).send((Player) target);

                } else {

                    new Message(ConfigMessage.command_build_disallowedOther.getWithVariable(MessageVariable.player_name(target.getName()))).send(sender);
                    if (target.isOnline())
                        new Message(ConfigMessage.command_build_disallowedSelf.getString()).send((Player) target);

                }

            } else {


                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(sender);


            }

        }

        return true;
    }

    /**
     * For the first argument it lists every player known to the server, online or offline,
     * matching that the command accepts offline names. Later arguments get a single blank entry.
     */
    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

            if (args.length == 1) {

                ArrayList<String> names = new ArrayList<>();
                for (OfflinePlayer offlinePlayer : Bukkit.getOfflinePlayers()) {
                    names.add(offlinePlayer.getName());
                }
                return names;

            } else {

                return Collections.singletonList(" ");

            }

        }
    };

}
