// Stands in for the Bukkit/Spigot server: what holds an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
