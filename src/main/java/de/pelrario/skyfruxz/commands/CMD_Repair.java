/*
 * Repairs the item in a player's main hand to full durability. The command takes no arguments and
 * is for players only, and items that cannot be damaged get a configured refusal.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

import static de.pelrario.skyfruxz.system.visual.MessageVariable.*;

public class CMD_Repair implements CommandExecutor {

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
                ItemStack itemStack = player.getInventory().getItemInMainHand();
                ItemMeta itemMeta = itemStack.getItemMeta();

                // Both tests must pass. The meta must support damage, and the material must have a
                // maximum durability above zero. An empty hand or an item without durability
                // fails, which leads to the noInHand message.
                if (itemMeta instanceof Damageable && itemStack.getType().getMaxDurability() > 0) {
                    ((Damageable) itemMeta).setDamage(0);
                    itemStack.setItemMeta(itemMeta);
                    // The stack with the cleared damage is written back into the main hand.
                    player.getInventory().setItemInMainHand(itemStack);
                    new Message(ConfigMessage.command_repair_done.getString()).send(player);
                } else
                    new Message(ConfigMessage.command_repair_noInHand.getString()).send(player);
            } else
                new Message(ConfigMessage.general_command_wrongUsage.getWithVariable(command_usage(command))).send(commandSender);
        } else
            new Message(ConfigMessage.general_command_notForConsole.getString()).send(commandSender);

        return true;
    }
}
