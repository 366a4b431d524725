// Stands in for the Bukkit/Spigot server: a player's 36 slots (slot 0 is the hand) and armour.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

public class PlayerInventory extends Inventory {

    /** Boots, leggings, chestplate, helmet. */
    private final ItemStack[] armor = new ItemStack[4];

    public PlayerInventory(HumanEntity holder) {
        // The size is 36 here; Bukkit's player inventory also counts armour and off hand.
        super(holder, 36, "Inventory");
    }

    @Override
    public HumanEntity getHolder() {
        return (HumanEntity) super.getHolder();
    }

    /**
     * The hand is always slot 0 here; in Bukkit it is the selected hotbar slot.
     */
    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(0);
        return item != null ? item : new ItemStack(Material.AIR);
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        for (int slot = 0; slot < 4; slot++) armor[slot] = stored(items != null && slot < items.length ? items[slot] : null);
    }

    public ItemStack getHelmet() {
        return armor[3];
    }

    public void setHelmet(ItemStack item) {
        armor[3] = stored(item);
    }

    public ItemStack getChestplate() {
        return armor[2];
    }

    public void setChestplate(ItemStack item) {
        armor[2] = stored(item);
    }

    public ItemStack getLeggings() {
        return armor[1];
    }

    public void setLeggings(ItemStack item) {
        armor[1] = stored(item);
    }

    public ItemStack getBoots() {
        return armor[0];
    }

    public void setBoots(ItemStack item) {
        armor[0] = stored(item);
    }

    @Override
    public void clear() {
        super.clear();
        Arrays.fill(armor, null);
    }
}
