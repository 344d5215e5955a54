// Stand-in for Minecraft 1.11.2 (net.minecraft.block.IGrowable): plain state for the mod's code, not the game.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block that bone meal can grow. */
public interface IGrowable
{
    /** Whether it can grow at all (canGrow). */
    boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient);

    /** Whether this use of bone meal takes effect (canUseBonemeal). */
    boolean func_180670_a(World world, Random rand, BlockPos pos, IBlockState state);

    /** Grows it (grow). */
    void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state);
}
