/*
 * A decorative shrub block with no tile entity. On the client it emits occasional smoke; its
 * func_176196_c accepts only positions above a block whose material passes func_76220_a and whose
 * state passes func_185917_h. It shows a one-line translated tooltip and returns 0 from
 * func_149745_a. Its shape reuses BlockBaseShrub.AABB_AGE_0, and it renders in CUTOUT_MIPPED with
 * every side drawn.
 */
package zalrelia.oreshrubs.common.block;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockWitheredOreShrub extends BlockBase
{
    public BlockWitheredOreShrub()
    {
        super(Material.field_151584_j);
        this.func_149672_a(SoundType.field_185852_e);
        this.func_149711_c(0.5F);
        this.func_149675_a(true);
    }

    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
        // Three tries within the 0.3125–0.6875 x/z band around the block centre, up to 0.375 high,
        // each spawning smoke with a 1 in 3 chance: about one particle per call on average.
        if (worldIn.field_72995_K)
        {
            // particles
            for (int i = 0; i < 3; i++)
            {
                double x = pos.func_177958_n() + ThreadLocalRandom.current().nextDouble(0.3125, 0.6875);
                double y = pos.func_177956_o() + ThreadLocalRandom.current().nextDouble(0, 0.375);
                double z = pos.func_177952_p() + ThreadLocalRandom.current().nextDouble(0.3125, 0.6875);

                if (rand.nextInt(3) == 0)
                    worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 0.0, 0.0, 0.0, 0);
            }
        }
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        // Unlike BlockShrubTrap, which asks isSideSolid about the upward face, this tests the
        // lower block's material and state, and both must be true.
        IBlockState state = worldIn.func_180495_p(pos.func_177977_b());
        return state.func_185904_a().func_76220_a() && state.func_185917_h();
    }

    @Override
    public void func_190948_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced)
    {
        tooltip.add(TextFormatting.DARK_GRAY + I18n.func_74838_a("oreshrubs:oreshrub_withered.info"));
    }

    @Override
    public int func_149745_a(Random random)
    {
        return 0;
    }

    @Override
    protected boolean func_149700_E()
    {
        return true;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return BlockBaseShrub.AABB_AGE_0;
    }

    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        return true;
    }
}
