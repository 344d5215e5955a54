/*
 * Boots the game once, builds grids from berries and compressed berries made by the shrub helper,
 * and crafts them against the registered recipes, checking the result item and the variant it
 * carries. The last test swaps IRON's crafting result for a copy with its ore recipe turned off.
 * It crafts against the list that CraftingGrid.registeredWith returns for that swap, and its
 * second action puts the original result back.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.CraftingResult;
import zalrelia.oreshrubs.api.oreshrub.OreDictPrefix;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Berries compress and craft into their variant's result and ore, only with berries of that variant. */
public class BerryRecipesTest
{
	private static final OreShrubHelper HELPER = OreShrubHelper.instance();

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	private static ItemStack berries(OreShrubVariant variant)
	{
		return HELPER.getBerries(variant);
	}

	private static ItemStack compressed(OreShrubVariant variant)
	{
		return HELPER.getCompressedBerries(variant);
	}

	/**
	 * Eight compressed berries around cell 4, the middle of nine, where the ORE pattern's 'S'
	 * goes.
	 */
	private static CraftingGrid oreGrid(OreShrubVariant variant, ItemStack centre)
	{
		ItemStack[] cells = new ItemStack[9];
		for(int i = 0; i < 9; i++)
			cells[i] = i == 4 ? centre : compressed(variant);
		return new CraftingGrid(cells);
	}

	@Test
	public void fourBerriesCompressIntoOneAndBack()
	{
		CraftingGrid grid = new CraftingGrid(berries(OreShrubVariants.GOLD), berries(OreShrubVariants.GOLD), null,
				berries(OreShrubVariants.GOLD), berries(OreShrubVariants.GOLD));
		ItemStack compressed = grid.craft();
		assertSame(ItemRegistry.itemCompressedOreBerries, compressed.func_77973_b());
		assertSame(OreShrubVariants.GOLD, HELPER.getVariantFromBerries(compressed));
		// Crafting uses up the grid, so both berry cells are empty afterwards.
		assertTrue("the berries are used up", grid.get(0).func_190926_b() && grid.get(4).func_190926_b());

		// A lone compressed berry in the middle cell unpacks into four berries of the same
		// variant.
		ItemStack unpacked = new CraftingGrid(null, null, null, null, compressed).craft();
		assertSame(ItemRegistry.itemOreBerries, unpacked.func_77973_b());
		assertEquals(4, unpacked.func_190916_E());
		assertSame(OreShrubVariants.GOLD, HELPER.getVariantFromBerries(unpacked));
	}

	@Test
	public void berriesCraftTheirVariantsResultByItsPattern()
	{
		// Three iron berries in one row fit the NUGGET pattern, which the iron variant's result
		// follows.
		ItemStack nugget = new CraftingGrid(null, null, null, null, null, null,
				berries(OreShrubVariants.IRON), berries(OreShrubVariants.IRON), berries(OreShrubVariants.IRON)).craft();
		assertSame(Items.field_191525_da, nugget.func_77973_b());

		// Five compressed quartz berries in a plus shape fit the GEM pattern.
		ItemStack quartz = new CraftingGrid(null, compressed(OreShrubVariants.QUARTZ), null,
				compressed(OreShrubVariants.QUARTZ), compressed(OreShrubVariants.QUARTZ), compressed(OreShrubVariants.QUARTZ),
				null, compressed(OreShrubVariants.QUARTZ), null).craft();
		assertSame(Items.field_151128_bU, quartz.func_77973_b());
	}

	@Test
	public void otherVariantsOrUntaggedBerriesDoNotMatch()
	{
		// Mixed variants fail both in a shaped row and in a shapeless set, since each ingredient
		// needs its own variant's tag.
		assertTrue("shaped", new CraftingGrid(berries(OreShrubVariants.IRON), berries(OreShrubVariants.GOLD),
				berries(OreShrubVariants.IRON)).craft().func_190926_b());
		assertTrue("shapeless", new CraftingGrid(berries(OreShrubVariants.IRON), berries(OreShrubVariants.IRON),
				berries(OreShrubVariants.IRON), berries(OreShrubVariants.GOLD)).craft().func_190926_b());
		ItemStack untagged = new ItemStack(ItemRegistry.itemOreBerries);
		// Berries with no variant at all match no recipe; the copies keep the three stacks apart.
		assertTrue("untagged", new CraftingGrid(untagged, untagged.func_77946_l(), untagged.func_77946_l()).craft().func_190926_b());

		ItemStack unpacked = new CraftingGrid(compressed(OreShrubVariants.QUARTZ)).craft();
		assertSame(OreShrubVariants.QUARTZ, HELPER.getVariantFromBerries(unpacked));
	}

	@Test
	public void compressedBerriesAroundTheGrowthBlockCraftTheOreUnlessTheConfigSaysNo()
	{
		ItemStack ironOre = oreGrid(OreShrubVariants.IRON, new ItemStack(Blocks.field_150348_b)).craft();
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:iron_ore")), ironOre.func_77973_b());
		ItemStack quartzOre = oreGrid(OreShrubVariants.QUARTZ, new ItemStack(Blocks.field_150424_aL)).craft();
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:quartz_ore")), quartzOre.func_77973_b());
		// The growth block in the middle must be the variant's own, so compressed quartz berries
		// around the block used for iron craft nothing.
		assertTrue("quartz grows on netherrack", oreGrid(OreShrubVariants.QUARTZ, new ItemStack(Blocks.field_150348_b)).craft().func_190926_b());

		// What the config's registerIronOreRecipe=false leaves: the same result with its ore recipe disabled.
		CraftingResult original = OreShrubVariants.IRON.getCraftingResult();
		// NUGGET is given explicitly so the berry recipe keeps its pattern while only the ore
		// recipe is turned off.
		CraftingResult noOreRecipe = new CraftingResult(original.getItemName(), 0, 1, OreDictPrefix.NUGGET, null);
		noOreRecipe.setResultStack(original.getResultStack());
		noOreRecipe.disableOreRecipe();
		List<IRecipe> recipes = CraftingGrid.registeredWith(() -> OreShrubVariants.IRON.setCraftingResult(noOreRecipe),
				() -> OreShrubVariants.IRON.setCraftingResult(original));
		assertTrue(oreGrid(OreShrubVariants.IRON, new ItemStack(Blocks.field_150348_b)).craft(recipes).func_190926_b());
		// With the ore recipe gone the nugget recipe still crafts, here from the top row rather
		// than the bottom one.
		assertFalse(new CraftingGrid(berries(OreShrubVariants.IRON), berries(OreShrubVariants.IRON),
				berries(OreShrubVariants.IRON)).craft(recipes).func_190926_b());
	}
}
