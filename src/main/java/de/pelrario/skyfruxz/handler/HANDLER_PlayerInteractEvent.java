/*
 * Reacts to player clicks on blocks and entities. For a block that is not one of the sky-drop
 * locations, a player head with a fixed owner name gives one cookie per click and an ender chest
 * opens the player's own ender chest, both only while the player's build flag is false. A block at
 * a sky-drop location that has the configured drop material is removed and pays out random loot.
 * Right-clicking any non-player entity while not sneaking puts the player on it as a passenger.
 */
package de.pelrario.skyfruxz.handler;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.PlayerVariable;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.domain.SkyDropLoot;
import de.pelrario.skyfruxz.system.math.Randoms;
import de.pelrario.skyfruxz.system.player.PlayerEconomy;
import de.pelrario.skyfruxz.system.player.PlayerUtilitys;
import de.pelrario.skyfruxz.system.utilitys.game.SkyDrop;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import lombok.val;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class HANDLER_PlayerInteractEvent implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Block block = event.getClickedBlock();

        // Built on every interact event, but only the cookie branch uses it.
        val economy = new PlayerEconomy(player);
        Skull skull = null;

        if (block != null) {

            // ##################################################
            // #######################  Block-Handler for diffrent blocks
            // ##################################################

            if (!new SkyDrop(null).getLocations().contains(block.getLocation())) {
                if (block.getType() == Material.PLAYER_HEAD) {
                    // The cast is safe here because a PLAYER_HEAD block's state is a Skull.
                    skull = (Skull) block.getState();
                    if ("QuadratCookie".equalsIgnoreCase(skull.getOwner())) {
                        try {
                            // The build flag is read as a raw value and cast to Boolean, so a
                            // non-boolean stored value throws ClassCastException, which the catch
                            // below handles by cancelling the click and logging the variable id.
                            if (!(Boolean) PlayerVariable.canBuild(player).getValue()) {
                                // Cancelling stops the head from being broken or used while the
                                // click still counts as a cookie.
                                event.setCancelled(true);
                                economy.giveCookies(1);
                                new Message(ConfigMessage.cookieClicker_click_added
                                        .getWithVariable(MessageVariable.player_economy_cookies_current(player)))
                                        .sendActionbar(player);

                                // Adding 0.5 on x and z moves the sound and particle to the
                                // horizontal centre of the block.
                                player.playSound(block.getLocation().add(0.5, 0, 0.5), Sound.BLOCK_NOTE_BLOCK_HAT, 1, 2);
                                player.spawnParticle(Particle.LAVA, block.getLocation().add(0.5, 0, 0.5), 1);

                                // Tests the decimal text of the new balance, so a balance of 40
                                // ends in "0" and plays the extra burp and smoke, while 41 does
                                // not.
                                if (economy.getCookies().toString().endsWith("0")) {
                                    player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_BURP, 1, 2);
                                    player.playEffect(block.getLocation().add(0.5, 0.5, 0.5), Effect.SMOKE, 20);
                                }
                            }
                        } catch (ClassCastException e) {
                            event.setCancelled(true);
                            e.printStackTrace();
                            System.err.println(PlayerVariable.canBuild(player).getID() + " have to be a boolean value!");
                        }
                    }
                } else if (block.getType() == Material.ENDER_CHEST) {
                    // Unlike the head branch, this reads the flag with getBoolean, so a
                    // non-boolean value is not caught here.
                    if (!PlayerVariable.canBuild(player).getBoolean()) {
                        event.setCancelled(true);

                        try {
                            // Opens the player's personal ender chest inventory, not the clicked
                            // block's contents, so any ender chest block shows the same items for
                            // that player.
                            player.openInventory(player.getEnderChest());
                            player.playSound(block.getLocation(), Sound.BLOCK_CHEST_OPEN, 1, 2);
                            player.playSound(block.getLocation(), Sound.BLOCK_SHULKER_BOX_OPEN, 1, 2);
                            player.getWorld().spawnParticle(Particle.ENCHANTMENT_TABLE, block.getLocation().add(0.5, 0, 0.5), 2, 0.1f, -1, 0.1f, 0);
                        } catch (NullPointerException e) {
                            // Reached only if a NullPointerException escapes the open and effect
                            // calls above.
                            new Message(ConfigMessage.general_block_noInventoryFound.getString()).send(player);
                        }
                    }
                }
            } else {
                // The setting is upper-cased before lookup, so a configured "chest" finds CHEST;
                // an unknown name yields null and matches no block, so the click then goes through
                // uncancelled.
                if (block.getType() == Material.getMaterial(Settings.drop_block.getString().toUpperCase())) {
                    event.setCancelled(true);
                    // Turning the block to air means the same drop cannot be clicked and looted
                    // again.
                    block.setType(Material.AIR);
                    block.getWorld().playSound(block.getLocation(), Sound.BLOCK_ENDER_CHEST_CLOSE, 1, 2);
                    block.getWorld().playSound(block.getLocation(), Sound.ENTITY_ENDER_DRAGON_FLAP, 1, 2);
                    block.getWorld().playSound(block.getLocation(), Sound.UI_TOAST_OUT, 1, 1);
                    // Dust colour has red and blue at zero and a green channel taken from
                    // Randoms(0, 255), so each pickup shows a differently shaded green cloud of
                    // size 3.
                    block.getWorld().spawnParticle(Particle.REDSTONE, block.getLocation().add(0.5, 0.5, 0.5), 2, 0.1f, 0.5f, 0.1f, 0.0f, new Particle.DustOptions(Color.fromRGB(0, new Randoms(0, 255).getResult(), 0), 3));
                    block.getWorld().spawnParticle(Particle.END_ROD, block.getLocation().add(0.5, 0.5, 0.5), 30);
                    block.getWorld().spawnParticle(Particle.CRIT, block.getLocation().add(0.5, 0.5, 0.5), 10);
                    val playerUtilitys = new PlayerUtilitys(player);
                    // Exactly one random SkyDropLoot item is handed over per collected drop block.
                    playerUtilitys.giveItem(new SkyDropLoot().getRandom());
                    new Message(ConfigMessage.system_skyDrop_loot_earn.getString()).send(player);
                }
            }

        }

    }

    @EventHandler
    public void onEntityInteract(PlayerInteractAtEntityEvent event) {
        // Right-clicking a non-player entity (without sneaking) mounts it
        if (!(event.getRightClicked() instanceof Player) && !(event.getPlayer().isSneaking())) {

            event.getRightClicked().setPassenger(event.getPlayer());
            // The mount gets a small upward push of 0.2 so the ride starts with a hop.
            event.getRightClicked().setVelocity(new Vector(0, 0.2, 0));
        }

    }
}
