// Stands in for the Bukkit/Spigot server: an event; those that Bukkit lets cancel implement Cancellable.
package org.bukkit.event;

/**
 * Every event carries a cancelled flag here. In Bukkit only Cancellable events do.
 */
public abstract class Event {

    private boolean cancelled;

    public String getEventName() {
        return getClass().getSimpleName();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
