/*
 * Item form of an ore shrub block. It takes its variant from the block, lists itself in creative
 * tabs only while that variant is enabled, and gets its name from OreShrubHelper.
 */
package zalrelia.oreshrubs.common.item;

import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemBlockOreShrub extends ItemBlockMod
{

    private OreShrubVariant oreShrubVariant;

    public ItemBlockOreShrub(BlockOreShrub block)
    {
        super(block);
        this.oreShrubVariant = block.getOreShrubVariant();
    }

    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> subItems)
    {
        if (this.oreShrubVariant.getIsEnabled())
        {
            // One plain stack is enough, because the variant comes from the block and not from the
            // stack.
            subItems.add(new ItemStack(itemIn));
        }
    }

    @Override
    public String func_77653_i(ItemStack stack)
    {
        return OreShrubHelper.instance().getDisplayName(this.oreShrubVariant, true);
    }

}
