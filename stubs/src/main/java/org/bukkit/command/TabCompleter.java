// Stands in for the Bukkit/Spigot server: what completes a command's arguments on Tab.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
