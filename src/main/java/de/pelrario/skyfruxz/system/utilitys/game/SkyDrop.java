/*
 * Runs a sky drop: it picks random spots from a stored list of drop locations and turns each
 * picked block into the configured drop block, with particles, lightning and sounds. It then tells
 * every online player how many new blocks were placed and shows a title for the drop level. The
 * constructor loads the list once from the sky file, and getLocations hands out that same list, so
 * changes to it reach later execute calls. setLevel can swap the level between runs, and the level
 * sets both how many spots are picked and which title and sounds are used.
 */
package de.pelrario.skyfruxz.system.utilitys.game;

import de.pelrario.skyfruxz.system.configuration.ConfigMessage;
import de.pelrario.skyfruxz.system.configuration.Settings;
import de.pelrario.skyfruxz.system.data.SkyFile;
import de.pelrario.skyfruxz.system.domain.values.SkyDropLevel;
import de.pelrario.skyfruxz.system.math.Randoms;
import de.pelrario.skyfruxz.system.visual.Message;
import de.pelrario.skyfruxz.system.visual.MessageVariable;

import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class SkyDrop {

    private SkyDropLevel level;
    private SkyFile locationFile;
    private ArrayList<Location> locations;

    public SkyDrop(SkyDropLevel level) {
        this.level = level;
        locationFile = new SkyFile("dropLocations.sff");
        // With no entry, the list starts with the block at the first world's spawn point and is
        // stored in the file. If the stored object is not a list, that same single location is
        // used but is not written back.
        if(locationFile.get("locations") != null)
            try {
                locations = (ArrayList<Location>) locationFile.get("locations");
            } catch (ClassCastException e) {
                System.err.println("Failed to cast dropLocations.sff/locations! " + e.getMessage());
                locations = new ArrayList<>(Collections.singletonList(Bukkit.getWorlds().get(0).getSpawnLocation().getBlock().getLocation()));
            }
        else {
            locations = new ArrayList<>(Collections.singletonList(Bukkit.getWorlds().get(0).getSpawnLocation().getBlock().getLocation()));
            locationFile.set("locations", locations);
        }
    }

    public SkyDropLevel getLevel() {
        return level;
    }

    public void setLevel(SkyDropLevel level) {
        this.level = level;
    }

    public void execute(CommandSender commandSender) {
        // The pick range grows with the level id: id 0 gives min 1 and max 5, id 1 gives min 2 and
        // max 7, and id 2 gives min 6 and max 11.
        int min = level.getId()+1; if(level.getId() > 0) min *= level.getId();
        int max = ((level.getId()+1) * level.getId()) + 5;

        System.out.println(min+" min<max "+max);

        // The list must hold more locations than min, so min 6 needs at least seven; otherwise the
        // sender is told the min value.
        if((!locations.isEmpty()) && (locations.size() > min)) {

            int rounds = new Randoms(min, max).getResult();
            ArrayList<Location> selected = new ArrayList<>();
            // Each round picks on its own, so one location can be chosen twice; the block check
            // below then skips the repeat, since that block already has the drop material.
            for(int r=rounds; r>0; r--) {
                selected.add(getLocations().get(new Randoms(0, getLocations().size()-1).getResult()));
            }
            // Material names are upper-case constants, so the setting is upper-cased before the
            // lookup; an unknown name gives null and leads to the failure message.
            Material dropBlockMaterial = Material.getMaterial(Settings.drop_block.getString().toUpperCase());
            if(dropBlockMaterial != null) {
                int newPlacedChests = 0;
                for (Location location : selected) {
                    // Only blocks not already of the drop material are replaced and counted, so
                    // the number sent out can be lower than rounds.
                    if (location.getBlock().getType() != dropBlockMaterial) {
                        newPlacedChests++;
                        location.getWorld().spawnParticle(Particle.REDSTONE, location, 10, 1D, 1D, 1D, 0D, new Particle.DustOptions(Color.PURPLE, 2));
                        location.getWorld().spawnParticle(Particle.BLOCK_CRACK, location, 10, 0.4F, 0.4F, 0.4F, 0D, dropBlockMaterial.createBlockData());


                        location.getWorld().spawnEntity(location, EntityType.LIGHTNING);
                        location.getWorld().playSound(location, Sound.ENTITY_WITHER_SHOOT, 1, 1);
                        location.getWorld().playSound(location, Sound.BLOCK_ENDER_CHEST_CLOSE, 1, 2);
                        location.getWorld().playSound(location, Sound.ENTITY_FIREWORK_ROCKET_LAUNCH, 1, 0);
                        location.getBlock().setType(dropBlockMaterial);
                        for (int i = 0; i < 500; i++) {
                            location.getWorld().spawnParticle(Particle.LAVA, location, 1);
                        }
                    }
                }

                // Levels other than COMMON, RARE and LEGENDARY get only the chat message. Titles
                // have no fade-in, stay for 60 ticks and fade out over 20.
                for (Player pl : Bukkit.getOnlinePlayers()) {
                    new Message(ConfigMessage.system_skyDrop_success.getWithVariable(MessageVariable.VAR_VALUE("" + newPlacedChests))).send(pl);

                    if(level == SkyDropLevel.COMMON) {
                        pl.sendTitle(ConfigMessage.system_skyDrop_title_common.getString(), ConfigMessage.system_skyDrop_title_subtitle.getString(), 0, 60, 20);
                        pl.playSound(pl.getLocation(), Sound.ENTITY_CAT_PURR, 10, 1);
                        pl.playSound(pl.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE, 10, 1);
                    }
                    else if(level == SkyDropLevel.RARE) {
                        pl.sendTitle(ConfigMessage.system_skyDrop_title_rare.getString(), ConfigMessage.system_skyDrop_title_subtitle.getString(), 0, 60, 20);
                        pl.playSound(pl.getLocation(), Sound.ENTITY_WOLF_HOWL, 10, 1);
                        pl.playSound(pl.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE, 10, 1);
                    } else if(level == SkyDropLevel.LEGENDARY) {
                        pl.sendTitle(ConfigMessage.system_skyDrop_title_legendary.getString(), ConfigMessage.system_skyDrop_title_subtitle.getString(), 0, 60, 20);
                        pl.playSound(pl.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 10, 1);
                        pl.playSound(pl.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE, 10, 1);
                    }
                }
            } else {
                new Message(ConfigMessage.system_skyDrop_failed_illegalDropBlockMaterial.getWithVariable(MessageVariable.VAR_VALUE(Settings.drop_block.getString().toUpperCase()))).send(commandSender);
                // On either failure, a player sender also has any open inventory closed.
                if(commandSender instanceof Player) ((Player)commandSender).closeInventory();
            }
        } else {
            new Message(ConfigMessage.system_skyDrop_failed_needMoreLocations.getWithVariable(MessageVariable.VAR_VALUE(""+min))).send(commandSender);
            if(commandSender instanceof Player) ((Player)commandSender).closeInventory();
        }
    }

    public SkyFile getLocationFile() {
        return locationFile;
    }

    /**
     * Returns the field itself, so changes made by callers apply to the next execute.
     */
    public ArrayList<Location> getLocations() {
        return locations;
    }
}
