// Stands in for the Bukkit/Spigot server: an event that can be cancelled.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancelled);
}
