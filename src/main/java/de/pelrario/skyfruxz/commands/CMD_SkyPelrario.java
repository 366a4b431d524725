/*
 * Replies to any sender with a fixed, color-formatted credit line for the plugin, with no
 * permission or argument checks, and always reports success.
 */
package de.pelrario.skyfruxz.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_SkyPelrario implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        commandSender.sendMessage("§8>> §3§lSkyPelrario §7developed by §6Robin Example (robinexample)§7!");
        return true;
    }
}
