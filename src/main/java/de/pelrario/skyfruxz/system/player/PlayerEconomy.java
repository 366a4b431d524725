/*
 * Reads and changes one player's coins, cookies and tokens, stored either under "<uuid>.coins"
 * style keys in eco.sff or in the player_economy table, chosen by Main.useSQL() on every call.
 * Each setter writes the value and then, for an online player, refreshes the scoreboard; the give
 * and take methods are a getter followed by a setter. In SQL mode a row is inserted on the first
 * write if isAlreadyGenerated finds none.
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

public class PlayerEconomy {

    /**
     * Own SystemFiles per instance, so constructing this loads all four data files.
     */
    private SystemFiles systemFiles = new SystemFiles();
    private OfflinePlayer user;

    public PlayerEconomy(OfflinePlayer player) {
        user = player;
    }

    public PlayerEconomy(Player player) {
        user = player;
    }

    /** Player Generator */

    public boolean isAlreadyGenerated() {
        try {
            // True when the query returns at least one row; a SQLException is printed and counts
            // as no row.
            return Main.mySQL.getResult("SELECT * from player_economy WHERE UUID = '" + user.getUniqueId().toString() + "';").next();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void generatePlayer() {
        // Starts all three balances at 0; callers check isAlreadyGenerated first.
        Main.mySQL.update("INSERT INTO player_economy (UUID, coins, cookies, tokens) VALUES ('" + user.getUniqueId().toString() + "', 0, 0, 0)");
    }

    /** Coins */

    public Integer getCoins() {
        if (!Main.useSQL()) {
            try {
                // A missing key reads as 0 through Bukkit's getInt default.
                return systemFiles.eco.getInt(user.getUniqueId().toString() + ".coins");
            } catch (NullPointerException e) {
                return 0;
            }
        } else {
            try {
                ResultSet resultSet = Main.mySQL.getResult("SELECT * from player_economy WHERE UUID = '" + user.getUniqueId().toString() + "';");
                // No row reads as 0 without creating one; a SQLException returns -1.
                if (!resultSet.next()) return 0;
                return resultSet.getInt("coins");
            } catch (SQLException e) {
                return -1;
            }
        }
    }

    public void setCoins(int coins) {
        if (!Main.useSQL()) {
            systemFiles.eco.set(user.getUniqueId().toString() + ".coins", coins);
        } else {
            // The row must exist first, since the UPDATE below changes nothing for an unknown
            // UUID.
            if (!isAlreadyGenerated())
                generatePlayer();
            Main.mySQL.update("UPDATE player_economy set coins = '" + coins + "' WHERE UUID = '" + user.getUniqueId().toString() + "'");
        }
        if (user.isOnline()) {
            Player player = user.getPlayer();
            assert player != null;
            // A 20-tick cooldown on CAVE_AIR throttles refreshes: while it is above 0 the
            // scoreboard is left alone, e.g. setting coins and tokens in the same tick refreshes
            // only once. PlayerStats uses the same cooldown.
            if (player.getCooldown(Material.CAVE_AIR) <= 0) {
                player.setCooldown(Material.CAVE_AIR, 20);
                new ScoreboardManager().updateScoreboard(player.getScoreboard(), player);
            }
        }
    }

    public void giveCoins(int coins) {
        // Example: with 10 coins, giveCoins(5) writes 15.
        setCoins(getCoins() + coins);
    }

    public void takeCoins(int coins) {
        // No floor is applied: 3 coins minus 5 writes -2.
        setCoins(getCoins() - coins);
    }

    /** Cookies */

    public Integer getCookies() {
        if (!Main.useSQL()) {
            try {
                return systemFiles.eco.getInt(user.getUniqueId().toString() + ".cookies");
            } catch (NullPointerException e) {
                return 0;
            }
        } else {
            try {
                ResultSet resultSet = Main.mySQL.getResult("SELECT * from player_economy WHERE UUID = '" + user.getUniqueId().toString() + "';");
                // The result of next() is ignored; with no row, getInt throws, the inner catch
                // prints it and 0 is returned, while a failure of the query itself returns -1.
                resultSet.next();
                try {
                    return resultSet.getInt("cookies");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return 0;
            } catch (SQLException e) {
                return -1;
            }
        }
    }

    public void setCookies(int cookies) {
        if (!Main.useSQL()) {
            systemFiles.eco.set(user.getUniqueId().toString() + ".cookies", cookies);
        } else {
            if (!isAlreadyGenerated())
                generatePlayer();
            // Same write path as setCoins, on the cookies column.
            Main.mySQL.update("UPDATE player_economy set cookies = '" + cookies + "' WHERE UUID = '" + user.getUniqueId().toString() + "'");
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

    public void giveCookies(int cookies) {
        setCookies(getCookies() + cookies);
    }

    public void takeCookies(int cookies) {
        setCookies(getCookies() - cookies);
    }

    /** Tokens */

    public Integer getTokens() {
        if (!Main.useSQL()) {
            try {
                return systemFiles.eco.getInt(user.getUniqueId().toString() + ".tokens");
            } catch (NullPointerException e) {
                return 0;
            }
        } else {
            try {
                ResultSet resultSet = Main.mySQL.getResult("SELECT * from player_economy WHERE UUID = '" + user.getUniqueId().toString() + "';");
                if (!resultSet.next()) return 0;
                // Same lookup as getCoins: 0 for no row, -1 on SQLException.
                return resultSet.getInt("tokens");
            } catch (SQLException e) {
                return -1;
            }
        }
    }

    public void setTokens(int tokens) {
        if (!Main.useSQL()) {
            systemFiles.eco.set(user.getUniqueId().toString() + ".tokens", tokens);
        } else {
            if (!isAlreadyGenerated())
                generatePlayer();
            Main.mySQL.update("UPDATE player_economy set tokens = '" + tokens + "' WHERE UUID = '" + user.getUniqueId().toString() + "'");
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

    public void giveTokens(int tokens) {
        // Read then write, so in SQL mode each call costs a SELECT to read plus a row check and an
        // UPDATE to write.
        setTokens(getTokens() + tokens);
    }

    public void takeTokens(int tokens) {
        // Like takeCoins, the result may go below 0.
        setTokens(getTokens() - tokens);
    }
}
