/*
 * Stateless yes/no checks over raw text, a player's world, per-player flags and configured
 * settings; nothing is stored, so any instance gives the same answers.
 */
package de.pelrario.skyfruxz.system.utilitys;

import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
import de.pelrario.skyfruxz.system.configuration.Settings;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Checker {

    /**
     * Any parse failure yields false, including null and values beyond int range such as
     * 3000000000.
     */
    public boolean isInt(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException exception) {
            return false;
        }
    }

    public boolean isInGameWorld(Player player) {
        return (player.getWorld().getName().equals(Settings.skywars_world.getString()));
    }

    public boolean stringContainKeywordToSelectEverything(String selector) {
        return ((selector.equalsIgnoreCase("*")) || (selector.equalsIgnoreCase("everything")) || (selector.equalsIgnoreCase("all")));
    }

    /**
     * A player is killable only if both player flags are false and the name is absent from the
     * exclusion list.
     */
    public boolean playerCanBeKilled(OfflinePlayer victim) {
        return ((!PlayerVariable.cannotBeKilled(victim).getBoolean()) && (!PlayerVariable.hasGodMode(victim).getBoolean()) && (!Settings.excludedPlayersFromKill.getSettingStringArrayList().contains(victim.getName())));
    }

}
