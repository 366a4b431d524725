// Stands in for the Bukkit/Spigot server: a human with inventories, a game mode and an open view.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import standin.ConsoleServer;

public class HumanEntity extends LivingEntity implements InventoryHolder {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Inventory enderChest = new Inventory(this, 27, "Ender Chest");
    private GameMode gameMode = GameMode.SURVIVAL;
    private InventoryView openView;
    /** Each material's cooldown and the tick it ends at. */
    private final Map<Material, Long> cooldowns = new HashMap<>();

    protected HumanEntity(String name, Location location, UUID uuid) {
        super(EntityType.PLAYER, location, uuid);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    public int getCooldown(Material material) {
        return (int) Math.max(0, cooldowns.getOrDefault(material, 0L) - ConsoleServer.get().ticks);
    }

    public void setCooldown(Material material, int ticks) {
        cooldowns.put(material, ConsoleServer.get().ticks + ticks);
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public InventoryView getOpenInventory() {
        // With nothing open, each call here builds a new 5-slot crafting view, so changes to it
        // are lost; Bukkit returns the player's own crafting view.
        return openView != null ? openView : new InventoryView(this, new Inventory(this, 5, "Crafting"), inventory);
    }

    public InventoryView openInventory(Inventory top) {
        return open(new InventoryView(this, top, inventory));
    }

    /**
     * Location and force are ignored here; Bukkit opens nothing when force is false and the
     * location holds no crafting table.
     */
    public InventoryView openWorkbench(Location location, boolean force) {
        return open(new InventoryView(this, new Inventory(this, 10, "Crafting"), inventory));
    }

    private InventoryView open(InventoryView view) {
        closeInventory();
        InventoryOpenEvent event = new InventoryOpenEvent(view);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return null;
        openView = view;
        ConsoleServer.print("[" + name + " opens] ", view.getTitle() + " (" + view.getTopInventory().getSize() + " slots)");
        return view;
    }

    /**
     * Closing here fires no InventoryCloseEvent, unlike Bukkit.
     */
    public void closeInventory() {
        if (openView == null) return;
        openView = null;
        ConsoleServer.print("[" + name + " closes]", "");
    }
}
