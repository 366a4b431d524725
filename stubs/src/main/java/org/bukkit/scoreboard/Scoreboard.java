// Stands in for the Bukkit/Spigot server: a scoreboard of objectives and their entries.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Scoreboard {

    final Map<String, Objective> objectives = new LinkedHashMap<>();

    public Objective registerNewObjective(String name, String criteria) {
        return registerNewObjective(name, criteria, name, RenderType.INTEGER);
    }

    public Objective registerNewObjective(String name, String criteria, String displayName) {
        return registerNewObjective(name, criteria, displayName, RenderType.INTEGER);
    }

    /**
     * This stub ignores criteria and renderType. Bukkit stores both on the new objective and also
     * rejects a null name or criteria.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName, RenderType renderType) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        Objective objective = new Objective(this, name, displayName);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective getObjective(DisplaySlot slot) {
        for (Objective objective : objectives.values()) {
            if (objective.getDisplaySlot() == slot) return objective;
        }
        return null;
    }

    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        for (Objective objective : objectives.values()) entries.addAll(objective.scores.keySet());
        return entries;
    }

    public Set<OfflinePlayer> getPlayers() {
        Set<OfflinePlayer> players = new LinkedHashSet<>();
        for (String entry : getEntries()) players.add(Bukkit.getOfflinePlayer(entry));
        return players;
    }

    public void resetScores(String entry) {
        for (Objective objective : objectives.values()) objective.scores.remove(entry);
    }

    public void resetScores(OfflinePlayer player) {
        resetScores(player.getName());
    }
}
