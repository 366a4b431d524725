/*
 * Drives the plugin's chest menus by matching the open view's title against configured message
 * strings, so those titles must equal the config text exactly. In the main event menu, clicking
 * the loot-event item shows a "please wait" clock in that slot and opens the sky-drop menu. In
 * that menu, a clicked item's name picks a common, rare or legendary SkyDrop to run. In the kit
 * menu, the tracked SkyInventory is looked up and the menu closes with a warning if it cannot be
 * found. Clicks on the last slot of any SkyInventory are always cancelled.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.domain.IllegalInputInventoryException;
import de.pelrario.skyfruxz.system.domain.SkyInventoryNotFoundException;
import de.pelrario.skyfruxz.system.domain.values.SkyDropLevel;
import de.pelrario.skyfruxz.system.utilitys.game.SkyDrop;
import de.pelrario.skyfruxz.system.visual.InventoryManager;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.SkyInventory;

import java.util.Arrays;

import lombok.val;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class HANDLER_PlayerInventoryClickEvent implements Listener {

    /**
     * Builds a new clock item on every call, with a colour-coded wait title and lore, used as a
     * placeholder while the next step runs.
     */
    private static ItemStack loadingSymbol() {
        val loader = new ItemStack(Material.CLOCK);
        val loader_meta = loader.getItemMeta();
        loader_meta.setDisplayName("§8>> §cBitte warten");
        loader_meta.setLore(Arrays.asList(
                " ",
                "§7Dein weiterer Schritt",
                "§7wird gerade geladen!",
                " "
        ));
        loader.setItemMeta(loader_meta);
        return loader;
    }

    @EventHandler
    public void onInvClick(InventoryClickEvent event) {
        Inventory inventory = event.getClickedInventory();
        InventoryView inventoryView = event.getView();
        ItemStack itemStack = event.getCurrentItem();
        Player player = (Player) event.getWhoClicked();
        HumanEntity humanEntity = event.getWhoClicked();
        // Slot index inside the clicked inventory, not the whole view, so setItem below writes
        // into the same inventory that was clicked.
        Integer slot = event.getSlot();
        String itemDisplayName = null;

        // itemDisplayName stays null when there is no item or the item has no meta, and later
        // branches treat null as nothing to act on.
        if (itemStack != null) {
            if (itemStack.getItemMeta() != null) {
                try {
                    itemDisplayName = itemStack.getItemMeta().getDisplayName();
                } catch (NullPointerException e) {
                    itemDisplayName = "" + e.getMessage();
                }
            }
        }

        event.getClick();

        // Clicks on empty space outside any inventory, or with no current item, skip every menu
        // rule.
        if (inventory != null && itemStack != null) {

            // The last index is size minus one, so in a 27-slot SkyInventory a click on slot 26 is
            // blocked.
            if (event.getSlot() == (inventory.getSize() - 1) && SkyInventory.isSkyInventory(inventory)) {
                event.setCancelled(true);
            }


            if (inventoryView.getTitle().equals(ConfigMessage.UI_SkyInventory_command_event_mainmenu_name.getString())) {
                event.setCancelled(true);
                // The drop menu's title uses this same config string, so the clicked item's name
                // and the next window's title have to stay the same.
                if (itemDisplayName != null && itemDisplayName.equals(ConfigMessage.UI_SkyInventory_command_event_mainmenu_lootevent.getString())) {
                    inventory.setItem(slot, loadingSymbol());
                    new InventoryManager().command_event_skydrops().open(humanEntity);
                }
            }

            // Items are matched with contains, so a name that wraps the configured text with extra
            // colour codes still matches; the checks run common, rare, legendary and the first hit
            // wins.
            if (inventoryView.getTitle().equals(ConfigMessage.UI_SkyInventory_command_event_mainmenu_lootevent.getString())) {
                event.setCancelled(true);
                if (itemDisplayName == null) {
                    // clicked item has no display name, nothing to do
                } else if (itemDisplayName.contains(ConfigMessage.UI_SkyInventory_command_event_dropmenu_commonEvent.getString())) {
                    inventory.setItem(slot, loadingSymbol());
                    new SkyDrop(SkyDropLevel.COMMON).execute(humanEntity);
                    // Puts back the original item captured at the start of the handler, replacing
                    // the clock once the drop has been started.
                    inventory.setItem(slot, itemStack);
                } else if (itemDisplayName.contains(ConfigMessage.UI_SkyInventory_command_event_dropmenu_rareEvent.getString())) {
                    inventory.setItem(slot, loadingSymbol());
                    new SkyDrop(SkyDropLevel.RARE).execute(humanEntity);
                    inventory.setItem(slot, itemStack);
                } else if (itemDisplayName.contains(ConfigMessage.UI_SkyInventory_command_event_dropmenu_legendaryEvent.getString())) {
                    inventory.setItem(slot, loadingSymbol());
                    new SkyDrop(SkyDropLevel.LEGENDARY).execute(humanEntity);
                    inventory.setItem(slot, itemStack);
                }
            }

            if (inventoryView.getTitle().equals(ConfigMessage.UI_SkyInventory_KitMenu_window_title.getString())) {
                event.setCancelled(true);

                // Only the top inventory is checked, so a kit-menu title on a non-SkyInventory
                // window is just cancelled and left open.
                if (SkyInventory.isSkyInventory(inventoryView.getTopInventory())) {
                    try {
                        val skyInventory = SkyInventory.getByInventory(inventoryView);
                        System.out.println("InventoryTracked: " + skyInventory.getUuid().toString());
                    } catch (IllegalInputInventoryException | SkyInventoryNotFoundException e) {
                        // Bass sound at pitch 0, a failure message and closing the window tell the
                        // player that the menu could not be matched to a tracked SkyInventory.
                        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 1, 0);
                        new Message(ConfigMessage.general_skyinventory_failedToFind.getString()).send(player);
                        player.closeInventory();
                    }

                }


            }

        }
    }

    @EventHandler
    public void onInventoryOpen(InventoryOpenEvent event) {
        HumanEntity player = event.getPlayer();
        Inventory inventory = event.getInventory();
        InventoryView inventoryView = event.getView();
    }

}
