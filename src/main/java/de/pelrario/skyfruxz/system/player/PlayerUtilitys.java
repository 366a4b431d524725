/*
 * Gives items to the wrapped player and drops at their location whatever does not fit.
 */
package de.pelrario.skyfruxz.system.player;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.visual.Message;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerUtilitys {

    private Player player;

    public PlayerUtilitys(Player player) {
        this.player = player;
    }

    public boolean giveItem(ItemStack itemStack) {
        // addItem returns the stacks that did not fit; an empty map means everything went in.
        HashMap<Integer, ItemStack> leftOver = player.getInventory().addItem(itemStack);

        if (leftOver.isEmpty()) {
            return true;
        }

        for (ItemStack rest : leftOver.values()) {
            player.getWorld().dropItemNaturally(player.getLocation(), rest);
        }
        // The player is told the inventory was full, and false lets callers skip their success
        // message.
        new Message(ConfigMessage.playerUtilitys_giveItem_fullInventory.getString()).send(player);
        return false;
    }

}
