/*
 * Handles player connections. On join it sets the configured join message and action bar, and when
 * SQL is enabled it makes sure the player has stats and economy records. It then teleports the
 * player to the spawn location and attaches and fills the main scoreboard. Quit and kick only
 * replace the leave message.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.main.Main;
import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.player.PlayerEconomy;
import de.pelrario.skyfruxz.system.player.PlayerStats;
import de.pelrario.skyfruxz.system.utilitys.ScoreboardManager;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class HANDLER_Connection implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        event.setJoinMessage(new Message(ConfigMessage.general_connection_join.getWithVariable(MessageVariable.player_name(player.getName()))).getMessage());
        new Message(ConfigMessage.general_connection_joinBar.getString()).sendActionbar(player);

        // The generate calls need the database, so they run only with SQL on. isAlreadyGenerated
        // keeps a later join from creating a second record.
        if (Main.useSQL()) {
            PlayerStats stats = new PlayerStats(player);
            if (!stats.isAlreadyGenerated())
                stats.generatePlayer();

            PlayerEconomy economy = new PlayerEconomy(player);
            if (!economy.isAlreadyGenerated())
                economy.generatePlayer();
        }

        // Every join ends at the configured spawn location, wherever the player left off.
        player.teleport(Settings.skyWarsSpawnLocation);

        ScoreboardManager scoreboardManager = new ScoreboardManager();
        // A new ScoreboardManager is made for each join. Its board is attached before
        // updateScoreboard fills it for this player.
        player.setScoreboard(scoreboardManager.main_scoreboard);
        scoreboardManager.updateScoreboard(scoreboardManager.main_scoreboard, player);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        event.setQuitMessage(new Message(ConfigMessage.general_connection_quit.getWithVariable(MessageVariable.player_name(event.getPlayer().getName()))).getMessage());
    }

    @EventHandler
    public void onKick(PlayerKickEvent event) {
        // A kick gets its own leave message.
        event.setLeaveMessage(new Message(ConfigMessage.general_connection_kick.getWithVariable(MessageVariable.player_name(event.getPlayer().getName()))).getMessage());
    }

}
