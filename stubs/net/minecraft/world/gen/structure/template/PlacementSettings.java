// Stand-in for Minecraft 1.11.2 (net.minecraft.world.gen.structure.template.PlacementSettings): plain state for the mod's code, not the game.
package net.minecraft.world.gen.structure.template;

import net.minecraft.block.Block;

public class PlacementSettings
{
    /** Template blocks of this block are not placed (e.g. air, so the template keeps what stands there). */
    public Block replacedBlock;

    public PlacementSettings func_186222_a(boolean ignoreEntities)
    {
        return this;
    }

    public PlacementSettings func_186225_a(Block replacedBlock)
    {
        this.replacedBlock = replacedBlock;
        return this;
    }
}
