/*
 * Wraps a Bukkit inventory marked by an identifier item in its last slot, whose final lore line
 * holds this instance's UUID after a fixed prefix. The creating constructors place that item.
 * register adds the instance to a static registry, and the static lookups read the UUID back from
 * an inventory or view and search the registry for it. isSkyInventory checks only the item's
 * shape, so a lookup can still fail for a marked inventory whose instance was never registered.
 */
package de.pelrario.skyfruxz.system.visual;

import de.pelrario.skyfruxz.system.domain.IllegalInputInventoryException;
import de.pelrario.skyfruxz.system.domain.SkyInventoryAlreadyRegisteredException;
import de.pelrario.skyfruxz.system.domain.SkyInventoryNotFoundException;
import de.pelrario.skyfruxz.system.domain.SkyInventoryPlayerNotFoundException;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SkyInventory {

    /**
     * Identifier item type; isSkyInventory rejects the last slot unless its type matches this.
     */
    private static Material inventoryIcon = Material.REDSTONE;
    /**
     * Shared registry scanned linearly by both getByInventory methods; this class only appends to
     * it.
     */
    public static ArrayList<SkyInventory> registered = new ArrayList<>();
    private Player player;
    private String displayName;
    private UUID uuid;
    private Inventory inventory;
    private Integer inventorySize;

    /**
     * Returns true only when every check passes in turn: the last slot is occupied, holds
     * inventoryIcon, has the marker display name, has lore, and its last lore line starts with the
     * ID prefix. It neither parses the UUID nor consults the registry.
     */
    public static boolean isSkyInventory(Inventory inventory) {

            if (inventory.getItem(inventory.getSize()-1) != null) {

                ItemStack itemStack = inventory.getItem(inventory.getSize()-1);

                if (itemStack.getType() == inventoryIcon) {

                    if (itemStack.getItemMeta().getDisplayName().equals("§8>> §6Inventar-Infos")) {

                        if (itemStack.getItemMeta().getLore() != null) {

                            return itemStack.getItemMeta().getLore().get(itemStack.getItemMeta().getLore().size() - 1).startsWith("§8ID: §m§l§n");

                        }

                        return false;

                    }

                    return false;

                }

                return false;

            }

            return false;

    }

    /**
     * Deletes the ID prefix from the last slot's final lore line, parses the rest as a UUID and
     * returns the first registered instance with an equal UUID. A missing item, meta or lore
     * raises NullPointerException, and non-UUID text raises IllegalArgumentException; both become
     * IllegalInputInventoryException. For a 27-slot inventory, slot 26 is read.
     */
    public static SkyInventory getByInventory(Inventory inventory) throws IllegalInputInventoryException, SkyInventoryNotFoundException {
       try {
           ItemStack itemStack = inventory.getItem(inventory.getSize()-1);

            UUID uuid = UUID.fromString(itemStack.getItemMeta().getLore().get(itemStack.getItemMeta().getLore().size()-1).replace("§8ID: §m§l§n", ""));

            for (SkyInventory skyInventory : registered) {

                if (Objects.equals(skyInventory.getUuid(), uuid)) return skyInventory;

            }

            throw new SkyInventoryNotFoundException("No skyinventory found!");
       } catch (NullPointerException | IllegalArgumentException nex) {
           throw new IllegalInputInventoryException("Is not skyinventory");
       }
    }

    /**
     * Same lookup through a view. Raw slots of the top inventory come first, so top size minus one
     * addresses the top inventory's last slot (53 for a 54-slot chest), not a player-inventory
     * slot. UUIDs are compared by their string form.
     */
    public static SkyInventory getByInventory(InventoryView inventory) throws IllegalInputInventoryException, SkyInventoryNotFoundException {
        try {
            ItemStack itemStack = inventory.getItem(inventory.getTopInventory().getSize()-1);

            UUID uuid = UUID.fromString(itemStack.getItemMeta().getLore().get(itemStack.getItemMeta().getLore().size()-1).replace("§8ID: §m§l§n", ""));

            for (SkyInventory skyInventory : registered) {

                if (Objects.equals(skyInventory.getUuid().toString(), uuid.toString())) return skyInventory;

            }

            throw new SkyInventoryNotFoundException("No skyinventory found!");
        } catch (NullPointerException | IllegalArgumentException nex) {
            nex.printStackTrace();
            throw new IllegalInputInventoryException("Is not skyinventory");
        }
    }

    /**
     * Creates a new inventory owned by the player and titled display. The size must be one Bukkit
     * accepts for a chest inventory, and the identifier takes slot size-1, leaving size-1 slots
     * for content.
     */
    public SkyInventory(Player player, String display, Integer size, UUID uuid) {
        this.player = player;
        this.displayName = display;
        this.uuid = uuid;
        this.inventorySize = size;

        Inventory inventory = Bukkit.createInventory(this.player, this.inventorySize, this.displayName);

        // The last slot holds an identifier item whose final lore line carries the UUID
        ItemStack identifier = new ItemStack(inventoryIcon);
        ItemMeta identifier_meta = identifier.getItemMeta();

        identifier_meta.setDisplayName("§8>> §6Inventar-Infos");
        ArrayList<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add("§8>> §7Dies ist ein §6§lIdentifikator §7für das");
        lore.add("§8>> §3Inventar-Verwaltung§7s-System!");
        lore.add(" ");
        lore.add("§8ID: §m§l§n" + this.uuid.toString());

        identifier_meta.setLore(lore);

        identifier.setItemMeta(identifier_meta);

        // Placed in the last slot because isSkyInventory and getByInventory read slot size-1.
        inventory.setItem(size-1, identifier);

        this.inventory = inventory;

    }

    /**
     * Wraps an existing inventory unchanged and adds no identifier, so the lookups recognise it
     * only if it already carries one with this UUID.
     */
    public SkyInventory(Player player, String displayName, UUID uuid, int size, Inventory inventory) {
        this.player = player;
        this.displayName = displayName;
        this.uuid = uuid;
        this.inventorySize = size;
        this.inventory = inventory;
    }

    /**
     * Like the player constructor but with no owner and no player, so open() throws until
     * setPlayer is called.
     */
    public SkyInventory(String display, Integer size, UUID uuid) {
        this.player = null;
        this.displayName = display;
        this.uuid = uuid;
        this.inventorySize = size;

        Inventory inventory = Bukkit.createInventory(null, this.inventorySize, this.displayName);

        ItemStack identifier = new ItemStack(inventoryIcon);
        ItemMeta identifier_meta = identifier.getItemMeta();

        identifier_meta.setDisplayName("§8>> §6Inventar-Infos");
        ArrayList<String> lore = new ArrayList<>();
        lore.add(" ");
        lore.add("§8>> §7Dies ist ein §6§lIdentifikator §7für das");
        lore.add("§8>> §3Inventar-Verwaltung§7s-System!");
        lore.add(" ");
        lore.add("§8ID: §m§l§n" + this.uuid.toString());

        identifier_meta.setLore(lore);

        identifier.setItemMeta(identifier_meta);

        inventory.setItem(size-1, identifier);

        this.inventory = inventory;

    }

    /**
     * Opens for the stored player, or throws when none is set.
     */
    public void open() throws SkyInventoryPlayerNotFoundException {
        if (this.player != null) {
            this.player.openInventory(this.inventory);
        } else {
            throw new SkyInventoryPlayerNotFoundException("Illegal Player, player not found!");
        }
    }

    public void open(Player player) {
        player.openInventory(this.inventory);
    }

    public void open(HumanEntity humanEntity) {
        humanEntity.openInventory(this.inventory);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Changes only the field; the inventory's title was fixed when it was created.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Replaces the wrapped inventory without updating inventorySize or adding an identifier.
     */
    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public Integer getInventorySize() {
        return inventorySize;
    }

    /**
     * SkyInventory does not override equals, so contains compares identity. The same instance
     * cannot be registered twice, but two instances with one UUID can, and lookups then return the
     * earlier one.
     */
    public void register() throws SkyInventoryAlreadyRegisteredException {
        if (!registered.contains(this)) {
            registered.add(this);
        } else {
            throw new SkyInventoryAlreadyRegisteredException("This skyinventory is already registered!");
        }
    }

}
