/*
 * Builds a sidebar board and fills it from a configured template whose placeholders are replaced
 * with the player's stats, economy, name, rounded location, health and food. The constructor
 * creates a board with a single construct objective and a loading line; updateScoreboard later
 * clears every entry and writes the finished lines. The Scheduler refreshes only boards that carry
 * this objective.
 */
package de.pelrario.skyfruxz.system.utilitys;

import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.player.PlayerEconomy;
import de.pelrario.skyfruxz.system.player.PlayerStats;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.RenderType;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {

    public Scoreboard main_scoreboard;

    public ScoreboardManager() {
        this.main_scoreboard = main();
    }

    private Scoreboard main() {

        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();

        // The objective name construct is the marker the Scheduler looks up before refreshing a
        // board.
        Objective objective = scoreboard.registerNewObjective("construct", "construct", "construct", RenderType.INTEGER);
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        objective.setDisplayName("§8>> §3SkyPvP");

        // This placeholder entry is cleared by the first updateScoreboard call, since that call
        // resets all entries.
        objective.getScore("§eloading...").setScore(0);

        return scoreboard;
    }

    public void updateScoreboard(Scoreboard scoreboard, Player target) {
        Objective objective = scoreboard.getObjective("construct");

        ArrayList<String> lines = new ArrayList<>();

        for (String line : new Settings<>(Settings.scoreboard.getID(), Settings.scoreboard.getDefaultValue()).getStringArraylist()) {

            // With assertions disabled, a missing objective is not caught here; it fails at
            // getScore below, and only if the template has lines.
            assert objective != null;

            // The stats and economy objects are rebuilt for every template line.
            PlayerEconomy playerEconomy = new PlayerEconomy(target);
            PlayerStats playerStats = new PlayerStats(target);

            String updatedLine = line;

            // replaceAll reads each placeholder as a regular expression and treats $ and backslash
            // in the replacement text specially.
            updatedLine = updatedLine.replaceAll(MessageVariable.player_stats_kills_current(null).getVariable(), "" + playerStats.getKills());
            updatedLine = updatedLine.replaceAll(MessageVariable.player_stats_hits_current(null).getVariable(), "" + playerStats.getHits());
            updatedLine = updatedLine.replaceAll(MessageVariable.player_stats_deaths_current(null).getVariable(), "" + playerStats.getDeaths());
            updatedLine = updatedLine.replaceAll(MessageVariable.player_name(null).getVariable(), target.getName());
            updatedLine = updatedLine.replaceAll(MessageVariable.player_economy_tokens_current(null).getVariable(), "" + playerEconomy.getTokens());
            updatedLine = updatedLine.replaceAll(MessageVariable.player_economy_cookies_current(null).getVariable(), "" + playerEconomy.getCookies());
            updatedLine = updatedLine.replaceAll(MessageVariable.player_economy_coins_current(null).getVariable(), "" + playerEconomy.getCoins());
            updatedLine = updatedLine.replaceAll(MessageVariable.location_z(null).getVariable(), "" + Math.round(target.getLocation().getZ()));
            updatedLine = updatedLine.replaceAll(MessageVariable.location_yaw(null).getVariable(), "" + Math.round(target.getLocation().getYaw()));
            updatedLine = updatedLine.replaceAll(MessageVariable.location_pitch(null).getVariable(), "" + Math.round(target.getLocation().getPitch()));
            updatedLine = updatedLine.replaceAll(MessageVariable.location_x(null).getVariable(), "" + Math.round(target.getLocation().getX()));
            updatedLine = updatedLine.replaceAll(MessageVariable.location_y(null).getVariable(), "" + Math.round(target.getLocation().getY()));
            updatedLine = updatedLine.replaceAll(MessageVariable.player_displayname(target).getVariable(), target.getDisplayName());
            updatedLine = updatedLine.replaceAll(MessageVariable.player_health(target).getVariable(), MessageVariable.player_health(target).getContent());
            updatedLine = updatedLine.replaceAll(MessageVariable.player_food(target).getVariable(), MessageVariable.player_food(target).getContent());
            // This runs last, so & colour codes both in the template and in substituted values
            // become section-sign formatting codes.
            updatedLine = updatedLine.replaceAll("&", "§");
            lines.add(updatedLine);


        }

        // Scores count down from 99, and higher scores show higher, so the first template line
        // sits at the top: three lines get 99, 98 and 97.
        int number = 99;

        // Resetting every entry first removes lines whose text changed. Two identical lines share
        // one entry and keep the later, lower score.
        for (OfflinePlayer player : scoreboard.getPlayers()) {
            scoreboard.resetScores(player);
        }

        for (String line : lines) {

            objective.getScore(line).setScore(number);

            number--;
        }
    }

}
