/*
 * Gives a player sender a player head for the name passed as the single argument, and suggests
 * online player names for tab completion. The permission check runs before the player check, so a
 * console without the permission sees the permission message rather than the console one. The
 * head's owner is set from the raw argument, while its display name uses the name Bukkit resolves
 * for that argument through getOfflinePlayer. The boolean from PlayerUtilitys.giveItem chooses
 * between the done and risk messages.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.player.PlayerUtilitys;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class CMD_Skull implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getPermission() != null) {
            if (!sender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(MessageVariable.permission(command.getPermission()))).send(sender);
                return true;
            }
        }

        if (sender instanceof Player) {
            Player player = ((Player) sender).getPlayer();

            if (args.length == 1) {

                ItemStack itemStack = new ItemStack(Material.PLAYER_HEAD, 1);
                SkullMeta skullMeta = (SkullMeta) itemStack.getItemMeta();
                skullMeta.setOwner(args[0]);
                skullMeta.setDisplayName(ConfigMessage.command_skull_name.getWithVariable(MessageVariable.VAR_VALUE(Bukkit.getOfflinePlayer(args[0]).getName())));
                itemStack.setItemMeta(skullMeta);

                // A false result sends the risk message instead of the done message. What happens
                // to the item in that case is decided inside PlayerUtilitys.
                if (new PlayerUtilitys(player).giveItem(itemStack)) {
                    new Message(ConfigMessage.command_skull_done.getWithVariable(MessageVariable.VAR_VALUE(args[0]))).send(sender);
                } else {
                    new Message(ConfigMessage.command_skull_risk.getWithVariable(MessageVariable.VAR_VALUE(args[0]))).send(sender);
                }

            } else {
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(MessageVariable.command_usage(command))).send(sender);
            }

        } else {
            new Message(ConfigMessage.general_command_notForConsole.getString()).send(sender);
        }

        return true;
    }

    /**
     * The completer is static so it can be registered for the command without an executor
     * instance. Only the first argument gets name suggestions; later positions get a single space.
     * Returning a non-null list keeps Bukkit from adding its default player-name suggestions.
     */
    public static TabCompleter tabCompleter = new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
            if (args.length == 1) {
                ArrayList<String> names = new ArrayList<>();
                // Bukkit.getOnlinePlayers yields Player objects, which are OfflinePlayer subtypes,
                // so only names of players currently online are suggested.
                for (OfflinePlayer player : Bukkit.getOnlinePlayers()) {
                    names.add(player.getName());
                }
                return names;
            }
            return Collections.singletonList(" ");
        }
    };
}
