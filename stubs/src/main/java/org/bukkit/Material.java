// Stands in for the Bukkit/Spigot server: the materials the plugin and the console name.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {

    AIR(true), CAVE_AIR(true), STONE(true), DIRT(true), ENDER_CHEST(true), TRAPPED_CHEST(true), DRAGON_EGG(true), PLAYER_HEAD(true),
    GRAY_STAINED_GLASS_PANE(true), LIGHT_GRAY_STAINED_GLASS_PANE(true),
    CLOCK, REDSTONE, DIAMOND, ARROW, DIAMOND_SWORD(1561), BOW(384), DIAMOND_HELMET, DIAMOND_BOOTS;

    private final boolean block;
    private final short maxDurability;

    Material() {
        this(false, 0);
    }

    Material(boolean block) {
        this(block, 0);
    }

    Material(int maxDurability) {
        this(false, maxDurability);
    }

    Material(boolean block, int maxDurability) {
        this.block = block;
        this.maxDurability = (short) maxDurability;
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }

    public boolean isBlock() {
        return block;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    /**
     * DIAMOND_HELMET and DIAMOND_BOOTS get no durability in this stub, so they report 0 and stack
     * to 64; in Bukkit both stack to 1.
     */
    public int getMaxStackSize() {
        return maxDurability > 0 ? 1 : 64;
    }

    public BlockData createBlockData() {
        return new BlockData(this);
    }
}
