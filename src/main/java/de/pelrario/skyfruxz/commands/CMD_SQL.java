/*
 * Tells any sender, including the console, whether the plugin's database connection is usable. The
 * check reads Main.useSQL() and Main.mySQL, and any SQL error counts as disconnected.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.main.Main;
import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;

import java.sql.SQLException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import static de.pelrario.skyfruxz.system.visual.MessageVariable.*;

public class CMD_SQL implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getPermission() != null) {
            if (!commandSender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(permission(command.getPermission()))).
                        send(commandSender);
                return true;
            }
        }

        if (args.length == 0) {
            boolean connected;
            try {
                // The && chain stops at the first false. getDatabase is only reached when SQL is
                // on and Main.mySQL exists, and isClosed is only called on a non-null connection.
                // With SQL off, for example, connected is false and mySQL is never touched.
                connected = Main.useSQL() && Main.mySQL != null && Main.mySQL.getDatabase() != null && !Main.mySQL.getDatabase().isClosed();
            } catch (SQLException e) {
                connected = false;
            }

            if (connected)
                new Message(ConfigMessage.command_sql_connected.getString()).send(commandSender);
            else
                new Message(ConfigMessage.command_sql_disconnected.getString()).send(commandSender);
        } else
            new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(commandSender);
        return true;
    }
}
