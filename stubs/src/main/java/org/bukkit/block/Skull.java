// Stands in for the Bukkit/Spigot server: a placed player head and its owner.
package org.bukkit.block;

public class Skull extends BlockState {

    Skull(Block block) {
        super(block);
    }

    public String getOwner() {
        return block.owner;
    }

    /**
     * The owner goes onto the block at once here. In Bukkit, a state change takes effect only on
     * update().
     */
    public boolean setOwner(String owner) {
        block.owner = owner;
        return true;
    }
}
