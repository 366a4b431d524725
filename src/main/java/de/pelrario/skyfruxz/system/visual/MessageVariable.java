/*
 * Pairs a placeholder of the form <var:name> with the text that should replace it, in the form
 * that ConfigMessage.getWithVariable takes. Static factories fix the name for each kind of value.
 * They read the value from player economy or stats, a command, a setting or a player, or take a
 * ready string. The constructor turns any value, including null, into text.
 */
package de.pelrario.skyfruxz.system.visual;

import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.player.PlayerEconomy;
import de.pelrario.skyfruxz.system.player.PlayerStats;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class MessageVariable {

    private String variable;
    private String content;
    private String name;


    /**
     * A null player gives the content "null", since the constructor turns the null into text.
     */
    public static MessageVariable player_economy_cookies_current(OfflinePlayer player) {
        return new MessageVariable("economy-cookies", player == null ? null : new PlayerEconomy(player).getCookies());
    }

    public static MessageVariable player_economy_coins_current(OfflinePlayer player) {
        return new MessageVariable("economy-coins", player == null ? null : new PlayerEconomy(player).getCoins());
    }

    public static MessageVariable player_economy_tokens_current(OfflinePlayer player) {
        return new MessageVariable("economy-tokens", player == null ? null : new PlayerEconomy(player).getTokens());
    }

    public static MessageVariable player_stats_deaths_current(OfflinePlayer player) {
        return new MessageVariable("stats-deaths", player == null ? null : new PlayerStats(player).getDeaths());
    }

    public static MessageVariable player_stats_kills_current(OfflinePlayer player) {
        return new MessageVariable("stats-kills", player == null ? null : new PlayerStats(player).getKills());
    }

    public static MessageVariable player_stats_hits_current(OfflinePlayer player) {
        return new MessageVariable("stats-hits", player == null ? null : new PlayerStats(player).getHits());
    }

    /**
     * Each <command> in the usage is replaced by the command's name, so the usage /<command> start
     * for a command named event gives /event start. A null command gives the content "null".
     */
    public static MessageVariable command_usage(Command command) {
        if(command != null) {
            return new MessageVariable("command-usage", command.getUsage().replace("<command>", command.getName()));
        } else {
            return new MessageVariable("command-usage", null);
        }
    }

    public static MessageVariable permission(String permission) {
        return new MessageVariable("permission", permission);
    }

    public static MessageVariable setting_path(Settings<?> setting) {
        if(setting != null) {
            return new MessageVariable("setting-id", setting.getID());
        } else {
            return new MessageVariable("setting-id", null);
        }
    }

    public static MessageVariable setting_value(Settings<?> setting) {
        if(setting != null) {
            // String concatenation turns the value into text, so a null value and a null setting
            // both give the text null.
            return new MessageVariable("setting-value", ""+setting.getValue());
        } else {
            return new MessageVariable("setting-value", "null");
        }
    }

    public static MessageVariable VAR_PATH(String value) {
        return new MessageVariable("var-path", value);
    }

    public static MessageVariable VAR_VALUE(String value) {
        return new MessageVariable("var-value", value);
    }

    public static MessageVariable player_name(String player) {
        return new MessageVariable("player-name", player);
    }

    /**
     * Unlike the economy and stats factories, a null player here gives empty content instead of
     * the text null.
     */
    public static MessageVariable player_displayname(Player player) {
        if(player != null) {
            return new MessageVariable("player-displayname", player.getDisplayName());
        } else {
            return new MessageVariable("player-displayname", "");
        }
    }

    public static MessageVariable player_health(Player player) {
        if(player != null) {
            // Math.round drops the fraction of the health, so 17.5 becomes 18 and 17.4 becomes 17.
            return new MessageVariable("player-health", ""+Math.round(player.getHealth()));
        } else {
            return new MessageVariable("player-health", "");
        }
    }

    public static MessageVariable player_food(Player player) {
        if(player != null) {
            // The food level is already a whole number, so rounding leaves it unchanged.
            return new MessageVariable("player-food", ""+Math.round(player.getFoodLevel()));
        } else {
            return new MessageVariable("player-food", "");
        }
    }

    public static MessageVariable wrong_number(String v) {
        return new MessageVariable("corrupt-number", v);
    }


    public static MessageVariable OLD_VAR(String input) {
        return new MessageVariable("var-old", input);
    }

    public static MessageVariable NEW_VAR(String input) {
        return new MessageVariable("var-new", input);
    }


    public static MessageVariable player_killer(String name) {
        return new MessageVariable("player-killer", name);
    }

    public static MessageVariable player_killed(String name) {
        return new MessageVariable("player-killed", name);
    }


    public static MessageVariable location_x(String x) {
        return new MessageVariable("location-x", x);
    }

    public static MessageVariable location_y(String y) {
        return new MessageVariable("location-y", y);
    }

    public static MessageVariable location_z(String z) {
        return new MessageVariable("location-z", z);
    }

    public static MessageVariable location_yaw(String yaw) {
        return new MessageVariable("location-yaw", yaw);
    }

    public static MessageVariable location_pitch(String pitch) {
        return new MessageVariable("location-pitch", pitch);
    }


    /**
     * The placeholder uses the lower-cased name while name keeps its case, so
     * MessageVariable("Var-X", 3) gets the placeholder <var:var-x>, the name Var-X and the content
     * 3.
     */
    public MessageVariable(String name, Object content) {
        this.name = name;
        this.variable = "<var:"+name.toLowerCase()+">";
        this.content = ""+content;
    }

    public String getVariable() {
        return variable;
    }

    /**
     * name is not updated here, so after this call name and placeholder can differ.
     */
    public void setVariable(String variable) {
        this.variable = variable;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }
}
