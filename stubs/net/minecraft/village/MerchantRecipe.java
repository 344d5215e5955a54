// Stand-in for Minecraft 1.11.2 (net.minecraft.village.MerchantRecipe): plain state for the mod's code, not the game.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

/** A villager offer: one or two stacks to pay, the stack sold, uses so far and the use limit. */
public class MerchantRecipe
{
    public final ItemStack itemToBuy;
    public final ItemStack secondItemToBuy;
    public final ItemStack itemToSell;
    public int toolUses;
    public int maxTradeUses;

    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell, int toolUses, int maxTradeUses)
    {
        this.itemToBuy = buy1;
        this.secondItemToBuy = buy2;
        this.itemToSell = sell;
        this.toolUses = toolUses;
        this.maxTradeUses = maxTradeUses;
    }

    public MerchantRecipe(ItemStack buy, ItemStack sell)
    {
        this(buy, ItemStack.field_190927_a, sell, 0, 7);
    }
}
