package de.pelrario.skyfruxz.system.visual;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryToolKit {

    /**
     * Experimental: fills every slot except the last row with stone.
     * The given itemStacks and page are not used for the placement yet.
     */
    public void fill(Inventory inventory, ArrayList<ItemStack> itemStacks, int page) {

        int itemsPerPage = inventory.getSize() - 10;

        int offset = page * (itemsPerPage);

        // Stops nine slots short of the size, so the last row stays empty; for 54 slots, 0 to 44
        // get stone.
        for(int r=0; r<inventory.getSize() - 9; r++) {
            inventory.setItem(r, new ItemStack(Material.STONE));
        }
    }

}
