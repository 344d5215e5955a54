package zalrelia.oreshrubs.common.world.gen;

import java.util.Random;

import zalrelia.oreshrubs.common.block.BlockOreShrub;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class GenOreShrub extends WorldGenerator
{
	private final BlockOreShrub shrub;
	private int sizeVariation;
	
	public GenOreShrub(BlockOreShrub shrub, int sizeVariation)
	{
		this.shrub = shrub;
		this.sizeVariation = sizeVariation;
	}
	
	@Override
	public boolean func_180709_b(World worldIn, Random rand, BlockPos position)
	{
		/* Generate block. */
		this.generateShrubBlock(worldIn, rand, position, false);
		
		// sizeVariation must be positive, or nextInt throws; a value of 4 gives a big shrub one
		// time in four.
		int chance = rand.nextInt(this.sizeVariation);
		if(chance == 0)
		{
			this.generateBigShrub(worldIn, rand, position);
		}
		else
		{
			this.generateSmallShrub(worldIn, rand, position);	
		}
		
		// Reports success even when no block was placed.
		return true;
	}
	
	private void generateSmallShrub(World world, Random rand, BlockPos pos)
	{
		// Each of the six face neighbours has a 50% chance of a sub block.
		for(EnumFacing side : EnumFacing.values())
		{
			BlockPos newBush = pos.func_177972_a(side);
			if(rand.nextBoolean())
			{
				this.generateShrubBlock(world, rand, newBush, true);
			}
		}
	}
	
	private void generateBigShrub(World world, Random rand, BlockPos pos)
	{
		// Tries every spot of the 3x3x3 cube at 1 in 4; a corner only takes a block if a grown
		// shrub already touches it by a face.
		for(int x = -1; x <= 1; x++)
		{
			for(int y = -1; y <= 1; y++)
			{
				for(int z = -1; z <= 1; z++)
				{
					BlockPos newBush = pos.func_177982_a(x, y, z);
					if(rand.nextInt(4) == 0)
					{
						this.generateShrubBlock(world, rand, newBush, true);
					}
				}
			}
		}
	}
	
	private void generateShrubBlock(World world, Random rand, BlockPos pos, boolean subShrub)
	{
		IBlockState state = world.func_180495_p(pos);
		
		/* The position should be air and should have a solid ground block(if the block to generate is the main shrub) or
		 * a nearby shrub block if the block that is going to generate is not the main shrub one. */
		if(state.func_185904_a() == Material.field_151579_a && (subShrub ? hasValidShrubAround(world, pos) : world.isSideSolid(pos.func_177977_b(), EnumFacing.UP)))
		{
			if(state.func_177230_c().func_176200_f(world, pos))
			{
				// Placed at age 3 so that later sub blocks count it as a grown neighbour.
				world.func_180501_a(pos, this.shrub.func_176223_P().func_177226_a(BlockOreShrub.AGE, 3), 2);
			}
		}
	}
	
	/** Checks if a position has a fully grown shrub (age 3 or more) next to it. */
	public static boolean hasValidShrubAround(World world, BlockPos pos)
	{
		for(EnumFacing side : EnumFacing.values())
		{
			BlockPos pos1 = pos.func_177972_a(side);
			IBlockState state = world.func_180495_p(pos1);
			if(state.func_177230_c() instanceof BlockOreShrub && state.func_177229_b(BlockOreShrub.AGE) >= 3)
			{
				return true;
			}
		}
		
		return false;
	}
}
