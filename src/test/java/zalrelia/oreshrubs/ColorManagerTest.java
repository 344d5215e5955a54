/*
 * Asks the client's BlockColors and ItemColors for the tints of mod blocks and items at various
 * tint indexes, and compares them with colours stored on the matching variant. Block colour calls
 * pass null for world and position, so the answers depend on the state alone. WHITE is expected
 * wherever no tint applies: unused indexes, berries with no variant or an unknown one, and a loot
 * bag without a variant. Shrub blocks come from ShrubGrowthTest.shrub.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.common.block.BlockBaseShrub;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** Tints the client asks the mod's colour handlers (ColorManager) for. */
public class ColorManagerTest
{
	/**
	 * The value expected for indexes and stacks that get no tint.
	 */
	private static final int WHITE = 0xFFFFFF;

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	private static BlockColors blockColors()
	{
		return Minecraft.func_71410_x().func_184125_al();
	}

	private static ItemColors itemColors()
	{
		return Minecraft.func_71410_x().getItemColors();
	}

	@Test
	public void oreShrubsAreTintedWithShrubAndBerryColours()
	{
		BlockOreShrub iron = ShrubGrowthTest.shrub("iron");
		IBlockState ripe = iron.func_176223_P().func_177226_a(BlockBaseShrub.AGE, 4);
		// For the iron shrub at age 4, indexes 0 and 3 give the shrub colour and 23 the ripe berry
		// colour, while 1 and 24 give white.
		assertEquals(OreShrubVariants.IRON.getShrubColor(), blockColors().func_186724_a(ripe, null, null, 0));
		assertEquals(OreShrubVariants.IRON.getShrubColor(), blockColors().func_186724_a(ripe, null, null, 3));
		assertEquals(OreShrubVariants.IRON.getRipeBerryColor(), blockColors().func_186724_a(ripe, null, null, 23));
		assertEquals(WHITE, blockColors().func_186724_a(ripe, null, null, 1));
		assertEquals(WHITE, blockColors().func_186724_a(ripe, null, null, 24));
		// the shrub's item takes the colours of the state its metadata gives
		assertEquals(OreShrubVariants.IRON.getRipeBerryColor(), itemColors().func_186728_a(new ItemStack(iron, 1, 4), 4));
	}

	@Test
	public void disabledVariantsAreDarkForEveryTint()
	{
		assertFalse(OreShrubVariants.COPPER.getIsEnabled());
		BlockOreShrub copper = ShrubGrowthTest.shrub("copper");
		// Copper is disabled, so its shrub block and item both tint 0x111111 whatever the index.
		// Its berries at index 0 still give white.
		assertEquals(0x111111, blockColors().func_186724_a(copper.func_176223_P(), null, null, 0));
		assertEquals(0x111111, itemColors().func_186728_a(new ItemStack(copper), 5));
		assertEquals(WHITE, itemColors().func_186728_a(OreShrubHelper.instance().getBerries(OreShrubVariants.COPPER), 0));
	}

	@Test
	public void berriesAndCompressedBerriesTakeTheirVariantsBerryColour()
	{
		assertEquals(OreShrubVariants.GOLD.getBerryColor(), itemColors().func_186728_a(OreShrubHelper.instance().getBerries(OreShrubVariants.GOLD), 0));
		assertEquals(OreShrubVariants.QUARTZ.getBerryColor(), itemColors().func_186728_a(OreShrubHelper.instance().getCompressedBerries(OreShrubVariants.QUARTZ), 0));
		// Berries are tinted only at index 0; index 1 gives white.
		assertEquals(WHITE, itemColors().func_186728_a(OreShrubHelper.instance().getBerries(OreShrubVariants.GOLD), 1));
	}

	@Test
	public void berriesOfAnUnknownVariantStayWhite()
	{
		ItemStack berries = new ItemStack(ItemRegistry.itemOreBerries);
		assertEquals(WHITE, itemColors().func_186728_a(berries, 0));
		NBTTagCompound variant = new NBTTagCompound();
		// A variant name that no registered variant has leaves the berries white, just as a stack
		// with no tag does.
		variant.func_74778_a(OreShrubHelper.TAG_SUB_VARIANT_NAME, "no_such_variant");
		berries.func_77983_a(OreShrubHelper.TAG_SHRUB_VARIANT, variant);
		assertEquals(WHITE, itemColors().func_186728_a(berries, 0));
	}

	@Test
	public void lootBagGemTakesTheVariantsGemColour()
	{
		ItemStack bag = LootBagHelper.instance().getStackFromVariant(LootBagVariants.STRONGHOLD, true);
		// A loot bag tints index 1 with its variant's gem colour and leaves 0 white. A bag built
		// without a variant is white at 1 too.
		assertEquals(LootBagVariants.STRONGHOLD.getGemColor(), itemColors().func_186728_a(bag, 1));
		assertEquals(WHITE, itemColors().func_186728_a(bag, 0));
		assertEquals(WHITE, itemColors().func_186728_a(new ItemStack(ItemRegistry.itemLootBag), 1));
	}

	@Test
	public void randomShrubBerriesKeepTheColoursDrawnAtRegistration()
	{
		IBlockState randomShrub = BlockRegistry.blockRandomShrub.func_176223_P().func_177226_a(BlockBaseShrub.AGE, 4);
		assertEquals(WHITE, blockColors().func_186724_a(randomShrub, null, null, 0));
		// Each index from 4 to 23 must give a non-zero, non-white colour. It is asked twice to
		// show it stays the same between calls.
		for(int tint = 4; tint <= 23; tint++)
		{
			int colour = blockColors().func_186724_a(randomShrub, null, null, tint);
			assertNotEquals(0, colour);
			assertNotEquals(WHITE, colour);
			assertEquals(colour, blockColors().func_186724_a(randomShrub, null, null, tint));
		}
	}
}
