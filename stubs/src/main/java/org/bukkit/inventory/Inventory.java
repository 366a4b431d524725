// Stands in for the Bukkit/Spigot server: an inventory of slots with a title.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {

    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    /** What a slot keeps of an item: a copy, or nothing for AIR. */
    static ItemStack stored(ItemStack item) {
        return item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = stored(item);
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    public int firstEmpty() {
        for (int slot = 0; slot < items.length; slot++) if (items[slot] == null) return slot;
        return -1;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int index = 0; index < add.length; index++) {
            ItemStack item = add[index];
            // A null item is skipped here, where Bukkit throws IllegalArgumentException.
            if (stored(item) == null) continue;
            int rest = item.getAmount();
            for (int slot = 0; slot < items.length && rest > 0; slot++) {
                if (items[slot] == null || !items[slot].isSimilar(item)) continue;
                int put = Math.max(0, Math.min(rest, item.getMaxStackSize() - items[slot].getAmount()));
                items[slot].setAmount(items[slot].getAmount() + put);
                rest -= put;
            }
            for (int slot = 0; slot < items.length && rest > 0; slot++) {
                if (items[slot] != null) continue;
                items[slot] = item.clone();
                items[slot].setAmount(Math.min(rest, item.getMaxStackSize()));
                rest -= items[slot].getAmount();
            }
            if (rest > 0) {
                ItemStack left = item.clone();
                left.setAmount(rest);
                leftOver.put(index, left);
            }
        }
        return leftOver;
    }
}
