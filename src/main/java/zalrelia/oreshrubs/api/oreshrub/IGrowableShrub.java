package zalrelia.oreshrubs.api.oreshrub;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A shrub block that grows and shrinks on random ticks and can be fertilized with growing powder.
 */
public interface IGrowableShrub
{
	/**
	 * @param fromGrowingPowder True when growing powder is used, false on a random tick.
	 * @return Whether the shrub grows now.
	 */
	boolean canGrow(World world, Random random, BlockPos pos, IBlockState state, boolean fromGrowingPowder);

	void grow(World world, Random random, BlockPos pos, IBlockState state);

	/**
	 * @return Whether growing powder can be used on the shrub; using it spends a charge even if the shrub does not grow.
	 */
	boolean canUseGrowingPowder(World world, Random random, BlockPos pos, IBlockState state);

	/**
	 * @return Whether the shrub shrinks on this random tick.
	 */
	boolean shouldShrink(World world, Random random, BlockPos pos, IBlockState state);

	void shrink(World world, Random random, BlockPos pos, IBlockState state);
}
