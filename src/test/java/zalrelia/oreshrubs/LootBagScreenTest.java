/*
 * Drives advanced loot bags on a server world built by LootBagTesting. A player holds the bag,
 * func_77659_a on the loot bag item opens a ContainerLootBag screen, and the tests click its slots
 * with func_184996_a. Between steps they call func_70071_h_ on the player and check what the bag
 * stack stores afterwards. withEmeralds makes the variant's first loot table roll a set number of
 * single emerald stacks only while its body runs, so every use that must roll happens inside that
 * body. FIRST_ROW, HELD_BAG and the two helpers at the bottom locate slots and count items.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.inventory.ContainerLootBag;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.items.ItemStackHandler;

/** Advanced loot bags: rolling their loot once, the screen over the bag and the player's inventory, and spending. */
public class LootBagScreenTest
{
	/**
	 * One helper shared by all tests; it reads and writes the state kept on the bag stack, such as
	 * whether loot was generated and how many items were taken.
	 */
	private static final LootBagHelper BAGS = LootBagHelper.instance();
	/** Container slots: 0-26 the bag, 27-53 the player's main rows, 54-62 the hotbar. */
	private static final int FIRST_ROW = 27, HELD_BAG = 54;

	@BeforeClass
	public static void boot()
	{
		// Boots the game once for the class, before any test builds stacks from the registries.
		GameBoot.boot();
	}

	@Test
	public void firstUseRollsTheLootOnceAndOpensTheBagWhoseItemsCanOnlyBeTakenOut()
	{
		WorldServer world = LootBagTesting.overworld();
		ItemStack bag = BAGS.getStackFromVariant(LootBagVariants.DESERT_PYRAMID, true);
		EntityPlayerMP player = LootBagTesting.playerHolding(world, bag);

		// Both uses run while three emeralds are armed, so a second roll would add three more
		// stacks. Finding exactly three proves the loot is rolled on the first use only.
		LootBagTesting.withEmeralds(LootBagVariants.DESERT_PYRAMID.getLootTableLocations().get(0), 3, () -> {
			ItemRegistry.itemLootBag.func_77659_a(world, player, EnumHand.MAIN_HAND);
			ItemRegistry.itemLootBag.func_77659_a(world, player, EnumHand.MAIN_HAND);
		});
		assertTrue(BAGS.hasLootGenerated(bag));
		assertTrue(player.field_71070_bA instanceof ContainerLootBag);
		Container screen = player.field_71070_bA;
		// Indices of the bag slots that hold an item, in ascending order.
		List<Integer> emeralds = bagSlotsHolding(screen);
		assertEquals("rolled once, not again on the second use", 3, emeralds.size());

		// Picks the first emerald up onto the cursor, then clicks the now empty bag slot to put it
		// back. The slot stays empty, so the bag takes nothing in. The click on FIRST_ROW then
		// drops the carried emerald into the player's row, which counts as one take.
		screen.func_184996_a(emeralds.get(0), 0, ClickType.PICKUP, player);
		int emptyBagSlot = emeralds.get(0);
		screen.func_184996_a(emptyBagSlot, 0, ClickType.PICKUP, player);
		assertTrue("nothing goes into the bag", screen.func_75139_a(emptyBagSlot).func_75211_c().func_190926_b());
		screen.func_184996_a(FIRST_ROW, 0, ClickType.PICKUP, player);
		assertEquals(1, BAGS.getTakenItems(bag));
		// Two items remain, so the screen stays open after func_70071_h_. The stack's stored
		// inventory now holds 3 - 1 = 2, showing the screen writes its contents back to the bag.
		player.func_70071_h_();
		assertSame(screen, player.field_71070_bA);
		assertEquals("the contents are written back", 2, countIn(BAGS.getInventoryFromBag(bag)));

		// Neither a click nor a shift-click on the hotbar slot holding the open bag moves it: the
		// same stack stays in inventory slot 0 and the cursor stays empty.
		screen.func_184996_a(HELD_BAG, 0, ClickType.PICKUP, player);
		screen.func_184996_a(HELD_BAG, 0, ClickType.QUICK_MOVE, player);
		assertSame("the held bag stays where it is", bag, player.field_71071_by.func_70301_a(0));
		assertTrue(player.field_71071_by.func_70445_o().func_190926_b());

		// Each shift-click out of the bag adds a take, so 1 + 2 = 3 takes, and the player now
		// holds all three emeralds.
		screen.func_184996_a(emeralds.get(1), 0, ClickType.QUICK_MOVE, player);
		screen.func_184996_a(emeralds.get(2), 0, ClickType.QUICK_MOVE, player);
		assertEquals(3, BAGS.getTakenItems(bag));
		assertEquals(3, LootBagTesting.count(player, Items.field_151166_bC));

		// With three taken and nothing left, the first call closes the screen and leaves the
		// stored inventory empty. Only the next call swaps the held stack for itemEmptyBag.
		player.func_70071_h_();
		assertNull("closed once the bag can give no more", player.field_71070_bA);
		assertEquals(0, countIn(BAGS.getInventoryFromBag(bag)));
		player.func_70071_h_();
		assertSame(ItemRegistry.itemEmptyBag, player.field_71071_by.func_70301_a(0).func_77973_b());
	}

