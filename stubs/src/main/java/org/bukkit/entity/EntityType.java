// Stands in for the Bukkit/Spigot server: entity types.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(true), PIG(true), DROPPED_ITEM(false), ARROW(false), PRIMED_TNT(false), LIGHTNING(false);

    private final boolean alive;

    EntityType(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }
}
