/*
 * Drives two repeating synchronous tasks on the Bukkit scheduler. One draws a particle ring at the
 * spawn and periodically deletes non-player entities near the bottom of the game world. The other
 * counts seconds to run combat cooldowns, sneak-glow warnings, rotating chat ads and scoreboard
 * refreshes. Each task keeps its counters inside its own anonymous Runnable, so calling
 * runMainScheduler again starts a second pair of tasks with fresh counters.
 */
package de.pelrario.skyfruxz.system.utilitys;

import de.pelrario.skyfruxz.main.Main;
import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.math.Randoms;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Scheduler {

    public void runMainScheduler(Main main) {
        Bukkit.getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

            int cleanupTicks = 0;

            @Override
            public void run() {

                spawnSpawnParticles();
                cleanupTicks++;

                // This runs on every fifth call of this 5-tick task, so cleanup happens every 25
                // ticks while particles are drawn every 5.
                if (cleanupTicks >= 5) {
                    cleanupTicks = 0;

                    // Remove non-player entities that have fallen below the world
                    for (Entity entity : Bukkit.getWorld(Settings.skywars_world.getString()).getEntities()) {
                        if (!(entity instanceof Player)) {
                            if (entity.getLocation().getY() < 2) {
                                entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 5);
                                entity.getWorld().playSound(entity.getLocation(), Sound.ENTITY_ITEM_BREAK, 1, 2);
                                entity.remove();
                            }
                        }
                    }

                }

            }
        }, 0, 5);

        Bukkit.getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

            int syncTicks = 0;
            int adIndex = 0;
            int adCooldownTicks = 0;
            int timer_scoreboard = 0;

            @Override
            public void run() {

                syncTicks++;
                // Four 5-tick runs make 20 ticks, one second at the normal tick rate, so the fight
                // cooldown, the ad cooldown and the scoreboard timer all count in seconds.
                if (syncTicks >= 4) {
                    syncTicks = 0;
                    timer_scoreboard++;

                    adCooldownTicks++;

                    for (Player all : Bukkit.getOnlinePlayers()) {

                        if (PlayerVariable.fightCooldown(all).getInteger() > 0) {

                            // Decrement first, then branch on the new value. For example, 2
                            // becomes 1 and shows the in-fight bar with 1; the next second, 1
                            // becomes 0 and sends the out-of-fight bar once. At 0 the outer check
                            // stops further updates.
                            PlayerVariable.fightCooldown(all).setValue(PlayerVariable.fightCooldown(all).getInteger() - 1);

                            if (PlayerVariable.fightCooldown(all).getInteger() > 0) {

                                all.playSound(all.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 0.7F, 2F);

                                if (PlayerVariable.enemy.get(all) != null) {

                                    new Message(ConfigMessage.general_combat_inFightWithPlayer.getWithVariables(MessageVariable.player_name(PlayerVariable.enemy.get(all).getName()),
                                            MessageVariable.VAR_VALUE("" + PlayerVariable.fightCooldown(all).getInteger())), false, false).sendActionbar(all);

                                } else

                                new Message(ConfigMessage.general_combat_inFight.getWithVariable(MessageVariable.VAR_VALUE("" + PlayerVariable.fightCooldown(all).getInteger())), false, false).sendActionbar(all);

                            } else if (PlayerVariable.fightCooldown(all).getInteger() == 0) {

                                all.playSound(all.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 2);

                                // Clearing the enemy entry makes a later fight without a recorded
                                // enemy use the plain in-fight message.
                                PlayerVariable.enemy.put(all, null);
                                PlayerVariable.enemy.remove(all);

                                new Message(ConfigMessage.general_combat_outOfFight.getString(), false, false).sendActionbar(all);
                            }

                        }

                        // Sneaking below the safe height outside creative and spectator gives a
                        // 10-tick glow, renewed each second, with a bell sound.
                        if (all.isSneaking()) {
                            if (all.getLocation().getY() < Settings.safeHeight.getInteger()) {
                                if ((all.getGameMode() != GameMode.CREATIVE) && (all.getGameMode() != GameMode.SPECTATOR)) {

                                    all.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 10, 0), true);
                                    all.playSound(all.getLocation(), Sound.BLOCK_NOTE_BLOCK_BELL, 0.5F, 0);
                                }
                            }
                        }

                    }

                    // adCooldownTicks only advances once per second, so chatAdsCooldown is a
                    // number of seconds between broadcasts.
                    if (adCooldownTicks >= Settings.chatAdsCooldown.getInteger()) {
                        adCooldownTicks = 0;

                        // With fewer than three ads, nothing is broadcast and an error goes to
                        // stderr each time the cooldown expires.
                        if (Settings.chat_ads.getStringArraylist().size() > 2) {

                            // Ads rotate by index. Running past the end throws, which shows ad 0
                            // and sets the next index to 1, so with three ads the order is 0, 1,
                            // 2, 0, 1, 2.
                            try {
                                new Message(Settings.chat_ads.getStringArraylist().get(adIndex)).broadcast();

                                adIndex++;

                            } catch (IndexOutOfBoundsException exception) {

                                new Message(Settings.chat_ads.getStringArraylist().get(0)).broadcast();

                                adIndex = 1;

                            }

                            if (Settings.notifyOnAd.getBoolean()) {
                                for (Player all : Bukkit.getOnlinePlayers()) {
                                    all.playSound(all.getLocation(), Sound.UI_TOAST_IN, 1, 1.7F);
                                    all.playSound(all.getLocation(), Sound.UI_STONECUTTER_TAKE_RESULT, 0.5F, 2);
                                    all.playSound(all.getLocation(), Sound.BLOCK_STONE_BUTTON_CLICK_ON, 1, 1.5F);
                                    all.playSound(all.getLocation(), Sound.BLOCK_BAMBOO_HIT, 1, 2);
                                }
                            }


                        } else {
                            System.err.println(new Message("§cNeed up to 3 ads to execute!").getMessage());
                        }

                    }

                }

                // This is checked on every 5-tick run, but the timer only grows once per second; a
                // setting of 0 or less refreshes scoreboards on every run.
                if (timer_scoreboard >= Settings.scoreboardReload.getInteger()) {

                    timer_scoreboard = 0;

                    for (Player all : Bukkit.getOnlinePlayers()) {

                        // Only boards carrying the construct objective from ScoreboardManager are
                        // refreshed; any other board is left alone.
                        if (!(all.getScoreboard().getObjective("construct") == null)) {
                            new ScoreboardManager().updateScoreboard(all.getScoreboard(), all);
                        }

                    }

                }

            }
        }, 5, 5);

    }

    /**
     * Draws a ring of radius 2 around the centre of the spawn block, with a random green dust and
     * a happy-villager particle at each point. Nothing is drawn while the spawn location is null.
     */
    public final void spawnSpawnParticles() {

        // t steps through 0, 0.39 and so on up to 6.24, giving 17 points around the circle.
        for (double t = 0; t < 2 * Math.PI; t += 0.39) {

            if (!(Settings.skyWarsSpawnLocation == null)) {

            // Snapping to the block and adding 0.5 on x and z centres the ring on the block,
            // wherever inside it the spawn point lies.
            Location l = Settings.skyWarsSpawnLocation.clone().getBlock().getLocation().add(0.5, 0, 0.5).add(2 * Math.cos(t), 0, 2 * Math.sin(t));
            Bukkit.getWorld(Settings.skywars_world.getString()).spawnParticle(Particle.REDSTONE, l, 1, 0.1F, 0.5F, 0.1F, 0, new Particle.DustOptions(Color.fromRGB(0, new Randoms(0, 255).getResult(), 0), 1));
            Bukkit.getWorld(Settings.skywars_world.getString()).spawnParticle(Particle.VILLAGER_HAPPY, l, 1);

            }

        }

    }

}
