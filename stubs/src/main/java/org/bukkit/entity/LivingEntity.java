// Stands in for the Bukkit/Spigot server: an entity with health, damage and potion effects.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import standin.ConsoleServer;

public class LivingEntity extends Entity implements ProjectileSource {

    protected double health = 20;
    protected Player killer;
    /** Each active effect and the tick it ends at. */
    private final Map<PotionEffectType, Long> effects = new HashMap<>();

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    protected LivingEntity(EntityType type, Location location, UUID uuid) {
        super(type, location, uuid);
    }

    public double getHealth() {
        return health;
    }

    /**
     * Any value is taken here, even above getMaxHealth or below 0; Bukkit throws
     * IllegalArgumentException outside 0 to the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
        if (health <= 0) die();
    }

    /**
     * The maximum is fixed at 20 here; in Bukkit it follows the entity's max-health attribute.
     */
    public double getMaxHealth() {
        return 20;
    }

    public Player getKiller() {
        return killer;
    }

    public void damage(double amount) {
        damage(amount, null, DamageCause.CUSTOM);
    }

    public void damage(double amount, Entity source) {
        damage(amount, source, DamageCause.ENTITY_ATTACK);
    }

    /** Harm from a source (or none) with a cause: the damage event, then the loss of health and, at 0, death. */
    public void damage(double amount, Entity source, DamageCause cause) {
        EntityDamageEvent event = source == null ? new EntityDamageEvent(this, cause, amount) : new EntityDamageByEntityEvent(source, this, cause, amount);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        setLastDamageCause(event);
        killer = source instanceof Player player ? player
                : source instanceof Projectile projectile && projectile.getShooter() instanceof Player shooter ? shooter : null;
        setHealth(Math.max(0, health - event.getDamage()));
    }

    protected void die() {
        remove();
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), ConsoleServer.get().ticks + effect.getDuration());
        return true;
    }

    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        return addPotionEffect(effect);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.getOrDefault(type, -1L) > ConsoleServer.get().ticks;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }
}
