// Stand-in for Minecraft 1.11.2 (net.minecraft.item.crafting.IRecipe): plain state for the mod's code, not the game.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/** A crafting recipe: does the grid match, what does it give, what stays in the grid. */
public interface IRecipe {
    boolean func_77569_a(InventoryCrafting inv, World worldIn);

    ItemStack func_77572_b(InventoryCrafting inv);

    ItemStack func_77571_b();

    NonNullList<ItemStack> func_179532_b(InventoryCrafting inv);
}
