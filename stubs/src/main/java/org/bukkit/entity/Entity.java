// Stands in for the Bukkit/Spigot server: an entity in a world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

public class Entity implements CommandSender {

    private static int nextId = 1;

    private final int id = nextId++;
    private final EntityType type;
    private final UUID uuid;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private EntityDamageEvent lastDamageCause;

    public Entity(EntityType type, Location location) {
        this(type, location, UUID.randomUUID());
    }

    protected Entity(EntityType type, Location location, UUID uuid) {
        this.type = type;
        this.location = location.clone();
        this.uuid = uuid;
    }

    public int getEntityId() {
        return id;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public EntityType getType() {
        return type;
    }

    public String getName() {
        return type.name();
    }

    public void sendMessage(String message) {
    }

    public boolean hasPermission(String permission) {
        return isOp();
    }

    public boolean isOp() {
        return false;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * This always moves the entity and returns true, with no event; Bukkit refuses with false
     * while the entity carries passengers.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    /**
     * This returns the stored vector itself, so changing it changes the entity's velocity; Bukkit
     * returns a new Vector on each call.
     */
    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    public boolean addPassenger(Entity passenger) {
        if (passenger.vehicle != null) passenger.vehicle.passengers.remove(passenger);
        passengers.add(passenger);
        passenger.vehicle = this;
        return true;
    }

    public boolean setPassenger(Entity passenger) {
        eject();
        return addPassenger(passenger);
    }

    public boolean eject() {
        passengers.forEach(passenger -> passenger.vehicle = null);
        passengers.clear();
        return true;
    }

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }

    public void remove() {
        eject();
        getWorld().spawned.remove(this);
    }
}
