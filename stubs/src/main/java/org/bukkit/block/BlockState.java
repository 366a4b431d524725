// Stands in for the Bukkit/Spigot server: the state of a block.
package org.bukkit.block;

public class BlockState {

    protected final Block block;

    BlockState(Block block) {
        this.block = block;
    }
}