	@Test
	public void aBagWhoseTableYieldsNothingOpensEmptyClosesAndBecomesAnEmptyBag()
	{
		WorldServer world = LootBagTesting.overworld();
		ItemStack bag = BAGS.getStackFromVariant(LootBagVariants.IGLOO, true);
		EntityPlayerMP player = LootBagTesting.playerHolding(world, bag);

		// No emeralds are armed, so the igloo table rolls nothing. Loot still counts as generated,
		// but no bag slot holds an item. As in the first test, one call closes the screen and the
		// call after it leaves an empty bag.
		ItemRegistry.itemLootBag.func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertTrue(BAGS.hasLootGenerated(bag));
		assertTrue(bagSlotsHolding(player.field_71070_bA).isEmpty());

		player.func_70071_h_();
		assertNull(player.field_71070_bA);
		player.func_70071_h_();
		assertSame(ItemRegistry.itemEmptyBag, player.field_71071_by.func_70301_a(0).func_77973_b());
	}

	@Test
	public void anAdvancedBagUsedFromTheOffHandOpensOverItselfBesideANormalBag()
	{
		WorldServer world = LootBagTesting.overworld();
		// The main hand holds a normal igloo bag and the off hand an advanced desert pyramid bag.
		// Using OFF_HAND shows the 2 rolled emeralds, so the screen belongs to the off-hand bag.
		EntityPlayerMP player = LootBagTesting.playerHolding(world, BAGS.getStackFromVariant(LootBagVariants.IGLOO, false));
		ItemStack bag = BAGS.getStackFromVariant(LootBagVariants.DESERT_PYRAMID, true);
		player.func_184611_a(EnumHand.OFF_HAND, bag);

		LootBagTesting.withEmeralds(LootBagVariants.DESERT_PYRAMID.getLootTableLocations().get(0), 2, () ->
			ItemRegistry.itemLootBag.func_77659_a(world, player, EnumHand.OFF_HAND));
		assertEquals(2, bagSlotsHolding(player.field_71070_bA).size());
	}

	@Test
	public void shiftClicksCountOnlyItemsTakenOutOfTheBag()
	{
		WorldServer world = LootBagTesting.overworld();
		ItemStack bag = BAGS.getStackFromVariant(LootBagVariants.DESERT_PYRAMID, true);
		EntityPlayerMP player = LootBagTesting.playerHolding(world, bag);
		LootBagTesting.withEmeralds(LootBagVariants.DESERT_PYRAMID.getLootTableLocations().get(0), 1, () ->
			ItemRegistry.itemLootBag.func_77659_a(world, player, EnumHand.MAIN_HAND));
		Container screen = player.field_71070_bA;
		int emerald = bagSlotsHolding(screen).get(0);
		// Fills inventory slots 1 to 35 with full stacks of 64 so no slot has room, then puts a
		// single emerald in slot 9. Slot 9 starts the main rows, so it is container slot
		// FIRST_ROW.
		for(int slot = 1; slot < 36; slot++)
			player.field_71071_by.func_70299_a(slot, new ItemStack(Blocks.field_150348_b, 64));
		player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151166_bC));

		// Shift-clicking that emerald merges it onto the bag's lone emerald, giving 2. Moving an
		// item into the bag adds no take.
		screen.func_184996_a(FIRST_ROW, 0, ClickType.QUICK_MOVE, player);
		assertEquals("put onto the bag's emerald", 2, screen.func_75139_a(emerald).func_75211_c().func_190916_E());
		assertEquals(0, BAGS.getTakenItems(bag));

		// With slot 9 full again the player has no free room, so shift-clicking out of the bag
		// moves nothing and the take count stays 0.
		player.field_71071_by.func_70299_a(9, new ItemStack(Blocks.field_150348_b, 64));
		screen.func_184996_a(emerald, 0, ClickType.QUICK_MOVE, player);
		assertEquals("no room, nothing taken", 2, screen.func_75139_a(emerald).func_75211_c().func_190916_E());
		assertEquals(0, BAGS.getTakenItems(bag));
	}

	/**
	 * Scans only slots 0 to 26 and returns the empty list when the bag rolled nothing.
	 */
	private static List<Integer> bagSlotsHolding(Container screen)
	{
		List<Integer> slots = new ArrayList<>();
		for(int slot = 0; slot < FIRST_ROW; slot++)
			if(screen.func_75139_a(slot).func_75216_d())
				slots.add(slot);
		return slots;
	}

	/**
	 * Sums the stack sizes over every slot of the handler, for example 2 after one of three
	 * emeralds is taken.
	 */
	private static int countIn(ItemStackHandler inventory)
	{
		int count = 0;
		for(int slot = 0; slot < inventory.getSlots(); slot++)
			count += inventory.getStackInSlot(slot).func_190916_E();
		return count;
	}
}
