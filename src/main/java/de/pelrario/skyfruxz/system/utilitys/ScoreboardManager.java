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

        Objective objective = scoreboard.registerNewObjective("construct", "construct", "construct", RenderType.INTEGER);
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        objective.setDisplayName("§8>> §3SkyPvP");

        objective.getScore("§eloading...").setScore(0);

        return scoreboard;
    }

    public void updateScoreboard(Scoreboard scoreboard, Player target) {
        Objective objective = scoreboard.getObjective("construct");

        ArrayList<String> roads = new ArrayList<>();

        for (String road : new Settings<>(Settings.scoreboard.getID(), Settings.scoreboard.getDefaultValue()).getStringArraylist()) {

            assert objective != null;

            PlayerEconomy playerEconomy = new PlayerEconomy(target);
            PlayerStats playerStats = new PlayerStats(target);

            String updatedRoad = road;

            updatedRoad = updatedRoad.replaceAll(MessageVariable.player_stats_kills_current(null).getVariable(), "" + playerStats.getKills());
            updatedRoad = updatedRoad.replaceAll(MessageVariable.player_stats_hits_current(null).getVariable(), "" + playerStats.getHits());
            updatedRoad = updatedRoad.replaceAll(MessageVariable.player_stats_deaths_current(null).getVariable(), "" + playerStats.getDeaths());
            updatedRoad = updatedRoad.replaceAll(MessageVariable.player_name(null).getVariable(), target.getName());
            updatedRoad = updatedRoad.replaceAll(MessageVariable.player_economy_tokens_current(null).getVariable(), "" + playerEconomy.getTokens());
            updatedRoad = updatedRoad.replaceAll(MessageVariable.player_economy_cookies_current(null).getVariable(), "" + playerEconomy.getCookies());
            updatedRoad = updatedRoad.replaceAll(MessageVariable.player_economy_coins_current(null).getVariable(), "" + playerEconomy.getCoins());
            updatedRoad = updatedRoad.replaceAll(MessageVariable.location_z(null).getVariable(), "" + Math.round(target.getLocation().getZ()));
            updatedRoad = updatedRoad.replaceAll(MessageVariable.location_yaw(null).getVariable(), "" + Math.round(target.getLocation().getYaw()));
            updatedRoad = updatedRoad.replaceAll(MessageVariable.location_pitch(null).getVariable(), "" + Math.round(target.getLocation().getPitch()));
            updatedRoad = updatedRoad.replaceAll(MessageVariable.location_x(null).getVariable(), "" + Math.round(target.getLocation().getX()));
            updatedRoad = updatedRoad.replaceAll(MessageVariable.location_y(null).getVariable(), "" + Math.round(target.getLocation().getY()));
            updatedRoad = updatedRoad.replaceAll(MessageVariable.player_displayname(target).getVariable(), target.getDisplayName());
            updatedRoad = updatedRoad.replaceAll(MessageVariable.player_health(target).getVariable(), MessageVariable.player_health(target).getContent());
            updatedRoad = updatedRoad.replaceAll(MessageVariable.player_food(target).getVariable(), MessageVariable.player_food(target).getContent());
            updatedRoad = updatedRoad.replaceAll("&", "§");
            roads.add(updatedRoad);


        }

        int number = 99;

        for (OfflinePlayer player : scoreboard.getPlayers()) {
            scoreboard.resetScores(player);
        }

        for (String road : roads) {

            objective.getScore(road).setScore(number);

            number--;
        }
    }

}
