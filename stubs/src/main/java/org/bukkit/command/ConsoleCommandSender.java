// Stands in for the Bukkit/Spigot server: the console, which passes every permission check.
package org.bukkit.command;

import standin.ConsoleServer;

public class ConsoleCommandSender implements CommandSender {

    public void sendMessage(String message) {
        ConsoleServer.print("[console] ", message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    public String getName() {
        return "CONSOLE";
    }

    public boolean isOp() {
        return true;
    }
}
