// Stands in for the Bukkit/Spigot server: the damage of an item's meta.
package org.bukkit.inventory.meta;

public interface Damageable {

    boolean hasDamage();

    int getDamage();

    void setDamage(int damage);
}
