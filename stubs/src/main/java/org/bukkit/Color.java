// Stands in for the Bukkit/Spigot server: an RGB colour.
package org.bukkit;

public record Color(int red, int green, int blue) {

    public static final Color PURPLE = new Color(128, 0, 128);

    /**
     * Unlike Bukkit, this stub does not throw for values outside 0 to 255.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }
}
