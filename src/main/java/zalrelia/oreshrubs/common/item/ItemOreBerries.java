/*
 * Ore berry item whose variant is read from the stack through OreShrubHelper. It names itself
 * after the variant and lists one berry stack per enabled variant in creative. On a server
 * right-click it runs the variant's consume effect and removes as many berries as that effect
 * reports. For crafting, a stack is usable only with a real variant, and two stacks match only
 * when they carry the same non-empty variant.
 */
package zalrelia.oreshrubs.common.item;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.crafting.INBTComparable;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ItemOreBerries extends ItemBase implements INBTComparable
{

    @Override
    public String func_77653_i(ItemStack stack)
    {
        return OreShrubHelper.instance().getDisplayName(OreShrubHelper.instance().getVariantFromBerries(stack), false);
    }

    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> subItems)
    {
        OreShrubRegistry.instance().getAll().stream()
                .filter(OreShrubVariant::getIsEnabled)
                .forEach(type -> subItems.add(OreShrubHelper.instance().getBerries(type)));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        ItemStack itemStackIn = playerIn.func_184586_b(hand);
        if (!worldIn.field_72995_K)
        {
            OreShrubVariant variant = OreShrubHelper.instance().getVariantFromBerries(itemStackIn);
            if (variant != OreShrubVariants.EMPTY)
            {
                // The effect decides how many berries it used; zero or less leaves the stack
                // untouched, and the click passes.
                int used = variant.onConsumeBerries(itemStackIn, worldIn, playerIn, hand);

                if (used > 0)
                {
                    // Shrinks the held stack itself, so a use of 1 turns 5 berries into 4 in the
                    // player's hand.
                    itemStackIn.func_190918_g(used);

                    return new ActionResult<>(EnumActionResult.SUCCESS, itemStackIn);
                }
            }
        }

        return new ActionResult<>(EnumActionResult.PASS, itemStackIn);
    }

    //
    // crafting
    //

    @Override
    public boolean canUsedForCrafting(ItemStack stack)
    {
        // Stacks without a known variant cannot take part in crafting.
        return OreShrubHelper.instance().getVariantFromBerries(stack) != OreShrubVariants.EMPTY;
    }

    @Override
    public boolean areItemStackTagsEqual(ItemStack stack, ItemStack stack2)
    {
        if (stack == null || stack2 == null) return false;

        OreShrubVariant variant1 = OreShrubHelper.instance().getVariantFromBerries(stack);
        OreShrubVariant variant2 = OreShrubHelper.instance().getVariantFromBerries(stack2);

        // Two stacks that both resolve to EMPTY never match, even though their variants are the
        // same.
        return variant1 != OreShrubVariants.EMPTY &&
                variant2 != OreShrubVariants.EMPTY &&
                variant1 == variant2;
    }

}
