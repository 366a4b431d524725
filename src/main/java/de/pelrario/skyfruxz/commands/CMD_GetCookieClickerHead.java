/*
 * Gives a player sender one player head whose skull owner is set to a fixed name, then confirms
 * it. The permission, console and argument checks work the same way as in the other commands, and
 * the command takes no arguments.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.player.PlayerUtilitys;
import de.pelrario.skyfruxz.system.visual.Message;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import static de.pelrario.skyfruxz.system.visual.MessageVariable.*;

public class CMD_GetCookieClickerHead implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getPermission() != null) {
            if (!commandSender.hasPermission(command.getPermission())) {
                new Message(ConfigMessage.general_notEnoughPermissions.getWithVariable(permission(command.getPermission()))).
                        send(commandSender);
                return true;
            }
        }

        if (commandSender instanceof Player) {
            Player player = ((Player) commandSender).getPlayer();
            if (args.length == 0) {
                ItemStack itemStack = new ItemStack(Material.PLAYER_HEAD, 1);
                // The meta of a PLAYER_HEAD stack is a SkullMeta, so this cast holds.
                SkullMeta skullMeta = (SkullMeta) itemStack.getItemMeta();
                // setOwner takes an account name, and the head shows that account's skin.
                skullMeta.setOwner("QuadratCookie");
                itemStack.setItemMeta(skullMeta);

                // giveItem returns false when the inventory was full. In that case it has already
                // dropped the rest and sent its own full-inventory message, so the success message
                // is sent only when everything fit.
                if (new PlayerUtilitys(player).giveItem(itemStack))
                    new Message(ConfigMessage.playerUtilitys_giveItem_success.getString()).send(player);
            } else
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(commandSender);
        } else
            new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);

        return true;
    }
}
