/*
 * Builds the chest menus for events and kits as SkyInventory objects, each tagged with its own
 * fixed UUID and labelled with ConfigMessage texts. The two event menus put items into fixed slots
 * of a small inventory and register themselves. They ignore the error for an already registered
 * UUID, so they can be rebuilt on every call. The kit menu is registered once through load and is
 * built per player, and its pane depends on the edit permission. The kit selection menu puts the
 * page number in its title and leaves filling to InventoryToolKit.
 */
package de.pelrario.skyfruxz.system.visual;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.domain.SkyInventoryAlreadyRegisteredException;
import de.pelrario.skyfruxz.system.domain.values.InventorySize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryManager {

    /**
     * A null player skips the permission check, so the registered kit menu carries the edit-style
     * pane.
     */
    public void load() throws SkyInventoryAlreadyRegisteredException {
        kitMenu(null).register();
    }

    public SkyInventory command_event_mainmenu() {
        SkyInventory skyInventory = new SkyInventory(ConfigMessage.UI_SkyInventory_command_event_mainmenu_name.getString(), InventorySize.SMALL, UUID.fromString("9628dc59-68f6-4ae2-a375-32e6efeadf8e"));
        String loreInput = ConfigMessage.UI_SkyInventory_command_event_mainmenu_clickToOpen.getString();

        ArrayList<String> defaultLore = new ArrayList<>();
        defaultLore.add(" ");
        defaultLore.add(loreInput);
        defaultLore.add(" ");

        // Items go into the inventory taken from the SkyInventory, and setInventory hands it back
        // before registering.
        Inventory inside = skyInventory.getInventory();

        ItemStack lootevent = new ItemStack(Material.DRAGON_EGG);
        ItemMeta lootevent_meta = lootevent.getItemMeta();
        lootevent_meta.setDisplayName(ConfigMessage.UI_SkyInventory_command_event_mainmenu_lootevent.getString());

        lootevent_meta.setLore(defaultLore);
        lootevent.setItemMeta(lootevent_meta);
        // In a nine-slot-wide chest, slot 13 is the centre of the second row.
        inside.setItem(13, lootevent);

        skyInventory.setInventory(inside);

        try {
            // The already-registered error is swallowed, so repeat calls still return a new,
            // filled SkyInventory.
            skyInventory.register();
        } catch (SkyInventoryAlreadyRegisteredException ignore) {}

        return skyInventory;
    }

    /**
     * Builds the drop menu with common, rare and legendary items; its title reuses the loot event
     * label of the main menu.
     */
    public SkyInventory command_event_skydrops() {
        SkyInventory skyInventory = new SkyInventory(ConfigMessage.UI_SkyInventory_command_event_mainmenu_lootevent.getString(), InventorySize.SMALL, UUID.fromString("9338dc59-68f6-4ae2-a375-32e6efeadf8e"));
        String loreInput = ConfigMessage.UI_SkyInventory_command_event_dropmenu_triggerEvent.getString();

        ArrayList<String> defaultLore = new ArrayList<>();
        defaultLore.add(" ");
        defaultLore.add(loreInput);
        defaultLore.add(" ");

        Inventory inside = skyInventory.getInventory();

        ItemStack itemStack_commonSkydrop = new ItemStack(Material.TRAPPED_CHEST);
        ItemMeta itemMeta_commonSkydrop = itemStack_commonSkydrop.getItemMeta();
        itemMeta_commonSkydrop.setDisplayName(ConfigMessage.UI_SkyInventory_command_event_dropmenu_commonEvent.getString());

        itemMeta_commonSkydrop.setLore(defaultLore);
        itemStack_commonSkydrop.setItemMeta(itemMeta_commonSkydrop);
        inside.setItem(11, itemStack_commonSkydrop);

        ItemStack itemStack_rareSkydrop = new ItemStack(Material.ENDER_CHEST);
        ItemMeta itemMeta_rareSkydrop = itemStack_rareSkydrop.getItemMeta();
        itemMeta_rareSkydrop.setDisplayName(ConfigMessage.UI_SkyInventory_command_event_dropmenu_rareEvent.getString());

        itemMeta_rareSkydrop.setLore(defaultLore);
        itemStack_rareSkydrop.setItemMeta(itemMeta_rareSkydrop);
        // Slots 11, 13 and 15 spread the three chests evenly around the centre of the second row.
        inside.setItem(13, itemStack_rareSkydrop);

        ItemStack itemStack_legendarySkydrop = new ItemStack(Material.DRAGON_EGG);
        ItemMeta itemMeta_legendarySkydrop = itemStack_legendarySkydrop.getItemMeta();
        itemMeta_legendarySkydrop.setDisplayName(ConfigMessage.UI_SkyInventory_command_event_dropmenu_legendaryEvent.getString());

        itemMeta_legendarySkydrop.setLore(defaultLore);
        itemStack_legendarySkydrop.setItemMeta(itemMeta_legendarySkydrop);
        inside.setItem(15, itemStack_legendarySkydrop);

        skyInventory.setInventory(inside);

        try {
            skyInventory.register();
        } catch (SkyInventoryAlreadyRegisteredException ignore) {}

        return skyInventory;
    }

    public SkyInventory kitMenu(Player player) {
        SkyInventory skyInventory = new SkyInventory(player, ConfigMessage.UI_SkyInventory_KitMenu_window_title.getString(), InventorySize.LARGE, UUID.fromString("9048dc59-68f6-4ae2-a375-32e6efeadf8e"));
        Inventory inventory = skyInventory.getInventory();

        ItemStack pane = new ItemStack(Material.LIGHT_GRAY_STAINED_GLASS_PANE);
        ItemMeta paneMeta = pane.getItemMeta();

        // Only a known player without kitMenu.edit gets the plain light gray pane with a blank
        // name. A null player, or one with the permission, gets the gray edit pane with lore.
        if(player != null && !player.hasPermission("kitMenu.edit")) {
            paneMeta.setDisplayName(" ");
        } else {
            paneMeta.setDisplayName(ConfigMessage.UI_SkyInventory_KitMenu_edit_title.getString());
            paneMeta.setLore(Arrays.asList(" ", ConfigMessage.UI_SkyInventory_KitMenu_edit_lore.getString(), " "));
            pane.setType(Material.GRAY_STAINED_GLASS_PANE);
        }

        pane.setItemMeta(paneMeta);

        // Filling runs from the second-to-last slot down to 0, so the final slot stays free. For a
        // size of 54, slots 52 to 0 get the pane and slot 53 stays empty.
        for (int r = skyInventory.getInventorySize().intValue() - 2; r >= 0; r--) {
            inventory.setItem(r, pane);
        }

        skyInventory.setInventory(inventory);

        return skyInventory;
    }

    /**
     * InventoryToolKit.fill places stone in every slot except the last row; no item list is
     * passed.
     */
    public SkyInventory kitSelectionMenu(int slot, int page) {
        SkyInventory skyInventory = new SkyInventory("§6§lWähle §8| §7Seite §l"+page, InventorySize.LARGE, UUID.fromString("9048dc59-68f6-4ae2-a375-3894feadf8e"));
        Inventory inventory = skyInventory.getInventory();

        ArrayList<ItemStack> itemStacks = new ArrayList<>();

        InventoryToolKit inventoryToolKit = new InventoryToolKit();
        inventoryToolKit.fill(inventory, null, page);

        skyInventory.setInventory(inventory);

        return skyInventory;
    }
}
