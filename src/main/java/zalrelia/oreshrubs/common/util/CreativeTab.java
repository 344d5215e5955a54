/*
 * Defines the mod's creative-inventory tab. Its icon is a random-berries stack, and its item list
 * is filled from the registry's item blocks first and then its plain items, so block entries come
 * before items.
 */
package zalrelia.oreshrubs.common.util;

import zalrelia.oreshrubs.common.item.ItemBase;
import zalrelia.oreshrubs.common.item.ItemBlockMod;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class CreativeTab
{
    public static final CreativeTabs ORESHRUBS = new CreativeTabs("oreshrubs")
    {
        @Override
        public ItemStack func_78016_d()
        {
            return new ItemStack(ItemRegistry.itemRandomBerries);
        }

        @Override
        public void func_78018_a(NonNullList<ItemStack> relevantItems)
        {
            for (ItemBlockMod itemBlockMod : ItemRegistry.allItemBlocks)
            {
                // Each entry adds its own variants to relevantItems, and this tab is passed along
                // so the item can check that it belongs to it.
                itemBlockMod.func_150895_a(itemBlockMod, this, relevantItems);
            }

            for (ItemBase itemBase : ItemRegistry.allItems)
            {
                itemBase.func_150895_a(itemBase, this, relevantItems);
            }
        }
    };
}
