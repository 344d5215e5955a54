/*
 * Checks the English names and tooltip lines of the mod's blocks and items, read through the mod's
 * language file. Two helpers strip formatting codes so assertions compare plain text: name reads a
 * stack's display name, and tooltip asks the item for its lines for the client player. The
 * creative tab test checks that every listed stack is translated and that the tab holds exactly
 * the registered items and item blocks, minus shrubs of disabled variants. One test sets the
 * static GuiScreen.shiftKeyDown and clears it in finally so later tests see it off.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.util.CreativeTab;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;

/** Names and tooltip lines of the mod's blocks and items, through the mod's language file. */
public class NamesAndTooltipsTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	private static String name(ItemStack stack)
	{
		// Strips formatting codes so colored names compare as plain text.
		return TextFormatting.func_110646_a(stack.func_82833_r());
	}

	private static List<String> tooltip(ItemStack stack)
	{
		List<String> lines = new ArrayList<String>();
		// Collects the lines the item adds for the client player, then strips the formatting from
		// each line.
		stack.func_77973_b().func_77624_a(stack, Minecraft.func_71410_x().field_71439_g, lines, false);
		List<String> plain = new ArrayList<String>();
		for(String line : lines)
			plain.add(TextFormatting.func_110646_a(line));
		return plain;
	}

	@Test
	public void creativeTabListsEveryBlockAndItemWithTranslatedNamesAndTooltips()
	{
		// The tab's label key translates to the plain mod title.
		assertEquals("Ore Shrubs", I18n.func_74838_a(CreativeTab.ORESHRUBS.func_78024_c()));
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		CreativeTab.ORESHRUBS.func_78018_a(stacks);

		Set<Item> listed = new HashSet<Item>();
		for(ItemStack stack : stacks)
		{
			listed.add(stack.func_77973_b());
			// The name is the failure message. A name containing "oreshrubs" or ".name" is an
			// untranslated key, and a leading space means the name begins with an empty word.
			assertFalse(name(stack), name(stack).contains("oreshrubs") || name(stack).contains(".name") || name(stack).startsWith(" "));
			for(String line : tooltip(stack))
				assertFalse(line, line.contains("oreshrubs:"));
		}
		// Every plain item is expected. Item blocks count unless their block is a shrub of a
		// disabled variant. The comparison is by set, so order and repeats don't matter.
		Set<Item> expected = new HashSet<Item>(ItemRegistry.allItems);
		for(ItemBlock itemBlock : ItemRegistry.allItemBlocks)
		{
			Block block = itemBlock.func_179223_d();
			// shrubs of disabled variants are left out
			if(!(block instanceof BlockOreShrub) || ((BlockOreShrub) block).getOreShrubVariant().getIsEnabled())
				expected.add(itemBlock);
		}
		assertEquals(expected, listed);
	}

	@Test
	public void berriesAndShrubsAreNamedAfterTheirVariant()
	{
		// The variant's name is built into the item name: IRON gives "Iron Nugget Ore Berries",
		// and compressed berries add "Compressed" in front.
		assertEquals("Iron Nugget Ore Berries", name(OreShrubHelper.instance().getBerries(OreShrubVariants.IRON)));
		assertEquals("Compressed Gold Nugget Ore Berries", name(OreShrubHelper.instance().getCompressedBerries(OreShrubVariants.GOLD)));
		assertEquals("Experience Ore Berries", name(OreShrubHelper.instance().getBerries(OreShrubVariants.EXPERIENCE)));
		assertEquals("Nether Quartz Ore Shrub", name(OreShrubHelper.instance().getShrub(OreShrubVariants.QUARTZ)));
		assertEquals("Random Ore Berries", name(new ItemStack(ItemRegistry.itemRandomBerries)));
		assertEquals("Shrub Fertilizer", name(new ItemStack(ItemRegistry.itemShrubFertilizer)));
		assertEquals("Wither-Proof Shrub Trap", name(new ItemStack(BlockRegistry.blockShrubTrapWitherProof)));
		// The withered shrub has a one-line tooltip, while an enabled shrub has none.
		assertEquals(Arrays.asList("Burnt with flint and steel. It grows no more."), tooltip(new ItemStack(BlockRegistry.blockWitheredOreShrub)));
		assertEquals(Arrays.asList(), tooltip(OreShrubHelper.instance().getShrub(OreShrubVariants.IRON)));
	}

	@Test
	public void unknownAndDisabledVariantsKeepTheBareName()
	{
		assertEquals("Ore Berries", name(new ItemStack(ItemRegistry.itemOreBerries)));
		assertEquals("Compressed Ore Berries", name(new ItemStack(ItemRegistry.itemCompressedOreBerries)));
		// Copper is disabled at post-init, so its shrub keeps the bare "Ore Shrub" name and shows
		// the two withered lines instead.
		ItemStack copperShrub = new ItemStack(ShrubGrowthTest.shrub("copper"));
		assertEquals("Ore Shrub", name(copperShrub));
		assertEquals(Arrays.asList("Withered Shrub", "It seems not to grow here."), tooltip(copperShrub));
	}

	@Test
	public void lootBagsShowTheirVariantAndHowToUseThem()
	{
		// Both bag forms end with the variant's loot line. The advanced form starts with
		// "Advanced" and gives a different usage line.
		ItemStack normal = LootBagHelper.instance().getStackFromVariant(LootBagVariants.END_CITY, false);
		assertEquals("End City Loot Bag", name(normal));
		assertEquals(Arrays.asList("Right-click to take a random item, up to three times.", "Contains End City loot"), tooltip(normal));
		ItemStack advanced = LootBagHelper.instance().getStackFromVariant(LootBagVariants.END_CITY, true);
		assertEquals(Arrays.asList("Advanced", "Right-click to choose your loot.", "Contains End City loot"), tooltip(advanced));
		// a bag without a variant has no tooltip
		assertEquals(Arrays.asList(), tooltip(new ItemStack(ItemRegistry.itemLootBag)));
	}

	@Test
	public void shrubTrapShowsItsDamageWhileShiftIsHeld()
	{
		ItemStack trap = new ItemStack(BlockRegistry.blockShrubTrap);
		assertEquals("Shrub Trap", name(trap));
		assertEquals(Arrays.asList("Hurts every creature that walks into it.", "Press Shift to show more."), tooltip(trap));
		// With shift held, the tooltip grows to five lines headed "Attack Damage". The static flag
		// is cleared in finally so other tooltip tests see shift released.
		GuiScreen.shiftKeyDown = true;
		try
		{
			List<String> lines = tooltip(trap);
			assertEquals(5, lines.size());
			assertEquals("Attack Damage", lines.get(0));
			assertTrue(lines.get(1), lines.get(1).endsWith(" against undead"));
			assertTrue(lines.get(4), lines.get(4).endsWith(" fire damage"));
		}
		finally
		{
			GuiScreen.shiftKeyDown = false;
		}
	}
}
