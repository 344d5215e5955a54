// Stand-in for Minecraft 1.11.2 (net.minecraft.village.MerchantRecipeList): plain state for the mod's code, not the game.
package net.minecraft.village;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe>
{
}
