/*
 * Covers normal loot bags on a server world set up by LootBagTesting. The tests use a bag through
 * func_77659_a, check the per-bag take count kept by LootBagHelper, and check the swap to
 * itemEmptyBag that happens on a later func_70071_h_ call on the player. They also check the bag's
 * name, tooltip, creative listing and tag equality. Tests that need loot wrap the use in
 * withEmeralds so the variant's first table rolls a set number of single emeralds; uses outside it
 * roll nothing. One test switches a variant off and restores it in finally so later tests see the
 * registry unchanged.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.util.CreativeTab;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.WorldServer;

/** Normal loot bags: use, spending, names, tooltips, the creative list and which bags count as equal. */
public class LootBagTest
{
	/**
	 * One helper shared by all tests for reading and changing the state stored on a bag stack.
	 */
	private static final LootBagHelper BAGS = LootBagHelper.instance();

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@Test
	public void eachUseGivesOneStackOfTheVariantsLootAndTheThirdTakeLeavesAnEmptyBag()
	{
		WorldServer world = LootBagTesting.overworld();
		ItemStack bag = BAGS.getStackFromVariant(LootBagVariants.BONUS_CHEST, false);
		EntityPlayerMP player = LootBagTesting.playerHolding(world, bag);

		// Two stacks are rolled per use, but each use hands over one, so after use n the player
		// holds n emeralds and the take count is n. Each pass starts with the same stack still in
		// slot 0, so func_70071_h_ leaves the bag alone while takes remain.
		LootBagTesting.withEmeralds(LootBagVariants.BONUS_CHEST.getLootTableLocations().get(0), 2, () -> {
			for(int use = 1; use <= 3; use++)
			{
				assertTrue(BAGS.canTakeMoreLoot(bag));
				assertSame(bag, player.field_71071_by.func_70301_a(0));
				assertEquals(EnumActionResult.SUCCESS, bag.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
				assertEquals(use, BAGS.getTakenItems(bag));
				assertEquals("one of the two rolled stacks per use", use, LootBagTesting.count(player, Items.field_151166_bC));
				player.func_70071_h_();
			}
		});
		// After the third take no more loot can be had, and the third func_70071_h_ call swapped
		// slot 0 for itemEmptyBag: three takes is the limit.
		assertFalse(BAGS.canTakeMoreLoot(bag));
		assertSame(ItemRegistry.itemEmptyBag, player.field_71071_by.func_70301_a(0).func_77973_b());
	}

	@Test
	public void aSpentBagInTheOffHandBecomesAnEmptyBagThereAndLeavesTheHotbarAlone()
	{
		// Slot 0 holds five emeralds while the off-hand bag already has three takes. One call
		// replaces only the off-hand stack.
		ItemStack emeralds = new ItemStack(Items.field_151166_bC, 5);
		EntityPlayerMP player = LootBagTesting.playerHolding(LootBagTesting.overworld(), emeralds);
		ItemStack bag = BAGS.getStackFromVariant(LootBagVariants.BONUS_CHEST, false);
		BAGS.incrementTakenItems(bag, 3);
		player.func_184611_a(EnumHand.OFF_HAND, bag);

		player.func_70071_h_();
		assertSame(emeralds, player.field_71071_by.func_70301_a(0));
		assertSame(ItemRegistry.itemEmptyBag, player.func_184586_b(EnumHand.OFF_HAND).func_77973_b());
	}

	@Test
	public void aTableThatYieldsNothingGivesNothingAndCountsNoTake()
	{
		WorldServer world = LootBagTesting.overworld();
		ItemStack bag = BAGS.getStackFromVariant(LootBagVariants.BONUS_CHEST, false);
		EntityPlayerMP player = LootBagTesting.playerHolding(world, bag);

		// Used with nothing armed, the table yields nothing: the take count stays 0, the bag stays
		// in slot 0, and it is the only non-empty stack in the main inventory.
		bag.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		player.func_70071_h_();

		assertEquals(0, BAGS.getTakenItems(bag));
		assertSame(bag, player.field_71071_by.func_70301_a(0));
		assertEquals(1, player.field_71071_by.field_70462_a.stream().filter(stack -> !stack.func_190926_b()).count());
	}

	@Test
	public void aBagWithoutVariantTagGivesNothingIsKeptAndNamesNoVariant()
	{
		WorldServer world = LootBagTesting.overworld();
		// A bag without a variant tag. Emeralds are armed on the EMPTY variant's table, yet the
		// use gives none, so the untagged bag does not roll that table.
		ItemStack bag = new ItemStack(ItemRegistry.itemLootBag);
		EntityPlayerMP player = LootBagTesting.playerHolding(world, bag);

		LootBagTesting.withEmeralds(LootBagVariants.EMPTY.getLootTableLocations().get(0), 1, () -> {
			bag.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
			player.func_70071_h_();
		});

		assertEquals(0, LootBagTesting.count(player, Items.field_151166_bC));
		assertSame(bag, player.field_71071_by.func_70301_a(0));
		// The display name is "Empty " followed by the translated base name, and the tooltip has
		// no lines.
		assertEquals("Empty " + I18n.func_74838_a("item.oreshrubs:lootbag.name"), bag.func_82833_r());
		List<String> tooltip = new ArrayList<>();
		bag.func_77973_b().func_77624_a(bag, player, tooltip, false);
		assertTrue(tooltip.isEmpty());
	}

	@Test
	public void creativeListHoldsEachEnabledVariantAndItsAdvancedForm()
	{
		// IGLOO is disabled only for the listing call and re-enabled in finally even if the call
		// throws, since the variant is shared by other tests.
		LootBagVariants.IGLOO.setIsEnabled(false);
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		try
		{
			ItemRegistry.itemLootBag.func_150895_a(ItemRegistry.itemLootBag, CreativeTab.ORESHRUBS, list);
		}
		finally
		{
			LootBagVariants.IGLOO.setIsEnabled(true);
		}

		// Expected order follows the registry: each enabled variant, then its advanced form
		// directly after it when it has one. The list comparison is ordered, so order matters.
		List<String> expected = new ArrayList<>();
		for(LootBagVariant variant : LootBagRegistry.instance().getAll())
			if(variant.getIsEnabled() && variant != LootBagVariants.IGLOO)
			{
				expected.add(variant.getRegistryName());
				if(variant.hasAdvancedVariant())
					expected.add(variant.getRegistryName() + " advanced");
			}
		List<String> listed = new ArrayList<>();
		for(ItemStack bag : list)
			listed.add(BAGS.getVariantFromStack(bag).getRegistryName() + (BAGS.isAdvanced(bag) ? " advanced" : ""));
		assertEquals(expected, listed);
		// No advanced form of the "fishing" variant is listed.
		assertFalse(listed.contains("fishing advanced"));
	}

	@Test
	public void bagsAreEqualOnlyWithTheSameVariantAndTakesAndBothNormalOrBothAdvancedWithLoot()
	{
		// Equal only with the same variant and take count. A different variant, one extra take, a
		// stack without tags, or a normal stack against an advanced one are all unequal.
		ItemStack normal = BAGS.getStackFromVariant(LootBagVariants.MINESHAFT, false);
		ItemStack taken = BAGS.getStackFromVariant(LootBagVariants.MINESHAFT, false);
		BAGS.incrementTakenItems(taken, 1);
		ItemStack advanced = BAGS.getStackFromVariant(LootBagVariants.MINESHAFT, true);
		ItemStack otherAdvanced = BAGS.getStackFromVariant(LootBagVariants.MINESHAFT, true);

		assertTrue(ItemRegistry.itemLootBag.areItemStackTagsEqual(normal, BAGS.getStackFromVariant(LootBagVariants.MINESHAFT, false)));
		assertFalse(ItemRegistry.itemLootBag.areItemStackTagsEqual(normal, BAGS.getStackFromVariant(LootBagVariants.IGLOO, false)));
		assertFalse(ItemRegistry.itemLootBag.areItemStackTagsEqual(normal, taken));
		assertFalse(ItemRegistry.itemLootBag.areItemStackTagsEqual(normal, new ItemStack(ItemRegistry.itemLootBag)));
		assertFalse(ItemRegistry.itemLootBag.areItemStackTagsEqual(normal, advanced));
		assertFalse("advanced bags without loot", ItemRegistry.itemLootBag.areItemStackTagsEqual(advanced, otherAdvanced));
		// Two advanced bags compare unequal until both have loot generated, and equal afterwards.
		BAGS.setLootGenerated(advanced);
		BAGS.setLootGenerated(otherAdvanced);
		assertTrue(ItemRegistry.itemLootBag.areItemStackTagsEqual(advanced, otherAdvanced));
	}
}
