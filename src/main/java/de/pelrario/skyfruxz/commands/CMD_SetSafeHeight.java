/*
 * Sets the stored safe height, either from the sending player's current Y coordinate or from a
 * whole number given as the only argument. The value goes into Settings.safeHeight, and a
 * confirmation with the height is sent back. A non-number argument is echoed in an error message,
 * and two or more arguments get the usage message.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.utilitys.Checker;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class CMD_SetSafeHeight implements CommandExecutor {

    @SuppressWarnings({"NullableProblems", "DuplicatedCode"})
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {

            new Message(ConfigMessage.general_notEnoughPermissions
                    .getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);

        } else {
            if (args.length == 0) {

                if (sender instanceof Player) {

                    Player player = ((Player) sender).getPlayer();

                    // The int cast truncates toward zero, so a Y of 64.7 stores 64 and a Y of -3.5
                    // stores -3.
                    Settings.safeHeight.setValue((int) player.getLocation().getY());
                    // The reply shows the unrounded Y, so for a Y of 64.7 it reads 64.7 although
                    // 64 was stored.
                    new Message(ConfigMessage.command_safeheight.getWithVariable(MessageVariable.VAR_VALUE("" + player.getLocation().getY()))).send(player);

                } else {
                    new Message(ConfigMessage.general_command_notForConsole.getString()).send(sender);
                }

            } else if (args.length == 1) {
                // The argument must pass Checker.isInt before Integer.parseInt is called on it.
                if (new Checker().isInt(args[0])) {

                    Integer height = Integer.parseInt(args[0]);

                    // The number is stored as given, with no range check here, and this form also
                    // works from the console.
                    Settings.safeHeight.setValue(height);
                    new Message(ConfigMessage.command_safeheight.getWithVariable(MessageVariable.VAR_VALUE("" + height))).send(sender);

                } else {
                    new Message(ConfigMessage.general_command_isNotNumber.getWithVariable(MessageVariable.wrong_number(args[0]))).send(sender);
                }

            } else {
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(sender);
            }
        }

        return true;
    }

    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
            if (args.length == 1) {

                ArrayList<String> completions = new ArrayList<>();

                // Suggests 0 through 201 inclusive, 202 entries in all, and other integers are
                // still accepted when typed.
                for (int x = 0; x <= 201; x++) {
                    completions.add("" +x);
                }

                return completions;
            } else {
                return Collections.singletonList(" ");
            }
        }
    };
}
