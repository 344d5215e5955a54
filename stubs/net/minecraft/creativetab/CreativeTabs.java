// Stand-in for Minecraft 1.11.2 (net.minecraft.creativetab.CreativeTabs): plain state for the mod's code, not the game.
package net.minecraft.creativetab;

import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** A creative inventory tab: a label, an icon, and the stacks of the items shown on it. */
public abstract class CreativeTabs {
    private final String tabLabel;

    public CreativeTabs(String label) {
        this.tabLabel = label;
    }

    public String func_78024_c() {
        return "itemGroup." + tabLabel;
    }

    public abstract ItemStack func_78016_d();

    /** Every registered item whose tab is this one adds its stacks. */
    public void func_78018_a(NonNullList<ItemStack> items) {
        Bootstrap.func_151354_b();
        for (Item item : ForgeRegistries.ITEMS.getValues())
            if (item.func_77640_w() == this)
                item.func_150895_a(item, this, items);
    }

    @Override
    public String toString() {
        return tabLabel;
    }
}
