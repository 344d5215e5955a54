/*
 * Turns one random-berries item into berries of a randomly chosen ore shrub variant, with all of
 * this done only while field_72995_K is false. The variant comes from OreShrubRegistry.getRandom
 * using the item's own field_77697_d. OreShrubHelper then builds a berry stack, which is offered
 * to the player's inventory. One item is used up only if that insert succeeds and func_184812_l_
 * is false. Every other path returns PASS with the held stack untouched.
 */
package zalrelia.oreshrubs.common.item;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemRandomBerries extends ItemBase
{
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        ItemStack itemStackIn = playerIn.func_184586_b(hand);
        
        if(!worldIn.field_72995_K)
        {
            OreShrubVariant oreShrubVariant = OreShrubRegistry.instance().getRandom(field_77697_d);
            
            if(oreShrubVariant != OreShrubVariants.EMPTY)
            {
                ItemStack randomBerry = OreShrubHelper.instance().getBerries(oreShrubVariant,
                        field_77697_d.nextInt(2) + 1);
                boolean canPickedUp = playerIn.field_71071_by.func_70441_a(randomBerry);
                
                // If func_70441_a reports false, nothing is consumed and the method falls through
                // to PASS.
                if(canPickedUp)
                {
                    if(!playerIn.func_184812_l_())
                        itemStackIn.func_190918_g(1);
                    return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemStackIn);
                }
            }
        }
        
        return new ActionResult<ItemStack>(EnumActionResult.PASS, itemStackIn);
    }
}
