// Stands in for the Bukkit/Spigot server: an objective and its scores.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

    private final Scoreboard scoreboard;
    private final String name;
    private String displayName;
    private DisplaySlot displaySlot;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(Scoreboard scoreboard, String name, String displayName) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = displayName;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Unlike Bukkit, which throws IllegalArgumentException for a null display name, this stub
     * stores null without a check.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        for (Objective objective : scoreboard.objectives.values()) {
            if (slot != null && objective.displaySlot == slot) objective.displaySlot = null;
        }
        displaySlot = slot;
    }

    public Score getScore(String entry) {
        return new Score(this, entry);
    }
}
