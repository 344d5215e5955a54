package zalrelia.oreshrubs;

import java.util.ArrayList;
import java.util.List;

import zalrelia.oreshrubs.common.registry.RecipesRegistry;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * A crafting table's 3x3 grid, crafted as the game does: the first recipe that matches gives its
 * result, then each used cell loses one item and takes what the recipe leaves behind.
 */
public final class CraftingGrid
{
	private final InventoryCrafting inventory = new InventoryCrafting(null, 3, 3);
	private final World world = new World(new WorldProvider(0), 0L, false);

	/** The cells row by row; null leaves a cell empty. */
	public CraftingGrid(ItemStack... cells)
	{
		for(int i = 0; i < cells.length; i++)
			if(cells[i] != null)
				inventory.func_70299_a(i, cells[i]);
	}

	public ItemStack craft()
	{
		return craft(GameRegistry.getRecipes());
	}

	public ItemStack craft(List<IRecipe> recipes)
	{
		for(IRecipe recipe : recipes)
		{
			if(recipe.func_77569_a(inventory, world))
			{
				ItemStack result = recipe.func_77572_b(inventory);
				NonNullList<ItemStack> remaining = recipe.func_179532_b(inventory);
				for(int i = 0; i < remaining.size(); i++)
				{
					if(!inventory.func_70301_a(i).func_190926_b())
						inventory.func_70298_a(i, 1);
					if(!remaining.get(i).func_190926_b())
						inventory.func_70299_a(i, remaining.get(i));
				}
				return result;
			}
		}
		return ItemStack.field_190927_a;
	}

	public ItemStack get(int cell)
	{
		return inventory.func_70301_a(cell);
	}

	/**
	 * Runs the mod's recipe registration again after change and returns the recipes it added;
	 * afterwards restore runs and those recipes leave the game's list again.
	 */
	public static List<IRecipe> registeredWith(Runnable change, Runnable restore)
	{
		List<IRecipe> recipes = GameRegistry.getRecipes();
		int before = recipes.size();
		try
		{
			change.run();
			RecipesRegistry.registerAllRecipes();
			return new ArrayList<IRecipe>(recipes.subList(before, recipes.size()));
		}
		finally
		{
			restore.run();
			recipes.subList(before, recipes.size()).clear();
		}
	}
}
