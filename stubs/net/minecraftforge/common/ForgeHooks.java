// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.common.ForgeHooks): plain state for the mod's code, not the game.
package net.minecraftforge.common;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ForgeHooks {
    /** What crafting leaves in each grid slot: the container item of the stack there (e.g. a bucket), else nothing. */
    public static NonNullList<ItemStack> defaultRecipeGetRemainingItems(InventoryCrafting inv) {
        NonNullList<ItemStack> remaining = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (!stack.func_190926_b() && stack.func_77973_b().hasContainerItem(stack)) {
                remaining.set(i, stack.func_77973_b().getContainerItem(stack));
            }
        }
        return remaining;
    }
}
