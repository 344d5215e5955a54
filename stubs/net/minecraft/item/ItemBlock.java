// Stand-in for Minecraft 1.11.2 (net.minecraft.item.ItemBlock): plain state for the mod's code, not the game.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The item of a block; using it on a block face places the block. */
public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    public Block func_179223_d() {
        return field_150939_a;
    }

    /** The tab of the block. */
    @Override
    public CreativeTabs func_77640_w() {
        return field_150939_a.creativeTab;
    }

    /** addInformation: the block's tooltip lines. */
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        field_150939_a.func_190948_a(stack, playerIn, tooltip, advanced);
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }

    /**
     * Places the block at pos (or next to it, on the clicked face, when pos can't be replaced), if the player may
     * edit there and the block can stand there; then the block is told who placed it and one item is used up
     * (not in creative mode).
     */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing,
            float hitX, float hitY, float hitZ) {
        if (!worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos))
            pos = pos.func_177972_a(facing);
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || !player.func_175151_a(pos, facing, stack)
                || !worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos)
                || !field_150939_a.func_176196_c(worldIn, pos))
            return EnumActionResult.FAIL;
        IBlockState state = field_150939_a.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ,
                func_77647_b(stack.func_77960_j()), player);
        if (worldIn.func_180501_a(pos, state, 11) && worldIn.func_180495_p(pos).func_177230_c() == field_150939_a) {
            field_150939_a.func_180633_a(worldIn, pos, worldIn.func_180495_p(pos), player, stack);
            if (!player.func_184812_l_())
                stack.func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }
}
