// Stand-in for JEI 4.x (mezz.jei.api.recipe.IVanillaRecipeFactory): plain state for the mod's code, not the game.
package mezz.jei.api.recipe;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface IVanillaRecipeFactory {
    IRecipeWrapper createAnvilRecipe(ItemStack leftInput, List<ItemStack> rightInputs, List<ItemStack> outputs);
}
