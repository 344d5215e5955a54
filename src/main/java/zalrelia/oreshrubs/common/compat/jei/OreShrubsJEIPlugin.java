/*
 * Registers JEI content when JEI calls register. It adds info pages for the shrub trap pair, the
 * withered and random shrubs and the shrub fertilizer, each keyed by "jei." plus a name taken from
 * the block or item. For every block in BlockRegistry.allBlocks that implements IEnchantable, it
 * adds one anvil recipe per allowed enchantment, taking the plain block to that block carrying the
 * enchantment at each level.
 */
package zalrelia.oreshrubs.common.compat.jei;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zalrelia.oreshrubs.api.enchanting.IEnchantable;
import zalrelia.oreshrubs.common.block.BlockBase;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import mezz.jei.api.BlankModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IVanillaRecipeFactory;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.init.Items;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;

@JEIPlugin
public class OreShrubsJEIPlugin extends BlankModPlugin
{

	@Override
	public void register(IModRegistry registry)
	{
		// register ingredient infos
		registry.addIngredientInfo(Lists.newArrayList(new ItemStack(BlockRegistry.blockShrubTrap), new ItemStack(BlockRegistry.blockShrubTrapWitherProof)), ItemStack.class, "jei." + BlockRegistry.blockShrubTrap.func_149739_a());
		// The two trap variants above share one info entry keyed from the plain trap; each entry
		// from here on covers a single stack.
		registry.addIngredientInfo(new ItemStack(BlockRegistry.blockWitheredOreShrub), ItemStack.class, "jei." + BlockRegistry.blockWitheredOreShrub.func_149739_a());
		registry.addIngredientInfo(new ItemStack(BlockRegistry.blockRandomShrub), ItemStack.class, "jei." + BlockRegistry.blockRandomShrub.func_149739_a());
		registry.addIngredientInfo(new ItemStack(ItemRegistry.itemShrubFertilizer), ItemStack.class, "jei." + ItemRegistry.itemShrubFertilizer.func_77658_a());

		// register anvil recipes which change the enchantment of a enchantable block
		IVanillaRecipeFactory vanillaRecipeFactory = registry.getJeiHelpers().getVanillaRecipeFactory();
		for (BlockBase blockBase : BlockRegistry.allBlocks)
		{
			if (blockBase instanceof IEnchantable)
			{
				Map<Enchantment, Integer> allowed = ((IEnchantable) blockBase).getAllowedEnchantments();
				for (Enchantment enchantment : allowed.keySet())
				{
					// These are parallel lists: index i-1 in books and in outputs both carry level
					// i, so each input lines up with its result.
					List<ItemStack> books = new ArrayList<ItemStack>();
					List<ItemStack> outputs = new ArrayList<ItemStack>();

					// Runs from level 1 through the allowed maximum inclusive. A maximum of 3
					// gives three pairs (levels 1, 2 and 3); a maximum below 1 leaves both lists
					// empty.
					for (int i = 1; i <= allowed.get(enchantment); i++)
					{
						ItemStack book = new ItemStack(Items.field_151134_bR);
						ItemEnchantedBook.func_92115_a(book, new EnchantmentData(enchantment, i));
						books.add(book);

						ItemStack enchantedBlockStack = new ItemStack(blockBase);
						enchantedBlockStack.func_77966_a(enchantment, i);
						outputs.add(enchantedBlockStack);
					}

					// The left-hand input is always the unenchanted block.
					IRecipeWrapper recipeWrapper = vanillaRecipeFactory.createAnvilRecipe(new ItemStack(blockBase), books, outputs);
					registry.addRecipes(Lists.newArrayList(recipeWrapper), "minecraft.anvil");
				}
			}
		}
	}
}
