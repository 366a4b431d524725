// Stands in for the Bukkit/Spigot server: a potion effect for some ticks.
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;
    private final int duration;

    /**
     * The amplifier is dropped; Bukkit keeps it for getAmplifier.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }
}
