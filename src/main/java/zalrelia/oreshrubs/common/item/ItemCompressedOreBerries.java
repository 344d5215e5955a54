/*
 * Compressed ore berries. The name is a translated prefix plus the variant's name. The creative
 * list holds one compressed stack per enabled variant. A server-side right-click runs the
 * variant's berry effect four times and removes compressed items in proportion to the berries
 * used.
 */
package zalrelia.oreshrubs.common.item;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;
import zalrelia.oreshrubs.common.util.LangUtils;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ItemCompressedOreBerries extends ItemOreBerries
{

    @Override
    public String func_77653_i(ItemStack stack)
    {
        return LangUtils.translate("item.oreshrubs:oreberries_compressed.name") +
                " " + OreShrubHelper.instance().getDisplayName(OreShrubHelper.instance().getVariantFromBerries(stack), false);
    }

    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> subItems)
    {
        OreShrubRegistry.instance().getAll().stream()
                .filter(OreShrubVariant::getIsEnabled)
                .forEach(type -> subItems.add(OreShrubHelper.instance().getCompressedBerries(type, 1)));
    }

    @SuppressWarnings("null")
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        ItemStack itemStackIn = playerIn.func_184586_b(hand);

        if (!worldIn.field_72995_K)
        {
            // A stack without a known variant yields EMPTY, and the click then passes.
            OreShrubVariant variant = OreShrubHelper.instance().getVariantFromBerries(itemStackIn);

            if (variant != OreShrubVariants.EMPTY)
            {
                // a compressed berry counts as four berries
                int used = 0;
                // Each call reports how many berries its effect used, and the four results are
                // added up.
                for (int i = 0; i < 4; i++)
                {
                    used += variant.onConsumeBerries(itemStackIn, worldIn, playerIn, hand);
                }

                if (used > 0)
                {
                    // Four used berries, or part of four, remove one compressed item: used 8
                    // removes 2, used 1 removes 1.
                    itemStackIn.func_190918_g((used + 3) / 4);
                    // On the client, or when no effect used a berry, control falls through to PASS
                    // with the stack untouched.
                    return new ActionResult<>(EnumActionResult.SUCCESS, itemStackIn);
                }
            }
        }

        return new ActionResult<>(EnumActionResult.PASS, itemStackIn);
    }

}
