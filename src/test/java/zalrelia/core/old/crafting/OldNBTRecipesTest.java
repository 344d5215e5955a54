/*
 * Checks the two recipe classes of this package against grids of stacks: a shapeless one that
 * matches by item or ore name in any order, and a shaped one. Each accepts a tagged ingredient
 * only when the grid stack carries the same tag.
 */
package zalrelia.core.old.crafting;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.CraftingGrid;
import zalrelia.oreshrubs.GameBoot;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

/** The older NBT recipes: each grid stack pairs with an ingredient of its own item or ore name, in a grid with empty cells. */
public class OldNBTRecipesTest
{
	private static final ItemStack RESULT = new ItemStack(Items.field_151166_bC);

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
		// The ore name lets the shapeless recipe take this item through the ore dictionary.
		OreDictionary.registerOre("oldRecipeQuartz", Items.field_151128_bU);
	}

	private static ItemStack apple(String tagKey)
	{
		ItemStack apple = new ItemStack(Items.field_151034_e);
		if(tagKey != null)
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a(tagKey, "value");
			apple.func_77982_d(tag);
		}
		return apple;
	}

	/**
	 * Crafts with this recipe alone, so a non-empty result means that recipe matched.
	 */
	private static boolean crafts(IRecipe recipe, ItemStack... cells)
	{
		return !new CraftingGrid(cells).craft(Arrays.asList(recipe)).func_190926_b();
	}

	@Test
	public void shapelessPairsStacksByItemOrOreNameInAnyOrderAndNeedsTheTag()
	{
		IRecipe recipe = new ShapelessOreNBTRecipe(RESULT, "oldRecipeQuartz", new ItemStack(Items.field_151122_aG), apple("a"));
		assertTrue(crafts(recipe, apple("a"), new ItemStack(Items.field_151122_aG), new ItemStack(Items.field_151128_bU)));
		// Only the tag key differs from the passing grid, so the mismatch comes from the NBT.
		assertFalse(crafts(recipe, apple("b"), new ItemStack(Items.field_151122_aG), new ItemStack(Items.field_151128_bU)));
	}

	@Test
	public void shapedNeedsTheTagOfATaggedIngredient()
	{
		IRecipe recipe = new ShapedOreNBTRecipe(RESULT, "x", "y", 'x', apple("a"), 'y', Items.field_151122_aG);
		assertTrue(crafts(recipe, apple("a"), null, null, new ItemStack(Items.field_151122_aG)));
		// Same item but no tag: the tagged ingredient rejects it.
		assertFalse(crafts(recipe, apple(null), null, null, new ItemStack(Items.field_151122_aG)));
	}
}
