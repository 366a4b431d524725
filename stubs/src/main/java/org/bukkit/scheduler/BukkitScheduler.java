// Stands in for the Bukkit/Spigot server: tasks run on the server's ticks, on the main thread.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private static final class Task {

        final int id;
        final Plugin owner;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(int id, Plugin owner, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.owner = owner;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private int nextId = 1;
    private long currentTick;

    private int add(Plugin plugin, Runnable runnable, long delay, long period) {
        // A disabled plugin can schedule here; Bukkit throws IllegalPluginAccessException.
        tasks.add(new Task(nextId, plugin, runnable, currentTick + Math.max(1, delay), period));
        return nextId++;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, Math.max(1, period));
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, 0);
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.owner == plugin);
    }

    /** Runs the tasks due at this tick. */
    public void tick(long tick) {
        currentTick = tick;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.nextRun > tick || !tasks.contains(task)) continue;
            if (task.period == 0) tasks.remove(task);
            task.nextRun = tick + task.period;
            try {
                task.runnable.run();
            } catch (RuntimeException | Error e) {
                System.err.println("Task #" + task.id + " for " + task.owner.getName() + " generated an exception");
                e.printStackTrace();
            }
        }
    }
}
