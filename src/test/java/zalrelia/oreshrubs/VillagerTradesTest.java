/*
 * Checks the shrub collector villager's trades by running each career level's trade lists against
 * a new villager and an empty recipe list, as the game does when a villager reaches that level.
 * Helpers look up the career and verify its name and five levels, build the offers of one level,
 * and assert item and inclusive count ranges of stacks and offers. The tests check three things:
 * each trade list adds one offer at every level, the fixed offers keep their price ranges and use
 * limits, and with every shrub and loot bag variant disabled only the BasicTrade lists add offers.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.entity.villager.CustomVillagers;
import zalrelia.oreshrubs.common.entity.villager.trade.BasicTrade;
import zalrelia.oreshrubs.common.entity.villager.trade.BurnedToNewShrubTrade;
import zalrelia.oreshrubs.common.entity.villager.trade.RandomLootBagTrade;
import zalrelia.oreshrubs.common.entity.villager.trade.RandomOreShrubTrade;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityVillager.ITradeList;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerCareer;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;

public class VillagerTradesTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	private static VillagerCareer shrubCollector()
	{
		VillagerProfession profession = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("oreshrubs:shrub_guy"));
		// assertSame, not assertEquals: the registry must hold the very profession object kept in
		// CustomVillagers.
		assertSame(CustomVillagers.shrubCollectorProfession, profession);
		// Only the first career is examined; its level count of 5 bounds the level loops in the
		// tests.
		VillagerCareer career = profession.careers.get(0);
		assertEquals("oreshrubs.shrub_collector", career.getName());
		assertEquals(5, career.getLevels());
		return career;
	}

	/** Runs the level's trade lists as a villager reaching that level does, into a fresh recipe list. */
	private static MerchantRecipeList offers(VillagerCareer career, int level, Random random)
	{
		// The Random passed in is the only state carried between calls, so repeated calls with one
		// Random draw different offers.
		EntityVillager villager = new EntityVillager(new WorldServer(new WorldProvider(0), 12L));
		villager.setProfession(CustomVillagers.shrubCollectorProfession);
		MerchantRecipeList recipes = new MerchantRecipeList();
		// Trade lists run in career order, so the offer at index i comes from the trade list at
		// index i whenever each list adds exactly one offer.
		for(ITradeList trade : career.getTrades(level))
			trade.func_190888_a(villager, recipes, random);
		return recipes;
	}

	private static void assertStack(ItemStack stack, Item item, int min, int max)
	{
		assertSame(item, stack.func_77973_b());
		// Both bounds are inclusive: a count of 1 passes for min 1, max 2.
		assertTrue(stack.func_190916_E() + " not in " + min + ".." + max, stack.func_190916_E() >= min && stack.func_190916_E() <= max);
	}

	private static void assertOffer(MerchantRecipe recipe, Item buy, int buyMin, int buyMax, Item sell, int sellMin, int sellMax, int maxUses)
	{
		assertStack(recipe.itemToBuy, buy, buyMin, buyMax);
		// These offers take a single stack; the second input must be empty.
		assertTrue(recipe.secondItemToBuy.func_190926_b());
		assertStack(recipe.itemToSell, sell, sellMin, sellMax);
		// A newly made offer has not been used, so its use count must be 0.
		assertEquals(0, recipe.toolUses);
		assertEquals(maxUses, recipe.maxTradeUses);
	}

	private static boolean isOreShrub(ItemStack stack)
	{
		// True when the item is an ItemBlock whose block is a BlockOreShrub; any other item,
		// including other block items, gives false.
		return stack.func_77973_b() instanceof ItemBlock && ((ItemBlock) stack.func_77973_b()).func_179223_d() instanceof BlockOreShrub;
	}

	@Test
	public void everyCareerLevelAddsOneOfferPerTradeList()
	{
		VillagerCareer career = shrubCollector();
		// A fixed seed makes the draws repeatable; one Random runs through all five levels in
		// order.
		Random random = new Random(12L);
		for(int level = 1; level <= 5; level++)
		{
			MerchantRecipeList recipes = offers(career, level, random);
			// Every trade list of the level must add exactly one offer, so the list and recipe
			// sizes match.
			assertEquals("level " + level, career.getTrades(level).size(), recipes.size());
			for(int i = 0; i < recipes.size(); i++)
			{
				MerchantRecipe recipe = recipes.get(i);
				ITradeList trade = career.getTrades(level).get(i);
				// In every offer but the burned-shrub one, exactly one side is emeralds: the
				// villager either pays emeralds for goods or sells goods for emeralds; the
				// burned-shrub offer has emeralds on neither side.
				boolean emeraldsIn = recipe.itemToBuy.func_77973_b() == Items.field_151166_bC, emeraldsOut = recipe.itemToSell.func_77973_b() == Items.field_151166_bC;
				assertTrue("level " + level + " offer " + i, trade instanceof BurnedToNewShrubTrade || emeraldsIn != emeraldsOut);
				// The goods are the non-emerald side: what is sold when emeralds come in,
				// otherwise what is bought.
				ItemStack goods = emeraldsIn ? recipe.itemToSell : recipe.itemToBuy;
				assertFalse(goods.func_190926_b());
				// A random ore shrub offer deals either 1 to 2 ore shrubs or 4 to 8 oreberries,
				// both with 7 uses.
				if(trade instanceof RandomOreShrubTrade)
				{
					if(isOreShrub(goods))
						assertStack(goods, goods.func_77973_b(), 1, 2);
					else
						assertStack(goods, ItemRegistry.itemOreBerries, 4, 8);
					assertEquals(7, recipe.maxTradeUses);
				}
				else if(trade instanceof RandomLootBagTrade)
				{
					// A loot bag offer always deals a single bag and allows 2 uses.
					assertStack(goods, ItemRegistry.itemLootBag, 1, 1);
					assertEquals(2, recipe.maxTradeUses);
				}
			}
		}
	}

	@Test
	public void fixedOffersKeepTheirPriceRangesAndUseLimits()
	{
		VillagerCareer career = shrubCollector();
		// Offers carry items, so the random shrub's item is looked up from its block.
		Item emerald = Items.field_151166_bC, randomShrub = Item.func_150898_a(BlockRegistry.blockRandomShrub);
		Random random = new Random(3L);
		// Twenty rounds with one seeded Random test the ranges over many draws instead of one.
		for(int round = 0; round < 20; round++)
		{
			MerchantRecipeList level3 = offers(career, 3, random);
			// Fixed offers are found by index: 3 at level 3, 4 and 5 at level 4, and 3 and 4 at
			// level 5.
			MerchantRecipe burned = level3.get(3);
			// The burned-shrub offer takes two inputs, 1 to 3 withered shrubs and 2 to 8 random
			// berries, and gives exactly one ore shrub, with 4 uses.
			assertStack(burned.itemToBuy, Item.func_150898_a(BlockRegistry.blockWitheredOreShrub), 1, 3);
			assertStack(burned.secondItemToBuy, ItemRegistry.itemRandomBerries, 2, 8);
			assertTrue(isOreShrub(burned.itemToSell));
			assertEquals(1, burned.itemToSell.func_190916_E());
			assertEquals(4, burned.maxTradeUses);

			MerchantRecipeList level4 = offers(career, 4, random);
			// Level 4 both buys random berries (4 to 8 for 1 to 2 emeralds, 4 uses) and sells them
			// (1 to 2 for 2 to 4 emeralds, 7 uses).
			assertOffer(level4.get(4), ItemRegistry.itemRandomBerries, 4, 8, emerald, 1, 2, 4);
			assertOffer(level4.get(5), emerald, 2, 4, ItemRegistry.itemRandomBerries, 1, 2, 7);

			MerchantRecipeList level5 = offers(career, 5, random);
			assertOffer(level5.get(3), randomShrub, 1, 2, emerald, 4, 8, 7);
			// The dearest offer: 24 to 64 emeralds for a single random shrub, with only 2 uses.
			assertOffer(level5.get(4), emerald, 24, 64, randomShrub, 1, 1, 2);
		}
	}

	@Test
	public void withNoEnabledVariantOnlyTheFixedOffersAreAdded()
	{
		List<OreShrubVariant> shrubs = new ArrayList<>();
		List<LootBagVariant> bags = new ArrayList<>();
		// Only variants enabled now are disabled and remembered, so the finally block re-enables
		// just those and leaves already disabled ones as they were.
		for(OreShrubVariant variant : OreShrubRegistry.instance().getAll())
			if(variant.getIsEnabled())
				shrubs.add(variant.setIsEnabled(false));
		for(LootBagVariant variant : LootBagRegistry.instance().getAll())
			if(variant.getIsEnabled())
				bags.add(variant.setIsEnabled(false));
		try
		{
			VillagerCareer career = shrubCollector();
			Random random = new Random(5L);
			for(int level = 1; level <= 5; level++)
			{
				MerchantRecipeList recipes = offers(career, level, random);
				// The expected count is the number of BasicTrade lists at the level; every other
				// list must add nothing once no variant is enabled.
				int fixed = (int) career.getTrades(level).stream().filter(trade -> trade instanceof BasicTrade).count();
				assertEquals("level " + level, fixed, recipes.size());
			}
		}
		finally
		{
			// Restoring in finally keeps a failed assertion from leaving variants disabled for the
			// tests that run after.
			shrubs.forEach(variant -> variant.setIsEnabled(true));
			bags.forEach(variant -> variant.setIsEnabled(true));
		}
		// Checked after restoring: if no variant had been enabled the test would prove nothing, so
		// both lists must be non-empty.
		assertFalse(shrubs.isEmpty());
		assertFalse(bags.isEmpty());
	}
}
