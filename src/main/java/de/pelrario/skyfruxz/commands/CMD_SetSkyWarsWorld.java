/*
 * Records the name of the world used for SkyWars in Settings.skywars_world. The name comes from
 * the world the sending player stands in, or from the single argument. A NullPointerException
 * while storing is printed to the console and answered with the failure message instead of the
 * success one. Tab completion lists the names of all loaded worlds for the first argument.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CMD_SetSkyWarsWorld implements CommandExecutor {

    @SuppressWarnings({"NullableProblems", "DuplicatedCode"})
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (command.getPermission() != null && !commandSender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions
                    .getWithVariable(MessageVariable.permission(command.getPermission()))).send(commandSender);

        } else {
            if (args.length == 0) {

                if (commandSender instanceof Player) {

                    Player player = ((Player) commandSender).getPlayer();

                    try {
                        // A null world from getLocation().getWorld() throws here and lands in the
                        // catch block, so no success message is sent.
                        Settings.skywars_world.setValue(player.getLocation().getWorld().getName());

                        new Message(ConfigMessage.command_setskywarsworld_success.getString()).send(commandSender);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        new Message(ConfigMessage.command_setskywarsworld_failed.getString()).send(commandSender);
                    }

                } else {
                    new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);
                }

            } else if (args.length == 1) {

                try {
                    // The argument is stored as typed and is not checked against the loaded
                    // worlds, so a name that matches no world is accepted too.
                    Settings.skywars_world.setValue(args[0]);
                    new Message(ConfigMessage.command_setskywarsworld_success.getString()).send(commandSender);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    new Message(ConfigMessage.command_setskywarsworld_failed.getString()).send(commandSender);
                }

            } else {
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(commandSender);
            }
        }

        return true;
    }

    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {

            // Only the first position gets world names. Later positions get a single blank entry,
            // so Bukkit does not suggest player names.
            if (args.length == 1) {

                ArrayList<String> completions = new ArrayList<>();

                for (World world : Bukkit.getWorlds()) {
                    completions.add(world.getName());
                }

                return completions;
            } else {
                return Collections.singletonList(" ");
            }
        }
    };
}
