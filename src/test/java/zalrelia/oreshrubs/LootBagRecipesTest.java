/*
 * Crafts loot bags and advanced loot bags through CraftingGrid and checks their variant and
 * advanced state with LootBagHelper. bagGrid puts the variant's core item on top, random berries
 * on the other three sides and an empty bag in the centre. advancedGrid puts a chosen stack on
 * top, unused bags of one variant on the other three sides and a book in the centre. The last test
 * crafts against the recipe list made with loot bags disabled and restores the setting afterwards.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.common.config.Configs;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Loot bags from an empty bag, random berries and the variant's core; advanced bags from four unused bags and a book. */
public class LootBagRecipesTest
{
	private static final LootBagHelper HELPER = LootBagHelper.instance();

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	private static CraftingGrid bagGrid(ItemStack core)
	{
		ItemStack randomBerries = new ItemStack(ItemRegistry.itemRandomBerries);
		// Copies keep the three berry cells from sharing one stack object.
		return new CraftingGrid(null, core, null, randomBerries, new ItemStack(ItemRegistry.itemEmptyBag), randomBerries.func_77946_l(),
				null, randomBerries.func_77946_l());
	}

	private static CraftingGrid advancedGrid(ItemStack top, LootBagVariant others)
	{
		// false gives unused bags of the non-advanced form; each call makes a separate stack.
		return new CraftingGrid(null, top, null, HELPER.getStackFromVariant(others, false), new ItemStack(Items.field_151122_aG),
				HELPER.getStackFromVariant(others, false), null, HELPER.getStackFromVariant(others, false));
	}

	@Test
	public void emptyBagRandomBerriesAndTheCoreCraftTheBag()
	{
		ItemStack bag = bagGrid(new ItemStack(Items.field_151072_bj)).craft();
		assertSame(ItemRegistry.itemLootBag, bag.func_77973_b());
		assertSame(LootBagVariants.NETHER_BRIDGE, HELPER.getVariantFromStack(bag));
		assertFalse(HELPER.isAdvanced(bag));

		ItemStack birchLog = new ItemStack(Blocks.field_150364_r, 1, 2);
		// A birch log still counts as the core, because the match goes by the logWood ore name.
		assertSame("core from logWood", LootBagVariants.BONUS_CHEST, HELPER.getVariantFromStack(bagGrid(birchLog).craft()));
	}

	@Test
	public void fourUnusedBagsOfOneVariantAroundABookCraftTheAdvancedBag()
	{
		// The top cell is a fourth unused blacksmith bag, completing the four matching bags.
		ItemStack advanced = advancedGrid(HELPER.getStackFromVariant(LootBagVariants.BLACKSMITH, false), LootBagVariants.BLACKSMITH).craft();
		assertTrue(HELPER.isAdvanced(advanced));
		assertSame(LootBagVariants.BLACKSMITH, HELPER.getVariantFromStack(advanced));
	}

	@Test
	public void usedMixedOrNonAdvancedBagsDoNotMatch()
	{
		ItemStack used = HELPER.getStackFromVariant(LootBagVariants.BLACKSMITH, false);
		// Counting one taken item marks the bag as used, and the advanced recipe rejects used
		// bags.
		HELPER.incrementTakenItems(used, 1);
		assertTrue("gave out loot", advancedGrid(used, LootBagVariants.BLACKSMITH).craft().func_190926_b());
		assertTrue("another variant", advancedGrid(HELPER.getStackFromVariant(LootBagVariants.IGLOO, false), LootBagVariants.BLACKSMITH)
				.craft().func_190926_b());
		assertTrue("fishing has no advanced bag",
				advancedGrid(HELPER.getStackFromVariant(LootBagVariants.FISHING, false), LootBagVariants.FISHING).craft().func_190926_b());
	}

	@Test
	public void disabledLootBagsGetNoRecipes()
	{
		// Kept so the restore action can set it back once the recipes have been collected.
		boolean old = Configs.disableLootBags;
		assertTrue(bagGrid(new ItemStack(Items.field_151072_bj))
				.craft(CraftingGrid.registeredWith(() -> Configs.disableLootBags = true, () -> Configs.disableLootBags = old))
				.func_190926_b());
	}
}
