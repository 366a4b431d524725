// Stands in for the Bukkit/Spigot server: static access to the running server.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import standin.ConsoleServer;

public final class Bukkit {

    private static ConsoleServer server() {
        return ConsoleServer.get();
    }

    public static Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(server().online);
    }

    public static Player getPlayerExact(String name) {
        for (Player player : server().online) {
            if (player.getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    /**
     * Among prefix matches this stub takes the first online player, while Bukkit picks the one
     * whose name is closest in length to the search text.
     */
    public static Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        for (Player player : server().online) {
            if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) found = player;
        }
        return found;
    }

    public static Player getPlayer(UUID uuid) {
        for (Player player : server().online) {
            if (player.getUniqueId().equals(uuid)) return player;
        }
        return null;
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        for (Player player : server().players.values()) {
            if (player.getName().equalsIgnoreCase(name)) return player;
        }
        return new Stored(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        for (Player player : server().players.values()) {
            if (player.getUniqueId().equals(uuid)) return player;
        }
        return new Stored(null, uuid);
    }

    public static OfflinePlayer[] getOfflinePlayers() {
        return server().players.values().toArray(new OfflinePlayer[0]);
    }

    public static World getWorld(String name) {
        for (World world : server().worlds) {
            if (world.getName().equals(name)) return world;
        }
        return null;
    }

    public static List<World> getWorlds() {
        return new ArrayList<>(server().worlds);
    }

    public static PluginManager getPluginManager() {
        return server().pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return server().scheduler;
    }

    public static ScoreboardManager getScoreboardManager() {
        return server().scoreboardManager;
    }

    public static int getMaxPlayers() {
        return server().maxPlayers;
    }

    /**
     * The stub prints one line and counts all online players, while Bukkit sends the message to
     * each player holding the broadcast permission and to the console and returns how many
     * received it.
     */
    public static int broadcastMessage(String message) {
        ConsoleServer.print("[broadcast] ", message);
        return server().online.size();
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }

    /** A player who never joined: only a name (or none) and a UUID. */
    private record Stored(String getName, UUID getUniqueId) implements OfflinePlayer {

        public boolean isOnline() {
            return false;
        }

        public Player getPlayer() {
            return null;
        }

        public boolean hasPlayedBefore() {
            return false;
        }

        public boolean isOp() {
            return false;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof OfflinePlayer player && Objects.equals(getUniqueId, player.getUniqueId());
        }

        @Override
        public int hashCode() {
            return getUniqueId.hashCode();
        }
    }
}
