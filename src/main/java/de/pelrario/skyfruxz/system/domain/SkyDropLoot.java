/*
 * Keeps a list of loot items under the key "loot" in dropLoot.sff; every method works on a fresh
 * copy read by current(), edits it and writes the whole list back.
 */
package de.pelrario.skyfruxz.system.domain;

import de.pelrario.skyfruxz.system.data.SkyFile;
import de.pelrario.skyfruxz.system.math.Randoms;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SkyDropLoot {

    /** Variable */
    public SkyFile skyFile = new SkyFile("dropLoot.sff");

    /** Manager */

    public ArrayList<ItemStack> current() {
        ArrayList<ItemStack> itemStacks = new ArrayList<>();
        // No key gives an empty list; a stored value whose type is not ArrayList fails the cast,
        // logs, and also yields an empty list.
        if (skyFile.get("loot") != null) {
            try {
                itemStacks.addAll(((ArrayList<ItemStack>)skyFile.get("loot")));
            } catch (ClassCastException e) {
                System.err.println("Cannot find dropLoot.sff/loot!");
            }
        }
        return itemStacks;
    }

    public void set(ArrayList<ItemStack> loot) {
        skyFile.set("loot", loot);
    }

    public void add(ItemStack itemStack) {
        ArrayList<ItemStack> loot = current();
        loot.add(itemStack);
        skyFile.set("loot", loot);
    }

    public void remove(int id) {
        ArrayList<ItemStack> loot = current();
        // An index out of range throws here, before anything is saved.
        loot.set(id, null);
        loot.remove(id);
        skyFile.set("loot", loot);
    }

    public ItemStack get(int id) {
        return current().get(id);
    }

    public ItemStack getRandom() {
        // Needs three or more items; otherwise it logs and hands back one stone.
        if (current().size() > 2)
            return current().get(new Randoms(0, current().size() - 1).getResult());
        else
            System.err.println("dropLoot need more than 2 itemstacks!");
        return new ItemStack(Material.STONE);
    }

}
