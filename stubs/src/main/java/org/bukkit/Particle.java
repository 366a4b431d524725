// Stands in for the Bukkit/Spigot server: particles (they do nothing here).
package org.bukkit;

public enum Particle {
    BLOCK_CRACK, CRIT, ENCHANTMENT_TABLE, END_ROD, LAVA, REDSTONE, VILLAGER_HAPPY;

    public static class DustOptions {

        /**
         * Colour and size are dropped in this stub, while Bukkit keeps them for getColor and
         * getSize.
         */
        public DustOptions(Color color, float size) {
        }
    }
}
