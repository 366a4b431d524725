// Stands in for the Bukkit/Spigot server: a world of blocks and entities, every block AIR until set.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    private final Location spawn;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    /** The entities in this world other than players. */
    public final List<Entity> spawned = new ArrayList<>();
    private boolean storm, thundering;

    public World(String name, double spawnX, double spawnY, double spawnZ) {
        this.name = name;
        this.spawn = new Location(this, spawnX, spawnY, spawnZ);
    }

    /** Every block AIR, no entities, no storm. */
    public void clear() {
        blocks.clear();
        spawned.clear();
        storm = false;
        thundering = false;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return spawn.clone();
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
    }

    public Block getBlockAt(Location location) {
        return location.getBlock();
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getWorld() == this) players.add(player);
        }
        return players;
    }

    public List<Entity> getEntities() {
        List<Entity> entities = new ArrayList<>(getPlayers());
        entities.addAll(spawned);
        return entities;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type.isAlive() ? new LivingEntity(type, location) : new Entity(type, location);
        if (type != EntityType.LIGHTNING) spawned.add(entity);
        return entity;
    }

    public Item dropItemNaturally(Location location, ItemStack itemStack) {
        Item item = new Item(location, itemStack.clone());
        spawned.add(item);
        return item;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    /**
     * Particles, sounds and effects are dropped here, while Bukkit sends them to nearby players.
     */
    public void spawnParticle(Particle particle, Location location, Object... options) {
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public <T> void playEffect(Location location, Effect effect, T data) {
    }
}
