// Stands in for the Bukkit/Spigot server: marks a listener's method for its event type, with its priority.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {

    /**
     * Bukkit's ignoreCancelled element is absent, so a handler cannot ask to skip cancelled
     * events.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
