// Stand-in for Minecraft 1.11.2 (net.minecraft.world.gen.feature.WorldGenerator): plain state for the mod's code, not the game.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A feature placed into the world at a position (generate). */
public abstract class WorldGenerator
{
    public abstract boolean func_180709_b(World world, Random rand, BlockPos position);
}
