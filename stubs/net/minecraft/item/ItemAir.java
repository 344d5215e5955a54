// Stand-in for Minecraft 1.11.2 (net.minecraft.item.ItemAir): plain state for the mod's code, not the game.
package net.minecraft.item;

import net.minecraft.block.Block;

/** The item of air: what an empty stack holds. */
public class ItemAir extends ItemBlock {
    public ItemAir(Block block) {
        super(block);
    }
}
