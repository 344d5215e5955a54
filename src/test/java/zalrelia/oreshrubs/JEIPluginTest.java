/*
 * Reads the registry the JEI plug-in filled during the boot and checks its info pages and anvil
 * recipes. The info test compares the pages, in order, to a table of expected items and checks
 * each description key with I18n. The anvil test takes every recipe under the anvil category, ties
 * each back to the shrub trap's allowed enchantments, and posts an AnvilUpdateEvent to confirm the
 * game's anvil gives each output shown.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import mezz.jei.AnvilRecipeWrapper;
import mezz.jei.JustEnoughItems;
import mezz.jei.ModRegistry;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

/** What the mod's JEI plug-in registers. */
public class JEIPluginTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@Test
	public void infoPagesForTrapsWitheredAndRandomShrubAndFertilizer()
	{
		List<ModRegistry.IngredientInfo> pages = JustEnoughItems.getRegistry().ingredientInfos;
		// Exactly four pages, in the same order as the items table below.
		assertEquals(4, pages.size());
		Item[][] items = {
				{Item.func_150898_a(BlockRegistry.blockShrubTrap), Item.func_150898_a(BlockRegistry.blockShrubTrapWitherProof)},
				{Item.func_150898_a(BlockRegistry.blockWitheredOreShrub)},
				{Item.func_150898_a(BlockRegistry.blockRandomShrub)},
				{ItemRegistry.itemShrubFertilizer}};
		for(int page = 0; page < items.length; page++)
		{
			ModRegistry.IngredientInfo info = pages.get(page);
			// Each page lists exactly its expected items, in order; the page for the two traps
			// holds two.
			assertEquals(items[page].length, info.ingredients.size());
			for(int i = 0; i < items[page].length; i++)
				assertSame(items[page][i], ((ItemStack) info.ingredients.get(i)).func_77973_b());
			for(String key : info.descriptionKeys)
				assertTrue(key, I18n.func_94522_b(key));
		}
	}

	@Test
	public void oneAnvilRecipePerAllowedEnchantmentWithABookAndAnOutputPerLevel()
	{
		List<Object> recipes = JustEnoughItems.getRegistry().recipes.get("minecraft.anvil");
		// Two recipes per allowed enchantment, one for each kind of trap; this is why looting is
		// counted twice at the end.
		assertEquals(2 * BlockRegistry.blockShrubTrap.getAllowedEnchantments().size(), recipes.size());
		int lootingRecipes = 0;
		for(Object recipe : recipes)
		{
			AnvilRecipeWrapper anvil = (AnvilRecipeWrapper) recipe;
			// The left input carries no NBT, so the trap shown is unenchanted.
			assertFalse(anvil.leftInput.func_77942_o());
			// The enchantment is read from the first book; each recipe covers only one
			// enchantment.
			Enchantment enchantment = EnchantmentHelper.func_82781_a(anvil.rightInputs.get(0)).keySet().iterator().next();
			// The map gives each enchantment's top level; a value of 3 means three books and three
			// outputs.
			int maxLevel = BlockRegistry.blockShrubTrap.getAllowedEnchantments().get(enchantment);
			assertEquals(maxLevel, anvil.rightInputs.size());
			assertEquals(maxLevel, anvil.outputs.size());
			for(int level = 1; level <= maxLevel; level++)
			{
				Map<Enchantment, Integer> expected = Collections.singletonMap(enchantment, level);
				// Lists start at zero, so level n sits at index n - 1.
				ItemStack book = anvil.rightInputs.get(level - 1);
				ItemStack output = anvil.outputs.get(level - 1);
				assertSame(Items.field_151134_bR, book.func_77973_b());
				assertEquals(expected, EnchantmentHelper.func_82781_a(book));
				assertSame(anvil.leftInput.func_77973_b(), output.func_77973_b());
				assertEquals(expected, EnchantmentHelper.func_82781_a(output));
				// the anvil gives the shown output for the shown book
				AnvilUpdateEvent event = new AnvilUpdateEvent(anvil.leftInput.func_77946_l(), book, "", 0);
				MinecraftForge.EVENT_BUS.post(event);
				assertEquals(expected, EnchantmentHelper.func_82781_a(event.getOutput()));
			}
			if(enchantment == Enchantments.field_185304_p)
				lootingRecipes++;
		}
		// Looting appears once for each of the two trap kinds.
		assertEquals(2, lootingRecipes);
	}
}
