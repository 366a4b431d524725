// Stands in for the Bukkit/Spigot server: who sends a command, a player or the console.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String permission);

    String getName();

    boolean isOp();
}
