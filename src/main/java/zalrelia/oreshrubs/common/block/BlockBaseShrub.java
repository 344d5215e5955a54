package zalrelia.oreshrubs.common.block;

import java.util.Random;

import zalrelia.oreshrubs.api.oreshrub.IGrowableShrub;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.util.ItemStackUtils;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Shared shrub behaviour. Growth stages live in AGE, and subclasses supply harvesting and the
 * placement rule.
 */
public abstract class BlockBaseShrub extends BlockBase
{
    /**
     * Boxes widen and rise with age: age 0 is 6/16 wide and 6/16 tall, age 1 is 8/16 by 8/16, age
     * 2 is 10/16 by 10/16, age 3 is 14/16 by 14/16.
     */
    protected static final AxisAlignedBB AABB_AGE_0 =
            new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.375D, 0.6875D);
    protected static final AxisAlignedBB AABB_AGE_1 =
            new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.5D, 0.75D);
    protected static final AxisAlignedBB AABB_AGE_2 =
            new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.625D, 0.8125D);
    protected static final AxisAlignedBB AABB_AGE_3 =
            new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.875D, 0.9375D);
    /**
     * Ages run 0 to 4. Only age 4 is harvestable, and harvesting drops the shrub back to 3.
     */
    public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 4);
    private boolean fancyShrubLeaves;

    public BlockBaseShrub()
    {
        super(Material.field_151584_j);
        func_149672_a(SoundType.field_185852_e);
        func_149711_c(0.5F);
        // New shrubs start at the smallest stage.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(AGE, Integer.valueOf(0)));
        func_149675_a(true);
    }

    /**
     * Harvests the berries of this particular shrub.
     */
    public abstract boolean harvestBerries(World world, BlockPos pos, IBlockState state, EntityPlayer player);

    /**
     * Checks if this shrub can stay at this position, optionally ignoring the light level.
     */
    public abstract boolean hasValidPlace(World world, BlockPos pos, boolean ignoreLight);

    /**
     * Lets the shrub grow or shrink on a random tick.
     */
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        // Only runs when field_72995_K is false and the block implements IGrowableShrub. Other
        // subclasses never change age on random ticks.
        if (!worldIn.field_72995_K && state.func_177230_c() instanceof IGrowableShrub)
        {
            IGrowableShrub growableShrub = (IGrowableShrub) state.func_177230_c();

            // Both checks use the same state read before grow, so if both passed, shrink would
            // overwrite grow's result. The shown implementations use opposite light conditions, so
            // they cannot both pass.
            if (growableShrub.canGrow(worldIn, rand, pos, state, false))
            {
                // grow and shrink receive the world's Random field rather than rand.
                growableShrub.grow(worldIn, worldIn.field_73012_v, pos, state);
            }

            if (growableShrub.shouldShrink(worldIn, rand, pos, state))
            {
                growableShrub.shrink(worldIn, worldIn.field_73012_v, pos, state);
            }
        }
    }

    /**
     * Called when the block is right clicked by a player.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
            EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        Random rand = worldIn.field_73012_v;
        ItemStack heldItem = playerIn.func_184586_b(hand);

        // Only an age-0 shrub can be turned into the withered shrub with the held item. Every
        // other click falls through to harvesting.
        if ((heldItem != ItemStack.field_190927_a) && (heldItem.func_77973_b() == Items.field_151033_d) && (state.func_177229_b(AGE) == 0))
        {
            // Pitch lies between 0.8 and 1.2.
            worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187649_bu, SoundCategory.BLOCKS, 1.0F, rand.nextFloat() * 0.4F + 0.8F);
            worldIn.func_180501_a(pos, BlockRegistry.blockWitheredOreShrub.func_176223_P(), 2);

            // Ten iterations, each spawning one smoke and one flame particle with a small Gaussian
            // horizontal spread.
            for (int i = 0; i < 10; ++i)
            {
                worldIn.func_175688_a(EnumParticleTypes.SMOKE_LARGE, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.4D, pos.func_177952_p() + 0.5D, rand.nextGaussian() * 0.05D, 0, rand.nextGaussian() * 0.05D, 0);
                worldIn.func_175688_a(EnumParticleTypes.FLAME, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.4D, pos.func_177952_p() + 0.5D, rand.nextGaussian() * 0.05D, 0, rand.nextGaussian() * 0.05D, 0);
            }

            heldItem.func_77972_a(1, playerIn);
            return true;
        }

        // The click counts as handled only when berries were actually harvested.
        return harvestBerries(worldIn, pos, state, playerIn);
    }

    /**
     * Harvesting the block harvests its berries.
     */
    public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        // The result is ignored, and below age 4 nothing drops here.
        harvestBerries(worldIn, pos, state, player);
    }

    /**
     * Checks if this block can be placed exactly at this pos, taking the light level into account.
     */
    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        // Placement demands the light condition. Neighbour updates pass ignoreLight as true, so a
        // placed shrub is never removed for light alone.
        return hasValidPlace(worldIn, pos, false);
    }

    /**
     * Called when an adjacent block changed in some way.
     */
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos from)
    {
        // Checks if this block can stay and replaces it with dropped items if it can't stay.
        if (!worldIn.field_72995_K && !this.hasValidPlace(worldIn, pos, true))
        {
            // Drops a single shrub item whatever the age, then clears the position.
            ItemStackUtils.spawnItemStackInWorld(worldIn, pos, new ItemStack(this));
            worldIn.func_175698_g(pos);
        }
    }

    /**
     * Retrieves the block's bounding box. Used in rayTrace.
     */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        switch (state.func_177229_b(AGE))
        {
            case 0:
                return AABB_AGE_0;
            case 1:
                return AABB_AGE_1;
            case 2:
                return AABB_AGE_2;
            case 3:
                return AABB_AGE_3;
            // Ages 3 and 4 share the largest box.
            case 4:
                return AABB_AGE_3;
        }

        // Fallback for a value outside AGE's 0 to 4 range.
        return field_185505_j;
    }

    /**
     * Converts the given metadata into a BlockState for this Block. Used to read the meta and translate it to a valid
     * BlockState.
     */
    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Meta maps one-to-one to age, so meta must be 0 to 4. This must stay the inverse of
        // func_176201_c.
        return this.func_176223_P().func_177226_a(AGE, meta);
    }

    /**
     * Convert a properties value to the world meta value. Used to translate the BlockState of this Block to a valid
     * meta value that can be saved (as the actual Block ID is always the same).
     */
    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(AGE);
    }

    /**
     * Called by ItemBlocks just before a block is actually set in the world, to allow for adjustments to the
     * IBlockstate.
     */
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // The placed shrub takes its age from the item's meta.
        return this.func_176223_P().func_177226_a(AGE, meta);
    }

    /**
     * Create the BlockState for this Block. Used to specify Properties and the extended state for this Block.
     */
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, AGE);
    }

    /**
     * The shrub is not an opaque cube.
     */
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    /**
     * The shrub is not a full cube.
     */
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    /**
     * All sides are always rendered.
     */
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        // Returns true for every side regardless of neighbours.
        return true;
    }

    public BlockRenderLayer func_180664_k()
    {
        // Reads the client setting on every call and stores it, so the layer follows the current
        // setting: cutout-mipped when true, solid otherwise.
        this.setFancyShrubLeaves(Minecraft.func_71410_x().field_71474_y.field_74347_j);
        return this.fancyShrubLeaves ? BlockRenderLayer.CUTOUT_MIPPED : BlockRenderLayer.SOLID;
    }

    @SideOnly(Side.CLIENT)
    public void setFancyShrubLeaves(boolean isFancy)
    {
        this.fancyShrubLeaves = isFancy;
    }
}
