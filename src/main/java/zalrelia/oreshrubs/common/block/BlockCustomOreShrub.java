/*
 * Defines a growing ore shrub block whose behaviour is driven by a ShrubType. Its AGE property
 * runs from 0 to 4, is stored directly as metadata, and picks a box that widens and rises with
 * age. Random ticks on the server raise the age at a rate set by the shrub type while the light
 * stays at or below the type's limit, and lower it on a 1-in-5 chance otherwise. At age 4,
 * harvestBerries drops the shrub back to age 3 and spawns berries from OreShrubHelper. Placement
 * and survival both go through hasValidPlace, which asks canSurviveAt to find the type's growth
 * block above or below, possibly through a column of grown shrubs of the same type.
 */
package zalrelia.oreshrubs.common.block;

import java.util.Random;

import javax.annotation.Nullable;

import zalrelia.lib.common.block.BlockBase;
import zalrelia.lib.common.util.CoreUtils;
import zalrelia.oreshrubs.common.init.BlocksMod;
import zalrelia.oreshrubs.common.util.OreShrubHelper;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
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

public class BlockCustomOreShrub extends BlockBase
{

    /**
     * The boxes grow from a centred cube 6/16 wide and 6/16 tall at age 0 to one 14/16 wide and
     * 14/16 tall at age 3, each with its base on the block floor.
     */
    private static final AxisAlignedBB AABB_AGE_0 = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.375D, 0.6875D);
    private static final AxisAlignedBB AABB_AGE_1 = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.5D, 0.75D);
    private static final AxisAlignedBB AABB_AGE_2 = new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.625D, 0.8125D);
    private static final AxisAlignedBB AABB_AGE_3 = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.875D, 0.9375D);
    /**
     * Age 4 is both the top growth target and the only stage that can be harvested.
     */
    public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 4);
    /**
     * Refreshed from the client graphics setting each time the render layer is queried.
     */
    private boolean fancyShrubLeaves;
    private ShrubType shrubType;
    
    public BlockCustomOreShrub(ShrubType shrubType)
    {
        super(Material.field_151584_j);
        this.shrubType = shrubType;
        
        this.func_149672_a(SoundType.field_185852_e);
        this.func_149711_c(0.5F);
        this.func_149715_a(shrubType.getLightLevel());
        
        this.func_149675_a(true);
        // The default state starts at age 0, so a new shrub uses the smallest box.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(AGE, 0));
    }
    
    // Rendering, Bounding Box and State: -----------------------------------------------------------------------------
    
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        switch (state.func_177229_b(AGE))
        {
            case 0: return AABB_AGE_0;
            case 1: return AABB_AGE_1;
            case 2: return AABB_AGE_2;
            case 3: return AABB_AGE_3;
            // Age 4 reuses the age-3 box; any other value falls back to the inherited box field.
            case 4: return AABB_AGE_3;
            default: return field_185505_j;
        }
    }
    
    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Metadata maps one-to-one onto AGE, mirroring the method below, so values 0 to 4
        // round-trip unchanged.
        return this.func_176223_P().func_177226_a(AGE, meta);
    }
    
    @Override
    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(AGE);
    }
    
    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, ItemStack stack)
    {
    	// The placement metadata becomes the age as it stands.
    	return this.func_176223_P().func_177226_a(AGE, meta);
    }
    
    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {AGE});
    }
    
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, @Nullable ItemStack heldItem, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        Random rand = worldIn.field_73012_v;

        if (heldItem != null)
        {
            // An age-0 shrub hit with this item turns into blockBurnedOreShrub, plays a sound
            // pitched between 0.8 and 1.2, spawns ten smoke and ten flame particles at the shrub's
            // centre, and costs the item one point of damage.
            if (heldItem.func_77973_b() == Items.field_151033_d && state.func_177229_b(AGE) == 0)
            {
                worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187649_bu, SoundCategory.BLOCKS, 1.0F, rand.nextFloat() * 0.4F + 0.8F);
                worldIn.func_180501_a(pos, BlocksMod.blockBurnedOreShrub.func_176223_P(), 2);

                for (int i = 0; i < 10; ++i)
                {
                    worldIn.func_175688_a(EnumParticleTypes.SMOKE_LARGE, (double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.4D, (double)pos.func_177952_p() + 0.5D, rand.nextGaussian() * 0.05D, 0.0D, rand.nextGaussian() * 0.05D, new int[] {0});
                    worldIn.func_175688_a(EnumParticleTypes.FLAME, (double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.4D, (double)pos.func_177952_p() + 0.5D, rand.nextGaussian() * 0.05D, 0.0D, rand.nextGaussian() * 0.05D, new int[] {0});
                }

                heldItem.func_77972_a(1, playerIn);
                return true;
            }
            else if (heldItem.func_77973_b() == Items.field_151122_aG && CoreUtils.isCreatorDragon(playerIn) && playerIn.func_184812_l_())
            {
                // This branch needs CoreUtils.isCreatorDragon and the second player check to pass,
                // and it raises the age by one; at age 4 it falls through to harvesting instead.
                int age = state.func_177229_b(AGE);
                if (age < 4)
                {
                	worldIn.func_180501_a(pos, state.func_177226_a(AGE, age + 1), 2);
                    return true;
                }
            }
        }

        // Reached with no held item, with an unmatched item, or with an age-4 shrub in the branch
        // above; the harvest result decides whether the interaction counts as handled.
        return harvestBerries(worldIn, pos, state, playerIn);
    }
    
    @Override
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
    {
        // All collision behaviour is delegated to the shrub type, so each type can react
        // differently to entities touching it.
        this.shrubType.collisionAction(worldIn, pos, state, entityIn);
    }
    
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        harvestBerries(worldIn, pos, state, player);
    }
    
    // Random Ticks: --------------------------------------------------------------------------------------------------
    
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        // Growth and decay run only on the server and only for enabled shrub types.
        if (!worldIn.field_72995_K && this.shrubType.isEnabled())
        {
            int age = state.func_177229_b(AGE);
            if (worldIn.func_175699_k(pos) <= this.shrubType.getMaxLightLevel())
            {
                // getGrowthChance is the odds denominator and must be positive for nextInt; with a
                // value of 10, each eligible tick grows the shrub one stage with a 1-in-10 chance.
                if (rand.nextInt(this.shrubType.getGrowthChance()) == 0 && age < 4)
                {
                    worldIn.func_180501_a(pos, state.func_177226_a(AGE, age + 1), 3);
                }
            }
            else 
            {
                // Too much light shrinks the shrub one stage on a 1-in-5 chance, stopping at age
                // 0.
                if (rand.nextInt(5) == 0 && age > 0)
                {
                    worldIn.func_180501_a(pos, state.func_177226_a(AGE, age - 1), 3);
                }
            }
            
        }
    }

    // Helpers: -------------------------------------------------------------------------------------------------------
    
    private boolean harvestBerries(World world, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        // Clients always get false here; only the server changes state and spawns items.
        if (!world.field_72995_K)
        {
            int age = state.func_177229_b(AGE);
            if (age == 4)
            {
                // The age drops to 3 before the berries are rolled, so even when the helper
                // returns null the shrub is reset and the method returns false.
                world.func_180501_a(pos, state.func_177226_a(AGE, age - 1), 2);
                
                ItemStack berries = OreShrubHelper.getHarvestedBerriesFromShrub(this.shrubType, player, world.field_73012_v);
                if (berries != null)
                {
                    CoreUtils.spawnItemStack(world, pos, berries);
                    return true;
                }
            }
        }
        
        return false;
    }

    // Placement: -----------------------------------------------------------------------------------------------------
    
    public boolean hasValidPlace(World world, BlockPos pos, boolean ignoreLight)
    {
        // Both directions are tried, so a shrub can hang below its growth block or stand on top of
        // it.
        boolean canSurvive = canSurviveAt(world, pos, this.shrubType, true) || canSurviveAt(world, pos, this.shrubType, false);
        // Light of 10 or less counts as dark enough; ignoreLight skips this test so that an
        // existing shrub is not removed for light alone.
        boolean light = world.func_175699_k(pos) <= 10;
        return canSurvive && (ignoreLight || light);
    }
    
    public static boolean canSurviveAt(World world, BlockPos pos, ShrubType shrubType, boolean upwards)
    {
        // Checks the neighbour one step up or down, as chosen by upwards.
        IBlockState state = world.func_180495_p(upwards ? pos.func_177984_a() : pos.func_177977_b());
        
        // Stone shrubs accept any neighbouring block that is neither air nor another shrub
        if (state == shrubType.getBlockToGrow()
        || (shrubType.getBlockToGrow() == Blocks.field_150348_b.func_176223_P()
                && state != Blocks.field_150350_a.func_176223_P()
                && !(state.func_177230_c() instanceof BlockCustomOreShrub)))
        {
            return true;
        }
        else if (state.func_177230_c() instanceof BlockCustomOreShrub
                && (int)state.func_177229_b(AGE) >= 3)
        {
            // A grown neighbour of the same type passes the check one step further in the same
            // direction, so a chain of growth block, grown shrub, grown shrub and new shrub is
            // accepted; a shrub of a different type ends the chain with false.
            return ((BlockCustomOreShrub) state.func_177230_c()).getShrubType() == shrubType
                    && canSurviveAt(world, upwards ? pos.func_177984_a() : pos.func_177977_b(), shrubType, upwards);
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        // A new shrub must pass the light test as well as the support test.
        return hasValidPlace(worldIn, pos, false);
    }
    
    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn)
    {
        // When a neighbour changes, the server re-checks support while ignoring light, and if
        // support fails the shrub is dropped and removed from the position.
        if (!worldIn.field_72995_K && !hasValidPlace(worldIn, pos, true))
        {
            this.func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);
        }
    }
    
    // Drawing: -------------------------------------------------------------------------------------------------------
    
    @Override
    public boolean func_149662_c(IBlockState state)
    {
        // These three overrides return false for every state and so stay the same at every age.
        return false;
    }
    
    @Override
    public boolean func_176214_u()
    {
        return false;
    }
    
    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }
    
    @Override
    public BlockRenderLayer func_180664_k()
    {
        // Fancy graphics pick the mipped cutout layer and any other setting picks solid; the
        // setting is read on each call, so a change takes effect at the next query.
        this.setFancyShrubLeaves(Minecraft.func_71410_x().field_71474_y.field_74347_j);
        return this.fancyShrubLeaves ? BlockRenderLayer.CUTOUT_MIPPED : BlockRenderLayer.SOLID;
    }
    
    @SideOnly(Side.CLIENT)
    public void setFancyShrubLeaves(boolean isFancy)
    {
        this.fancyShrubLeaves = isFancy;
    }

    // Unlocalized Name: ----------------------------------------------------------------------------------------------
    
    @Override
    public String func_149739_a()
    {
        // Every shrub type shares this single fixed name.
        return "tile.oreshrubs.oreshrub.custom";
    }

    // Shrub Type: ----------------------------------------------------------------------------------------------------
    
    public ShrubType getShrubType()
    {
        // canSurviveAt uses this to check that a neighbouring shrub is of the same type.
        return this.shrubType;
    }

}
