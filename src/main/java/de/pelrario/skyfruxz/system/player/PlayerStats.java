/*
 * Reads and changes one player's kills, deaths and hits, kept either under "<uuid>.kills" style
 * keys in stats.sff or in the player_stats columns player_kills, player_deaths and player_hits, as
 * Main.useSQL() decides on each call. Unlike PlayerEconomy, the SQL getters create a missing row
 * themselves, so merely reading a stat inserts the player. Setters write and then refresh an
 * online player's scoreboard; give and take are a read followed by a write.
 */
package de.pelrario.skyfruxz.system.player;

import de.pelrario.skyfruxz.main.Main;
import de.pelrario.skyfruxz.system.data.SystemFiles;
import de.pelrario.skyfruxz.system.utilitys.ScoreboardManager;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerStats {

    /**
     * A new SystemFiles per instance, which loads all four data files.
     */
    private SystemFiles systemFiles = new SystemFiles();
    private OfflinePlayer user;

    public PlayerStats(OfflinePlayer player) {
        user = player;
    }

    public PlayerStats(Player player) {
        user = player;
    }

    public OfflinePlayer getUser() {
        return user;
    }

    /** Player Generator */

    public boolean isAlreadyGenerated() {
        try {
            // True if any row exists; on SQLException the trace is printed and false is returned,
            // which makes callers insert a row.
            return Main.mySQL.getResult("SELECT * from player_stats WHERE UUID = '" + user.getUniqueId().toString() + "';").next();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void generatePlayer() {
        // New rows start with all three stats at 0.
        Main.mySQL.update("INSERT INTO player_stats (UUID, player_kills, player_deaths, player_hits) VALUES ('" + user.getUniqueId().toString() + "', 0, 0, 0)");
    }

    /** Kills */

    public int getKills() {
        if (!Main.useSQL()) {
            try {
                // A missing key reads as 0 through Bukkit's getInt default.
                return systemFiles.stats.getInt(user.getUniqueId().toString() + ".kills");
            } catch (NullPointerException e) {
                return 0;
            }
        } else {
            try {
                // Costs two queries when the row exists: the existence check and this SELECT. With
                // no row, it inserts one and reports 0.
                if (isAlreadyGenerated()) {
                    ResultSet resultSet = Main.mySQL.getResult("SELECT * from player_stats WHERE UUID = '" + user.getUniqueId().toString() + "';");
                    resultSet.next();
                    return resultSet.getInt("player_kills");
                } else {
                    generatePlayer();
                    return 0;
                }
            } catch (SQLException e) {
                // A SQLException is printed and the read falls back to 0, not -1 as in
                // PlayerEconomy.
                e.printStackTrace();
            }
            return 0;
        }
    }

    public void setKills(int kills) {
        if (!Main.useSQL()) {
            systemFiles.stats.set(user.getUniqueId().toString() + ".kills", kills);
        } else {
            // Both branches end in the same UPDATE; the else branch first inserts the row because
            // an UPDATE alone would match nothing.
            if (isAlreadyGenerated()) {
                Main.mySQL.update("UPDATE player_stats set player_kills = '" + kills + "' WHERE UUID = '" + user.getUniqueId().toString() + "'");
            } else {
                generatePlayer();
                Main.mySQL.update("UPDATE player_stats set player_kills = '" + kills + "' WHERE UUID = '" + user.getUniqueId().toString() + "'");
            }
        }
        if (user.isOnline()) {
            Player player = user.getPlayer();
            assert player != null;
            // Shares the 20-tick CAVE_AIR cooldown with PlayerEconomy, so a coin change and a kill
            // change within 20 ticks refresh the scoreboard once.
            if (player.getCooldown(Material.CAVE_AIR) <= 0) {
                player.setCooldown(Material.CAVE_AIR, 20);
                new ScoreboardManager().updateScoreboard(player.getScoreboard(), player);
            }
        }
    }

    public void giveKills(int kills) {
        // Example in SQL mode for a new player: giveKills(1) makes getKills insert a zero row,
        // then setKills finds it and writes 1.
        setKills(getKills() + kills);
    }

    public void takeKills(int kills) {
        // No floor: 0 kills minus 1 writes -1.
        setKills(getKills() - kills);
    }

    /** Deaths */

    public int getDeaths() {
        if (!Main.useSQL()) {
            try {
                return systemFiles.stats.getInt(user.getUniqueId().toString() + ".deaths");
            } catch (NullPointerException e) {
                return 0;
            }
        } else {
            try {
                if (isAlreadyGenerated()) {
                    ResultSet resultSet = Main.mySQL.getResult("SELECT * from player_stats WHERE UUID = '" + user.getUniqueId().toString() + "';");
                    resultSet.next();
                    // Same check-then-select pattern as getKills, on player_deaths.
                    return resultSet.getInt("player_deaths");
                } else {
                    generatePlayer();
                    return 0;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    public void setDeaths(int deaths) {
        if (!Main.useSQL()) {
            // File mode stores under "<uuid>.deaths", reloading and saving stats.sff on this one
            // call.
            systemFiles.stats.set(user.getUniqueId().toString() + ".deaths", deaths);
        } else {
            if (isAlreadyGenerated()) {
                Main.mySQL.update("UPDATE player_stats set player_deaths = '" + deaths + "' WHERE UUID = '" + user.getUniqueId().toString() + "'");
            } else {
                generatePlayer();
                Main.mySQL.update("UPDATE player_stats set player_deaths = '" + deaths + "' WHERE UUID = '" + user.getUniqueId().toString() + "'");
            }
        }
        if (user.isOnline()) {
            Player player = user.getPlayer();
            assert player != null;
            if (player.getCooldown(Material.CAVE_AIR) <= 0) {
                player.setCooldown(Material.CAVE_AIR, 20);
                new ScoreboardManager().updateScoreboard(player.getScoreboard(), player);
            }
        }
    }

    public void giveDeaths(int deaths) {
        // Adds to the stored deaths; a negative argument subtracts.
        setDeaths(getDeaths() + deaths);
    }

    public void takeDeaths(int deaths) {
        setDeaths(getDeaths() - deaths);
    }

    /** Hits */

    public int getHits() {
        if (!Main.useSQL()) {
            try {
                return systemFiles.stats.getInt(user.getUniqueId().toString() + ".hits");
            } catch (NullPointerException e) {
                return 0;
            }
        } else {
            try {
                if (isAlreadyGenerated()) {
                    ResultSet resultSet = Main.mySQL.getResult("SELECT * from player_stats WHERE UUID = '" + user.getUniqueId().toString() + "';");
                    resultSet.next();
                    // Reads the player_hits column after the same existence check.
                    return resultSet.getInt("player_hits");
                } else {
                    generatePlayer();
                    return 0;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    public void setHits(int hits) {
        if (!Main.useSQL()) {
            systemFiles.stats.set(user.getUniqueId().toString() + ".hits", hits);
        } else {
            if (isAlreadyGenerated()) {
                // Same insert-then-update path as setKills, on player_hits.
                Main.mySQL.update("UPDATE player_stats set player_hits = '" + hits + "' WHERE UUID = '" + user.getUniqueId().toString() + "'");
            } else {
                generatePlayer();
                Main.mySQL.update("UPDATE player_stats set player_hits = '" + hits + "' WHERE UUID = '" + user.getUniqueId().toString() + "'");
            }
        }
        if (user.isOnline()) {
            Player player = user.getPlayer();
            assert player != null;
            if (player.getCooldown(Material.CAVE_AIR) <= 0) {
                player.setCooldown(Material.CAVE_AIR, 20);
                new ScoreboardManager().updateScoreboard(player.getScoreboard(), player);
            }
        }
    }

    public void giveHits(int hits) {
        // Example: 4 hits plus giveHits(3) writes 7.
        setHits(getHits() + hits);
    }

    public void takeHits(int hits) {
        // As with the other take methods, the stored value may drop below 0.
        setHits(getHits() - hits);
    }
}
