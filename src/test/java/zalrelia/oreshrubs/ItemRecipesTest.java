/*
 * Crafts each recipe the mod adds through CraftingGrid and checks that turning its Configs switch
 * off removes it. cases() pairs each grid with its result item and switch, and is built only after
 * the boot has created the mod's items. The grids are Suppliers, so every craft starts from fresh
 * stacks. registeredWithSwitch flips a public static boolean of Configs by reflection and hands
 * CraftingGrid.registeredWith a set action and a restore action. The recipe list it returns is
 * then crafted against in place of the recipes registered at boot.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.common.config.Configs;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.PotionUtils;
import net.minecraftforge.oredict.OreDictionary;

/** Shrub fertilizer, empty bag, bottle o' enchanting, shrub traps and the extra yellorium ingot, each behind its config switch. */
public class ItemRecipesTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	/** A grid, the item it crafts, and the Configs switch its recipe needs (null: none). */
	private static class Case
	{
		/**
		 * Name of the public static boolean in Configs that gates the recipe, or null when no
		 * switch does.
		 */
		final String configSwitch;
		final Item result;
		/**
		 * A Supplier rather than a grid, so each craft gets new stacks.
		 */
		final Supplier<CraftingGrid> grid;

		Case(String configSwitch, Item result, Supplier<CraftingGrid> grid)
		{
			this.configSwitch = configSwitch;
			this.result = result;
			this.grid = grid;
		}
	}

	private static ItemStack stack(Block block)
	{
		return new ItemStack(block);
	}

	private static CraftingGrid fertilizerGrid(ItemStack sides)
	{
		// Bone meal goes in the corners, the given item on the edges and an empty bag in the
		// centre; the copies keep the cells from sharing one stack object.
		ItemStack boneMeal = new ItemStack(Items.field_151100_aR, 1, 15);
		return new CraftingGrid(boneMeal, sides, boneMeal.func_77946_l(), sides.func_77946_l(), new ItemStack(ItemRegistry.itemEmptyBag),
				sides.func_77946_l(), boneMeal.func_77946_l(), sides.func_77946_l(), boneMeal.func_77946_l());
	}

	private static CraftingGrid shrubTrapGrid(ItemStack berries)
	{
		ItemStack shard = new ItemStack(Items.field_179562_cC);
		ItemStack withered = stack(BlockRegistry.blockWitheredOreShrub);
		// Top row berries, shard, berries; middle row a shard on each side of the skull item;
		// bottom row three withered shrubs.
		return new CraftingGrid(berries, shard, berries.func_77946_l(), shard.func_77946_l(), new ItemStack(Items.field_151144_bL, 1, 3),
				shard.func_77946_l(), withered, withered.func_77946_l(), withered.func_77946_l());
	}

	private static CraftingGrid bottleGrid(ItemStack bottle)
	{
		ItemStack berry = OreShrubHelper.instance().getBerries(OreShrubVariants.EXPERIENCE);
		// Five cells only: berries in the two top corners and the bottle in the centre, the rest
		// left empty.
		return new CraftingGrid(berry, null, berry.func_77946_l(), null, bottle);
	}

	private static ItemStack waterBottle()
	{
		// A potion item carrying a potion type; eachItemRecipeCraftsItsItem shows that the bare
		// potion item, without this type, crafts nothing.
		return PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PotionTypes.field_185230_b);
	}

	/** Built after the boot, which creates the mod's items. */
	private static List<Case> cases()
	{
		return Arrays.asList(
			new Case("enableGrowingPowder", ItemRegistry.itemShrubFertilizer, () -> fertilizerGrid(stack(BlockRegistry.blockWitheredOreShrub))),
			new Case("enableGrowingPowder", ItemRegistry.itemShrubFertilizer,
					() -> fertilizerGrid(OreShrubHelper.instance().getBerries(OreShrubVariants.QUARTZ))),
			new Case(null, ItemRegistry.itemEmptyBag, () -> new CraftingGrid(null, new ItemStack(Items.field_151007_F), null,
					new ItemStack(Items.field_151116_aA), null, new ItemStack(Items.field_151116_aA), null, new ItemStack(Items.field_151116_aA))),
			new Case("enableExperienceBottleRecipe", Items.field_151062_by, () -> bottleGrid(waterBottle())),
			new Case("enableShrubTrapRecipe", Item.func_150898_a(BlockRegistry.blockShrubTrap),
					() -> shrubTrapGrid(new ItemStack(ItemRegistry.itemRandomBerries))),
			new Case("enableShrubTrapWitherProofRecipe", Item.func_150898_a(BlockRegistry.blockShrubTrapWitherProof), () ->
			{
				// Obsidian and skull items alternate around a shrub trap in the centre.
				ItemStack obsidian = stack(Blocks.field_150343_Z);
				ItemStack witherSkull = new ItemStack(Items.field_151144_bL, 1, 1);
				return new CraftingGrid(obsidian, witherSkull, obsidian.func_77946_l(), witherSkull.func_77946_l(), stack(BlockRegistry.blockShrubTrap),
						witherSkull.func_77946_l(), obsidian.func_77946_l(), witherSkull.func_77946_l(), obsidian.func_77946_l());
			}));
	}

	private static List<IRecipe> registeredWithSwitch(String name, boolean value) throws ReflectiveOperationException
	{
		// getField finds only public fields, so a misspelled or non-public switch throws
		// NoSuchFieldException, which this method passes on as a ReflectiveOperationException.
		Field field = Configs.class.getField(name);
		// The field is static, so the instance argument is null; the old value is kept for the
		// restore action.
		boolean old = field.getBoolean(null);
		return CraftingGrid.registeredWith(() -> set(field, value), () -> set(field, old));
	}

	private static void set(Field field, boolean value)
	{
		try
		{
			field.setBoolean(null, value);
		}
		catch(IllegalAccessException e)
		{
			// Wrapped because the lambdas that call set cannot throw the checked exception.
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void eachItemRecipeCraftsItsItem()
	{
		for(Case c : cases())
			assertSame(c.result, c.grid.get().craft().func_77973_b());
		// The same grid with a plain potion item in place of the water bottle gives an empty
		// result.
		assertTrue("a bottle holding no water", bottleGrid(new ItemStack(Items.field_151068_bn)).craft().func_190926_b());
	}

	@Test
	public void aSwitchTurnedOffDropsOnlyItsRecipes() throws ReflectiveOperationException
	{
		// For each switch turned off, a case must craft nothing exactly when it depends on that
		// switch, so the empty bag and every other switch's recipe must still craft.
		for(String configSwitch : new String[] {"enableGrowingPowder", "enableExperienceBottleRecipe", "enableShrubTrapRecipe", "enableShrubTrapWitherProofRecipe"})
		{
			List<IRecipe> recipes = registeredWithSwitch(configSwitch, false);
			for(Case c : cases())
				assertEquals(configSwitch + " -> " + c.result, configSwitch.equals(c.configSwitch), c.grid.get().craft(recipes).func_190926_b());
		}
	}

	@Test
	public void withoutShrinesTheShrubTrapTakesExperienceBerries() throws ReflectiveOperationException
	{
		// With shrine generation off, the trap takes experience berries in place of random
		// berries, and random berries no longer match.
		List<IRecipe> recipes = registeredWithSwitch("enableForgottenShrineGeneration", false);
		assertFalse(shrubTrapGrid(OreShrubHelper.instance().getBerries(OreShrubVariants.EXPERIENCE)).craft(recipes).func_190926_b());
		assertTrue(shrubTrapGrid(new ItemStack(ItemRegistry.itemRandomBerries)).craft(recipes).func_190926_b());
	}

	private static List<IRecipe> registeredWithYellorium(boolean switchOn, boolean uraniumEnabled)
	{
		// Both values are read before any change so the restore action can put them back.
		boolean oldSwitch = Configs.enableExtraYellorumRecipe, oldUranium = OreShrubVariants.URANIUM.getIsEnabled();
		return CraftingGrid.registeredWith(() ->
		{
			Configs.enableExtraYellorumRecipe = switchOn;
			OreShrubVariants.URANIUM.setIsEnabled(uraniumEnabled);
		}, () ->
		{
			Configs.enableExtraYellorumRecipe = oldSwitch;
			OreShrubVariants.URANIUM.setIsEnabled(oldUranium);
		});
	}

	@Test
	public void extraYelloriumIngotNeedsItsSwitchAndUranium()
	{
		// Two new items are registered under the ingot names, so the recipe's result has to be
		// this yellorium item.
		Item yellorium = new Item(), graphite = new Item();
		OreDictionary.registerOre("ingotYellorium", yellorium);
		OreDictionary.registerOre("ingotGraphite", graphite);
		Supplier<CraftingGrid> grid = () ->
		{
			ItemStack[] cells = new ItemStack[9];
			// Uranium berries in every cell but the centre, index 4, which holds graphite.
			for(int i = 0; i < 9; i++)
				cells[i] = i == 4 ? new ItemStack(graphite) : OreShrubHelper.instance().getBerries(OreShrubVariants.URANIUM);
			return new CraftingGrid(cells);
		};

		// Only the switch on together with uranium enabled gives the ingot; turning off either
		// leaves the grid without a match.
		assertSame(yellorium, grid.get().craft(registeredWithYellorium(true, true)).func_77973_b());
		assertTrue("switched off", grid.get().craft(registeredWithYellorium(false, true)).func_190926_b());
		assertTrue("uranium disabled", grid.get().craft(registeredWithYellorium(true, false)).func_190926_b());
	}
}
