// Stand-in for Minecraft 1.11.2 (net.minecraft.tileentity.TileEntityChest): plain state for the mod's code, not the game.
package net.minecraft.tileentity;

import net.minecraft.util.ResourceLocation;

public class TileEntityChest extends TileEntity
{
    /** The loot table that fills the chest when first opened, and its seed. */
    public ResourceLocation lootTable;

    public void func_189404_a(ResourceLocation lootTable, long seed)
    {
        this.lootTable = lootTable;
    }
}
