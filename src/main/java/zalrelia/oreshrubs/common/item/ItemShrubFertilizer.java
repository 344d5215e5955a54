/*
 * Applies a growth action to the clicked block, treating IGrowableShrub blocks separately from
 * other IGrowable blocks. Shrubs are checked with canUseGrowingPowder and then canGrow(..., true).
 * Other blocks go through func_180670_a and then func_176473_a(..., false). The work runs only
 * while field_72995_K is false. An accepted block counts as a use even when the grow check then
 * refuses, so the item is still charged. A use plays world event 2005 and, if func_184812_l_ is
 * false, damages the stack by one. Once func_77952_i is zero or below, the stack shrinks and an
 * empty bag is offered to the inventory.
 */
package zalrelia.oreshrubs.common.item;

import zalrelia.oreshrubs.api.oreshrub.IGrowableShrub;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemShrubFertilizer extends ItemBase
{
    public ItemShrubFertilizer()
    {
        super();
        this.func_77656_e(100);
        this.func_77625_d(1);
    }
    
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        ItemStack stack = player.func_184586_b(hand);
        IBlockState state = worldIn.func_180495_p(pos);
        boolean hasUsed = false;
        
        // A false answer from func_175151_a returns FAIL before the block is even inspected.
        if (!player.func_175151_a(pos, facing, stack))
            return EnumActionResult.FAIL;
        else
        {
            // Because of the else-if, a block that implements IGrowableShrub never reaches the
            // IGrowable branch, even if it also implements IGrowable.
            if (state.func_177230_c() instanceof IGrowableShrub)
            {
                final IGrowableShrub growableShrub = (IGrowableShrub) state.func_177230_c();
                
                if (growableShrub.canUseGrowingPowder(worldIn, worldIn.field_73012_v, pos, state))
                {
                    if (!worldIn.field_72995_K)
                    {
                        if (growableShrub.canGrow(worldIn, worldIn.field_73012_v, pos, state, true))
                            growableShrub.grow(worldIn, worldIn.field_73012_v, pos, state);
                        
                        // hasUsed is set whether or not canGrow passed, so a refused growth still
                        // costs durability.
                        hasUsed = true;
                    }
                }
            }
            else if (state.func_177230_c() instanceof IGrowable)
            {
                final IGrowable growable = (IGrowable) state.func_177230_c();
                
                if (growable.func_180670_a(worldIn, worldIn.field_73012_v, pos, state))
                {
                    if (!worldIn.field_72995_K)
                    {
                        if (growable.func_176473_a(worldIn, pos, state, false))
                            growable.func_176474_b(worldIn, worldIn.field_73012_v, pos, state);
                        
                        hasUsed = true;
                    }
                }
            }
            
            // When field_72995_K is true, hasUsed cannot have been set, so that side always ends
            // in PASS.
            if (!worldIn.field_72995_K && hasUsed)
            {
                worldIn.func_175718_b(2005, pos, 0);
                
                if (!player.func_184812_l_())
                {
                    stack.func_77972_a(1, player);
                    
                    if (stack.func_77952_i() <= 0)
                    {
                        stack.func_190918_g(1);
                        // The return value of func_70441_a is ignored here, so the empty bag is
                        // offered once with no other handling if it does not fit.
                        player.field_71071_by.func_70441_a(new ItemStack(ItemRegistry.itemEmptyBag));
                    }
                }
                
                return EnumActionResult.SUCCESS;
            }
            
            return EnumActionResult.PASS;
        }
    }
}
