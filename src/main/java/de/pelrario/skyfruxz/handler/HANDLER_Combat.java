/*
 * Applies the combat rules. God mode cancels all damage to a player. A player hitting a player is
 * cancelled when either of them is in the safe zone; otherwise the hit is counted, and both get a
 * fight cooldown and are recorded as each other's enemy. On death, stats are updated, the dead
 * player's cooldown and enemy entry are cleared, and the death message is replaced depending on a
 * killer, the void, or neither. onPlayerHitsPlayer is static so HANDLER_Projectile can apply the
 * same rules to projectile hits.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.player.PlayerStats;
import de.pelrario.skyfruxz.system.utilitys.Checker;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class HANDLER_Combat implements Listener {

    /**
     * The safe zone is any point in the game world at or above safeHeight. With safeHeight 100, Y
     * 100.0 is safe and Y 99.9 is not; outside the game world nobody is safe.
     */
    public static boolean isInSafeZone(Player player) {
        return new Checker().isInGameWorld(player) && player.getLocation().getY() >= Settings.safeHeight.getInteger();
    }

    // Shared with HANDLER_Projectile: the rules when a player hits a player
    public static void onPlayerHitsPlayer(EntityDamageByEntityEvent event, Player attacker, Player victim) {
        // onDamage runs at LOWEST priority, before this NORMAL handler. A hit on a god-mode player
        // therefore arrives here already cancelled and is neither counted nor starts a fight.
        if (event.isCancelled()) return;
        // Either player standing in the safe zone is enough to cancel the hit.
        if (isInSafeZone(attacker) || isInSafeZone(victim)) {
            event.setCancelled(true);
            return;
        }

        // A hit is only counted after it has passed the safe-zone check.
        new PlayerStats(attacker).giveHits(1);

        // Both players get the full cooldown again on every hit, so repeated hits keep resetting
        // it.
        PlayerVariable.fightCooldown(attacker).setValue(Settings.fightCooldownTime.getInteger());
        PlayerVariable.fightCooldown(victim).setValue(Settings.fightCooldownTime.getInteger());

        // Each player is mapped to the other, replacing any earlier pair, so each entry holds only
        // the latest opponent.
        PlayerVariable.enemy.put(attacker, victim);
        PlayerVariable.enemy.put(victim, attacker);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player && PlayerVariable.hasGodMode((Player) event.getEntity()).getBoolean()) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onDamageByPlayer(EntityDamageByEntityEvent event) {
        if (event.getEntity() instanceof Player && event.getDamager() instanceof Player) {
            onPlayerHitsPlayer(event, (Player) event.getDamager(), (Player) event.getEntity());
        }
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        // getKiller is null when no player caused the death, which selects the else branch below.
        Player killer = player.getKiller();

        new PlayerStats(player).giveDeaths(1);
        PlayerVariable.fightCooldown(player).setValue(0);
        // Only the dead player's enemy entry is removed here.
        PlayerVariable.enemy.remove(player);

        if (killer != null) {
            new PlayerStats(killer).giveKills(1);

            // The broadcast death message names both players, and each of them also gets a
            // personal message.
            event.setDeathMessage(new Message(ConfigMessage.general_combat_playerKilledByPlayer.getWithVariables(new MessageVariable[]{
                    MessageVariable.player_killed(player.getName()), MessageVariable.player_killer(killer.getName())})).getMessage());
            new Message(ConfigMessage.general_combat_killedAPlayer.getWithVariable(MessageVariable.player_killed(player.getName()))).send(killer);
            new Message(ConfigMessage.general_combat_killedByAPlayer.getWithVariable(MessageVariable.player_killer(killer.getName()))).send(player);
        } else {
            // getLastDamageCause can be null, so it is checked before its cause is read. A void
            // death gets its own message, and every other death uses playerDied.
            if (player.getLastDamageCause() != null && player.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.VOID) {
                event.setDeathMessage(new Message(ConfigMessage.general_combat_void.getWithVariable(MessageVariable.player_killed(player.getName()))).getMessage());
            } else {
                event.setDeathMessage(new Message(ConfigMessage.general_combat_playerDied.getWithVariable(MessageVariable.player_killed(player.getName()))).getMessage());
            }
            new Message(ConfigMessage.general_combat_died.getString()).send(player);
        }
    }

}
