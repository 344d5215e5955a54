package zalrelia.oreshrubs.common.block;

import java.util.List;
import java.util.Random;

import zalrelia.oreshrubs.api.oreshrub.IGrowableShrub;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.util.ItemStackUtils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A shrub growing on obsidian that drops random berries. It drops nothing when broken unless silk touched.
 */
public class BlockRandomShrub extends BlockBaseShrub implements IGrowableShrub
{
    /**
     * Whether this shrub is tamed.
     */
    public boolean isTamed = true;

    /**
     * Checks if this IGrowable can be fertilized with growing powder.
     */
    @Override
    public boolean canUseGrowingPowder(World worldIn, Random random, BlockPos pos, IBlockState state)
    {
        // Powder works only below age 3 and at light 13 or more.
        return state.func_177229_b(AGE) < 3 && worldIn.func_175699_k(pos) >= 13;
    }

    /**
     * Checks if it's allowed to grow at this pos.
     */
    @Override
    public boolean canGrow(World world, Random random, BlockPos pos, IBlockState state, boolean fromGrowingPowder)
    {
        // Powder succeeds 1 in 5 regardless of light. A random tick needs light of at least 13 and
        // a 1 in 40 roll.
        return fromGrowingPowder ? random.nextInt(5) == 0 : world.func_175699_k(pos) >= 13 && random.nextInt(40) == 0;
    }

    /**
     * Checks if the shrub is supposed to shrink here because the light is too low.
     */
    @Override
    public boolean shouldShrink(World world, Random random, BlockPos pos, IBlockState state)
    {
        // No random roll here; chance is applied in shrink.
        return world.func_175699_k(pos) < 13;
    }

    /**
     * Increases the age meta.
     */
    @Override
    public void grow(World world, Random random, BlockPos pos, IBlockState state)
    {
        int age = state.func_177229_b(AGE);
        if (age < 4)
        {
            world.func_180501_a(pos, state.func_177226_a(AGE, age + 1), 3);
        }
    }

    /**
     * Gradually decreases the age meta with random chance.
     */
    @Override
    public void shrink(World world, Random random, BlockPos pos, IBlockState state)
    {
        int age = state.func_177229_b(AGE);

        // Each shrink succeeds 1 in 3. From age 4 it takes five successes in low light to wither.
        if (world.field_73012_v.nextInt(3) == 0)
        {
            if (age > 0)
            {
                world.func_180501_a(pos, state.func_177226_a(AGE, age - 1), 3);
            }
            else if (age == 0)
            {
                // Makes the shrub wither when its age meta is zero.
                world.func_180501_a(pos, BlockRegistry.blockWitheredOreShrub.func_176223_P(), 3);
            }
        }
    }

    @Override
    public boolean harvestBerries(World world, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        if (!world.field_72995_K)
        {
            int age = state.func_177229_b(AGE);
            if (age == 4)
            {
                // Sets the shrub back to the previous age.
                world.func_180501_a(pos, state.func_177226_a(AGE, age - 1), 2);

                // Creates the stack and drops it in the world.
                ItemStack berries = new ItemStack(ItemRegistry.itemRandomBerries, world.field_73012_v.nextInt(1) + 1);
                ItemStackUtils.spawnItemStackInWorld(world, pos, berries);
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean hasValidPlace(World world, BlockPos pos, boolean ignoreLight)
    {
        boolean light = world.func_175699_k(pos) >= 13;
        // Support is checked below first, then above.
        boolean ground = this.canSurviveAt(world, pos, false) || this.canSurviveAt(world, pos, true);

        return ground && (light || ignoreLight);
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int func_149745_a(Random random)
    {
        // Breaking drops nothing; only silk touch returns the shrub.
        return 0;
    }

    /**
     * This block can be harvested with silk touch.
     */
    protected boolean func_149700_E()
    {
        return true;
    }

    public void func_190948_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced)
    {
        // Nothing to add at all here.
    }

    /**
     * Checks if obsidian is above or below (check true or false for the flag) the given position,
     * following connected grown random shrubs.
     */
    public boolean canSurviveAt(World world, BlockPos pos, boolean upwards)
    {
        IBlockState state = world.func_180495_p(upwards ? pos.func_177984_a() : pos.func_177977_b());
        // Compares by identity with obsidian's default state.
        if (state == Blocks.field_150343_Z.func_176223_P())
        {
            return true;
        }
        else if (state.func_177230_c() instanceof BlockRandomShrub && state.func_177229_b(BlockOreShrub.AGE) >= 3)
        {
            // Follows connected random shrubs aged 3 or more toward obsidian in the same
            // direction.
            return this.canSurviveAt(world, upwards ? pos.func_177984_a() : pos.func_177977_b(), upwards);
        }

        return false;
    }

    public boolean getIsTamed()
    {
        return this.isTamed;
    }
}
