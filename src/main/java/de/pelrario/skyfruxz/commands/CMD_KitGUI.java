/*
 * Opens the kit menu built by InventoryManager for a player sender. A sender without permission
 * and any sender that is not a player get no reply. The menu is registered before it is opened. A
 * failure to find the player aborts the command silently, before the menu opens or the success
 * message is sent.
 */
package de.pelrario.skyfruxz.commands;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.domain.SkyInventoryAlreadyRegisteredException;
import de.pelrario.skyfruxz.system.domain.SkyInventoryPlayerNotFoundException;
import de.pelrario.skyfruxz.system.visual.InventoryManager;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.SkyInventory;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_KitGUI implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getPermission() != null) {
            if (!sender.hasPermission(command.getPermission())) {
                // Unlike the other commands here, a refused sender gets no message.
                return true;
            }
        }

        if (sender instanceof Player) {
            Player player = ((Player) sender).getPlayer();
            try {
                SkyInventory kitMenu = new InventoryManager().kitMenu(player);
                try {
                    // An already-registered menu is ignored, so running the command again still
                    // reaches open().
                    kitMenu.register();
                } catch (SkyInventoryAlreadyRegisteredException ignore) {
                }
                // open() runs only after the registration attempt, whether it succeeded or the
                // menu was already registered.
                kitMenu.open();
                new Message(ConfigMessage.command_kitgui_success.getString()).send(sender);
            } catch (SkyInventoryPlayerNotFoundException ignore) {
            }
        }
        return true;
    }
}
