// Stands in for the Bukkit/Spigot server: the data of a block.
package org.bukkit.block.data;

import org.bukkit.Material;

public record BlockData(Material getMaterial) {
}
