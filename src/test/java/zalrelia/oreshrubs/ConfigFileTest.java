/*
 * Drives ConfigHandler.loadConfig against a config file in a temporary folder. It checks what gets
 * written, and what is read back into Configs and the shrub and loot bag registries. saveState
 * records every non-final public field of Configs, each shrub variant's enabled flag and
 * generation settings, each loot bag's enabled flag, and iron's crafting result. restoreState
 * writes them all back, since loading changes these shared objects for the rest of the run. Tests
 * load once to create the file, patch single lines with edit, then load again to see the edits
 * applied.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.api.oreshrub.CraftingResult;
import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.config.ConfigHandler;
import zalrelia.oreshrubs.common.config.Configs;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

/**
 * oreshrubs.cfg: each test starts the way the mod's pre-init does, on a file in a temp folder, and
 * puts back the values it changed.
 */
public class ConfigFileTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Values of the non-final public fields of Configs, keyed by field, put back after each test.
	 */
	private final Map<Field, Object> configs = new HashMap<>();
	private final Map<OreShrubVariant, Boolean> shrubsEnabled = new HashMap<>();
	private final Map<OreShrubVariant, GenerationSettings> shrubSettings = new HashMap<>();
	private final Map<LootBagVariant, Boolean> bagsEnabled = new HashMap<>();
	private CraftingResult ironResult;
	private File file;

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@Before
	public void saveState() throws IllegalAccessException
	{
		// Final fields are skipped because reflection can't set them back.
		for(Field field : Configs.class.getFields())
			if(!Modifier.isFinal(field.getModifiers()))
				configs.put(field, field.get(null));
		for(OreShrubVariant variant : OreShrubRegistry.instance().getAll())
		{
			shrubsEnabled.put(variant, variant.getIsEnabled());
			shrubSettings.put(variant, variant.getGenerationSettings());
		}
		for(LootBagVariant variant : LootBagRegistry.instance().getAll())
			bagsEnabled.put(variant, variant.getIsEnabled());
		// turning an ore recipe off can't be undone, so iron gets a result of its own for the test
		ironResult = OreShrubVariants.IRON.getCraftingResult();
		OreShrubVariants.IRON.setCraftingResult(new CraftingResult("ingotIron"));
		// The file sits in an oreshrubs subfolder of the temp root; the first load creates it
		// there.
		file = new File(folder.getRoot(), "oreshrubs/oreshrubs.cfg");
	}

	@After
	public void restoreState() throws IllegalAccessException
	{
		for(Map.Entry<Field, Object> entry : configs.entrySet())
			entry.getKey().set(null, entry.getValue());
		shrubsEnabled.forEach(OreShrubVariant::setIsEnabled);
		shrubSettings.forEach(OreShrubVariant::setGenerationSettings);
		bagsEnabled.forEach(LootBagVariant::setIsEnabled);
		OreShrubVariants.IRON.setCraftingResult(ironResult);
	}

	@Test
	public void firstStartWritesEveryKeyWithItsComment() throws IOException
	{
		ConfigHandler.loadConfig(file);

		String text = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
		// Each check pins a key's exact comment, indentation and line breaks, so any change in the
		// written layout fails here.
		assertTrue(text, text.contains("# General settings for the mod.\n"));
		assertTrue(text, text.contains("    # If true, all loot bags will be disabled. (Default: false)\n    B:disableAllLootBags=false\n"));
		assertTrue(text, text.contains("    # If the 'Bottle o' Enchanting' is craftable with the experience berries. (Default: true)\n    B:enableExperienceBottleRecipe=true\n"));
		assertTrue(text, text.contains("    # The minimum distance between two forgotten shrines. They should be rare! (Default: 50)\n    I:forgottenShrineMinChunkDistance=50\n"));
		// Iron's section lists five defaults, ending with the ore recipe flag; experience lists
		// four and has no recipe line.
		assertTrue(text, text.contains("    # Settings for 'IronOreShrub'. (Defaults are: [true,1,60,4,true])\n"
				+ "    B:enableIronOreShrub=true\n    I:ironMinGenHeight=1\n    I:ironMaxGenHeight=60\n    I:ironMaxVeinSize=4\n"
				+ "    B:registerIronOreRecipe=true\n"));
		assertTrue(text, text.contains("    # Settings for 'ExperienceOreShrub'. (Defaults are: [true,1,30,4])\n"
				+ "    B:enableExperienceOreShrub=true\n    I:experienceMinGenHeight=1\n"));
		// The expected value of the simple dungeon bag's flag is read from the registry after
		// loading, not fixed in the text.
		assertTrue(text, text.contains("    # Settings for the 'Simple Dungeon Loot Bag'. (Defaults are: [true,true])\n"
				+ "    B:enableSimpleDungeonLootBag=" + LootBagRegistry.instance().getFromRegistryName("simple_dungeon").getIsEnabled()
				+ "\n    B:enableAdvancedSimpleDungeonLootBag=true\n"));
		// Every configurable shrub variant and every loot bag variant needs its own section;
		// shrubs that aren't configurable aren't checked.
		for(OreShrubVariant variant : OreShrubRegistry.instance().getAll())
			if(variant.isConfigurable())
				assertTrue(variant.getRegistryName(), text.contains("# Settings for '" + variant.getUpperCaseName() + "OreShrub'."));
		for(LootBagVariant variant : LootBagRegistry.instance().getAll())
			assertTrue(variant.getRegistryName(), text.contains("# Settings for the '" + variant.getUppercaseName() + " Loot Bag'."));
	}

	@Test
	public void editedValuesTakeEffectOnTheNextStart() throws IOException
	{
		ConfigHandler.loadConfig(file);
		edit("B:enableIronOreShrub=true", "B:enableIronOreShrub=false");
		edit("I:ironMinGenHeight=1", "I:ironMinGenHeight=12");
		edit("I:ironMaxGenHeight=60", "I:ironMaxGenHeight=40");
		edit("I:ironMaxVeinSize=4", "I:ironMaxVeinSize=7");
		edit("B:registerIronOreRecipe=true", "B:registerIronOreRecipe=false");
		edit("B:disableAllLootBags=false", "B:disableAllLootBags=true");
		edit("B:enableExperienceBottleRecipe=true", "B:enableExperienceBottleRecipe=false");
		edit("I:forgottenShrineMinChunkDistance=50", "I:forgottenShrineMinChunkDistance=20");
		// Kept from before the second load, to check that dimension and vein shape come through it
		// unchanged.
		GenerationSettings before = OreShrubVariants.IRON.getGenerationSettings();

		ConfigHandler.loadConfig(file);
		// The loot bag variants are validated after loading and before their enabled flags are
		// checked.
		LootBagRegistry.instance().validateVariants();

		OreShrubVariant iron = OreShrubVariants.IRON;
		assertFalse(iron.getIsEnabled());
		GenerationSettings settings = iron.getGenerationSettings();
		assertEquals(12, settings.getMinGenHeight());
		assertEquals(40, settings.getMaxGenHeight());
		assertEquals(7, settings.getMaxVeinSize());
		assertEquals(before.getDimension(), settings.getDimension());
		assertEquals(before.getVeinShape(), settings.getVeinShape());
		assertFalse(iron.getCraftingResult().shouldRegisterOreRecipe());
		// Gold and enableShrubTrapRecipe were never edited, so both stay true.
		assertTrue(OreShrubVariants.GOLD.getIsEnabled());
		assertTrue(Configs.disableLootBags);
		for(LootBagVariant variant : LootBagRegistry.instance().getAll())
			assertFalse(variant.getRegistryName(), variant.getIsEnabled());
		assertFalse(Configs.enableExperienceBottleRecipe);
		assertTrue(Configs.enableShrubTrapRecipe);
		assertEquals(20, Configs.forgottenShrineMinChunkDistance);
	}

	@Test
	public void aValueOfTheWrongTypeFallsBackToItsDefaultAndIsWrittenBack() throws IOException
	{
		ConfigHandler.loadConfig(file);
		// Two values that don't parse as their type, plus one valid edit, to show the valid edit
		// still applies.
		edit("B:enableIronOreShrub=true", "B:enableIronOreShrub=no");
		edit("I:ironMinGenHeight=1", "I:ironMinGenHeight=low");
		edit("I:ironMaxGenHeight=60", "I:ironMaxGenHeight=40");

		ConfigHandler.loadConfig(file);

		assertTrue(OreShrubVariants.IRON.getIsEnabled());
		assertEquals(1, OreShrubVariants.IRON.getGenerationSettings().getMinGenHeight());
		assertEquals(40, OreShrubVariants.IRON.getGenerationSettings().getMaxGenHeight());
		String text = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
		// The two bad lines are written back with their defaults, true and 1, while the edited 40
		// is kept.
		assertTrue(text, text.contains("    B:enableIronOreShrub=true\n    I:ironMinGenHeight=1\n    I:ironMaxGenHeight=40\n"));
	}

	/**
	 * Replaces one whole line, newline included. It first asserts the line is there, so a changed
	 * key or default fails the test rather than editing nothing.
	 */
	private void edit(String line, String replacement) throws IOException
	{
		String text = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
		assertTrue(line, text.contains(line + "\n"));
		FileUtils.writeStringToFile(file, text.replace(line + "\n", replacement + "\n"), StandardCharsets.UTF_8);
	}
}
