// Stands in for the Bukkit/Spigot server: a player, online or off, known by name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import standin.ConsoleServer;

public class Player extends HumanEntity implements OfflinePlayer, CommandSender {

    private boolean online, op, allowFlight, sneaking;
    private int joins, foodLevel = 20;
    private String displayName;
    private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

    public Player(String name, Location location) {
        super(name, location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        displayName = name;
    }

    /** Marks the player online (counting the join) or offline. */
    public void setOnline(boolean online) {
        this.online = online;
        if (online) joins++;
    }

    public boolean isOnline() {
        return online;
    }

    public Player getPlayer() {
        return online ? this : null;
    }

    public boolean hasPlayedBefore() {
        return joins > 1;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Only operators pass here, whatever the node; in Bukkit a non-operator still holds
     * permissions that default to true and any granted to them.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        if (online) ConsoleServer.print("[" + getName() + "] ", message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        if (online) ConsoleServer.print("[" + getName() + " title] ", (title == null ? "" : title) + " | " + (subtitle == null ? "" : subtitle));
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            if (online) ConsoleServer.print("[" + getName() + (type == ChatMessageType.ACTION_BAR ? " actionbar] " : "] "), BaseComponent.toLegacyText(components));
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName == null ? getName() : displayName;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    /**
     * The sound, particle and effect calls do nothing here; Bukkit sends them to this player's
     * client.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void spawnParticle(Particle particle, Location location, Object... options) {
    }

    public <T> void playEffect(Location location, Effect effect, T data) {
    }

    /** Death: the death event, its message to everyone, the drops, then back at the world spawn with full health and food. */
    @Override
    protected void die() {
        // The player respawns at once here, at the first world's spawn with no PlayerRespawnEvent.
        // In Bukkit the player stays dead until respawning. The inventory is cleared whatever the
        // event's listeners set.
        ArrayList<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : getInventory().getContents()) if (item != null) drops.add(item);
        for (ItemStack item : getInventory().getArmorContents()) if (item != null) drops.add(item);
        String cause = killer == null ? " died" : " was slain by " + killer.getName();
        PlayerDeathEvent event = new PlayerDeathEvent(this, drops, getName() + cause);
        Bukkit.getPluginManager().callEvent(event);
        if (event.getDeathMessage() != null) ConsoleServer.print("[broadcast] ", event.getDeathMessage());
        getInventory().clear();
        for (ItemStack item : event.getDrops()) getWorld().dropItemNaturally(getLocation(), item);
        removePotionEffect(PotionEffectType.GLOWING);
        teleport(Bukkit.getWorlds().get(0).getSpawnLocation());
        health = getMaxHealth();
        foodLevel = 20;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OfflinePlayer player && getUniqueId().equals(player.getUniqueId());
    }

    @Override
    public int hashCode() {
        return getUniqueId().hashCode();
    }
}
