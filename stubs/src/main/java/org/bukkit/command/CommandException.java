// Stands in for the Bukkit/Spigot server: a failure while running a command.
package org.bukkit.command;

public class CommandException extends RuntimeException {

    public CommandException(String message) {
        super(message);
    }
}
