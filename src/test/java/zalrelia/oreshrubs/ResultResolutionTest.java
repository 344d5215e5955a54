/*
 * Checks what post-init resolution leaves on variants. Built-in variants are read as boot left
 * them. Other tests register a temporary variant, call validateVariants on the registry and remove
 * the variant in finally so other tests see the registries unchanged. A shrub's CraftingResult
 * gets its result stack from an item name or an ore-dictionary name, and a variant whose result
 * can't be found ends up disabled. A loot bag variant is disabled when its core can't be resolved
 * or it names a table of a mod that isn't loaded.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.api.oreshrub.CraftingResult;
import zalrelia.oreshrubs.api.oreshrub.OreDictPrefix;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.oredict.OreDictionary;

/** Post-init resolves each variant's crafting result (and each loot bag's core) or disables the variant. */
public class ResultResolutionTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@Test
	public void ingotsBecomeNuggetsOreNamesResolveAndMissingResultsDisable()
	{
		// Iron's result resolves to the item under "nuggetIron", with the one-row pattern "***".
		CraftingResult iron = OreShrubVariants.IRON.getCraftingResult();
		assertSame(Items.field_191525_da, iron.getResultStack().func_77973_b());
		assertEquals("nuggetIron", iron.getItemName());
		assertArrayEquals(new String[] {"***"}, iron.getOreDictPrefix().getRecipePattern());

		CraftingResult quartz = OreShrubVariants.QUARTZ.getCraftingResult();
		assertSame(Items.field_151128_bU, quartz.getResultStack().func_77973_b());
		assertEquals(OreDictPrefix.GEM, quartz.getOreDictPrefix());

		// Nothing registers "ingotCopper", so COPPER is disabled. EXPERIENCE has no result to
		// resolve and stays enabled.
		assertFalse("no ingotCopper anywhere", OreShrubVariants.COPPER.getIsEnabled());
		assertTrue("no result to resolve", OreShrubVariants.EXPERIENCE.getIsEnabled());
	}

	@Test
	public void aResultNamingAnItemGetsThatItem()
	{
		// "minecraft:emerald" names an item directly, and the amount 2 becomes the stack size.
		OreShrubVariant emerald = new OreShrubVariant("testEmerald", 5, 0, 0)
				.setCraftingResult(new CraftingResult("minecraft:emerald", 0, 2, OreDictPrefix.GEM, null));
		OreShrubRegistry.instance().register(emerald);
		try
		{
			OreShrubRegistry.instance().validateVariants();
			assertTrue(emerald.getIsEnabled());
			ItemStack result = emerald.getCraftingResult().getResultStack();
			assertSame(Items.field_151166_bC, result.func_77973_b());
			assertEquals(2, result.func_190916_E());
		}
		finally
		{
			OreShrubRegistry.instance().remove(emerald);
		}
	}

	@Test
	public void anOreNameResultGetsAStackOfItsOwnWithItsAmount()
	{
		// The ore name "ingotIron" with amount 3 gives a stack of 3. IRON's stack and the
		// dictionary's first "nuggetIron" stack stay at 1, so the resolved result is a stack of
		// its own, not one shared with them.
		OreShrubVariant nuggets = new OreShrubVariant("testNuggets", 5, 0, 0)
				.setCraftingResult(new CraftingResult("ingotIron", 0, 3, OreDictPrefix.UNDEFINED, null));
		OreShrubRegistry.instance().register(nuggets);
		try
		{
			OreShrubRegistry.instance().validateVariants();
			assertEquals(3, nuggets.getCraftingResult().getResultStack().func_190916_E());
			assertEquals(1, OreShrubVariants.IRON.getCraftingResult().getResultStack().func_190916_E());
			assertEquals(1, OreDictionary.getOres("nuggetIron").get(0).func_190916_E());
		}
		finally
		{
			OreShrubRegistry.instance().remove(nuggets);
		}
	}

	@Test
	public void lootBagCoresResolveAndBagsOfAbsentModsOrCoresAreDisabled()
	{
		ItemStack bonusChestCore = LootBagVariants.BONUS_CHEST.getCraftingCoreItemStack();
		// The bonus chest core is the item of Blocks.field_150364_r with the wildcard damage
		// value, so any damage value matches.
		assertSame(Item.func_150898_a(Blocks.field_150364_r), bonusChestCore.func_77973_b());
		assertEquals(OreDictionary.WILDCARD_VALUE, bonusChestCore.func_77960_j());
		assertSame(Items.field_151166_bC, LootBagVariants.DESERT_PYRAMID.getCraftingCoreItemStack().func_77973_b());

		// otherMod has a core stack, but its second table lives in the "othermod" namespace, which
		// isn't loaded. noCore names an ore entry with no items. Both are disabled, while
		// BONUS_CHEST stays enabled.
		LootBagVariant otherMod = new LootBagVariant("test_other_mod", 1, 0, new ItemStack(Items.field_151122_aG),
				LootTableList.field_186420_b, new ResourceLocation("othermod", "chests/vault"));
		LootBagVariant noCore = new LootBagVariant("test_no_core", 1, 0, "gemNowhere", LootTableList.field_186420_b);
		LootBagRegistry.instance().register(otherMod);
		LootBagRegistry.instance().register(noCore);
		try
		{
			LootBagRegistry.instance().validateVariants();
			assertFalse(otherMod.getIsEnabled());
			assertFalse(noCore.getIsEnabled());
			assertTrue(LootBagVariants.BONUS_CHEST.getIsEnabled());
		}
		finally
		{
			LootBagRegistry.instance().remove(otherMod);
			LootBagRegistry.instance().remove(noCore);
		}
	}
}
