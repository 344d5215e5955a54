/*
 * Checks loading of custom shrubs through CustomShrubsManager. The manager reads mod ids from
 * ModRegister.cfg in a base folder, and loadCustomOreShrubs then reads a JSON file named after
 * each id and registers its shrubs in OreShrubRegistry. load runs these two steps in that order on
 * a fresh manager. The registry's variant list is copied when each test object is made, and after
 * each test the list from getAll is trimmed back to that copy.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.CraftingResult;
import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreDictPrefix;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.api.oreshrub.VeinShape;
import zalrelia.oreshrubs.common.config.customshrubs.CustomShrubsManager;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;

/**
 * custom-shrubs/: runs the mod's pre-init steps (read ModRegister.cfg, load the JSON files) on a temp
 * folder, then takes the shrubs it registered out of the registry again.
 */
public class CustomShrubsTest
{
	/**
	 * Template for one shrub entry, with %s taking the registry name. It gives no maximum height
	 * and no berry colour, so the test below sees the defaults for those.
	 */
	private static final String SHRUB = "{\"registry_name\": \"%s\", \"enabled\": true, \"rarity\": 9, \"shrub_color\": \"0x00FF00\", "
			+ "\"growth_block\": \"minecraft:netherrack\", \"generation_settings\": {\"dimension\": -1, \"min_generation_height\": 10, "
			+ "\"vein_size\": 3, \"vein_shape\": \"pillar_up\", \"spawn_biomes\": [\"minecraft:hell\"]}, "
			+ "\"crafting_result\": {\"item_name\": \"ingotCustom\", \"crafting_amount\": 2, \"recipe_pattern\": \"ingot\"}}";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit makes a new test object for each test method, so this holds the registry as it was
	 * before that test.
	 */
	private final List<OreShrubVariant> before = new ArrayList<>(OreShrubRegistry.instance().getAll());

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@After
	public void removeRegisteredShrubs()
	{
		OreShrubRegistry.instance().getAll().retainAll(before);
	}

	@Test
	public void firstStartWritesModRegisterWithOnlyCommentLines() throws IOException
	{
		File base = new File(folder.getRoot(), "oreshrubs/custom-shrubs/");

		load(base);

		List<String> lines = FileUtils.readLines(new File(base, "ModRegister.cfg"), StandardCharsets.UTF_8);
		// A first start with no file writes exactly four lines, all comments, and registers
		// nothing.
		assertEquals(4, lines.size());
		for(String line : lines)
			assertTrue(line, line.startsWith("# "));
		assertEquals(before, OreShrubRegistry.instance().getAll());
	}

	@Test
	public void shrubsOfALoadedModAreRegisteredFromItsJsonFile() throws IOException
	{
		// saved with a byte-order mark, as some editors do
		write("ModRegister.cfg", "\uFEFFminecraft\n# a comment\n\n  absentmod\n");
		write("minecraft.json", "{\"custom_shrubs\": [" + String.format(SHRUB, "customtest") + "]}");
		write("absentmod.json", "{\"custom_shrubs\": [" + String.format(SHRUB, "absenttest") + "]}");

		load(folder.getRoot());

		OreShrubVariant variant = OreShrubRegistry.instance().getFromRegistryName("customtest");
		assertNotSame(OreShrubVariants.EMPTY, variant);
		assertTrue(variant.getIsEnabled());
		// Custom shrubs aren't configurable, so the config file's per-shrub section check skips
		// them.
		assertFalse(variant.isConfigurable());
		assertEquals(9, variant.getRarity());
		assertEquals(0x00FF00, variant.getShrubColor());
		assertEquals(0xFFFFFF, variant.getBerryColor());
		assertSame(Blocks.field_150424_aL.func_176223_P(), variant.getBlockToGrow());
		GenerationSettings settings = variant.getGenerationSettings();
		assertEquals(-1, settings.getDimension());
		assertEquals(10, settings.getMinGenHeight());
		// The maximum height 60 and the white berry colour come from defaults, as the JSON gives
		// neither.
		assertEquals(60, settings.getMaxGenHeight());
		assertEquals(3, settings.getMaxVeinSize());
		assertEquals(VeinShape.PILLAR_UP, settings.getVeinShape());
		assertEquals(Collections.singletonList(Biomes.field_76778_j), settings.getSpawnBiomes());
		CraftingResult result = variant.getCraftingResult();
		assertEquals("ingotCustom", result.getItemName());
		assertEquals(2, result.getCraftingAmount());
		// The pattern "ingot" becomes OreDictPrefix.INGOT.
		assertEquals(OreDictPrefix.INGOT, result.getOreDictPrefix());
		// absentmod is listed in ModRegister.cfg, but its shrub is not registered.
		assertSame(OreShrubVariants.EMPTY, OreShrubRegistry.instance().getFromRegistryName("absenttest"));
	}

	@Test
	public void aMalformedFileIsLoggedAndSkippedAndAMissingOneWarnedAbout() throws IOException
	{
		// forge is listed with no file, and the minecraft file breaks off in the middle of an
		// object.
		write("ModRegister.cfg", "minecraft\nforge\noreshrubs\n");
		write("minecraft.json", "{\"custom_shrubs\": [{\"registry_name\": \"broken\"");
		write("oreshrubs.json", "{\"custom_shrubs\": [" + String.format(SHRUB, "aftererrors") + "]}");

		try(LogCapture log = new LogCapture())
		{
			load(folder.getRoot());

			assertTrue(log.lines.toString(), log.has("ERROR", "Couldn't load custom ore shrubs file for mod minecraft"));
			assertTrue(log.lines.toString(), log.has("WARN", "No custom shrub file found for modId forge"));
		}
		assertSame(OreShrubVariants.EMPTY, OreShrubRegistry.instance().getFromRegistryName("broken"));
		// The failure in minecraft.json doesn't stop oreshrubs.json, listed later, from loading.
		assertNotSame(OreShrubVariants.EMPTY, OreShrubRegistry.instance().getFromRegistryName("aftererrors"));
	}

	@Test
	public void aFileWithAnUnknownRecipePatternIsLoggedAndSkipped() throws IOException
	{
		write("ModRegister.cfg", "minecraft\noreshrubs\n");
		// Only the recipe pattern is changed, to "GEMS".
		write("minecraft.json", "{\"custom_shrubs\": [" + String.format(SHRUB, "typo").replace("\"ingot\"", "\"GEMS\"") + "]}");
		write("oreshrubs.json", "{\"custom_shrubs\": [" + String.format(SHRUB, "aftertypo") + "]}");

		try(LogCapture log = new LogCapture())
		{
			load(folder.getRoot());

			assertTrue(log.lines.toString(), log.has("ERROR", "Couldn't load custom ore shrubs file for mod minecraft"));
		}
		assertSame(OreShrubVariants.EMPTY, OreShrubRegistry.instance().getFromRegistryName("typo"));
		assertNotSame(OreShrubVariants.EMPTY, OreShrubRegistry.instance().getFromRegistryName("aftertypo"));
	}

	private static void load(File base)
	{
		// A new manager on each call, so nothing read in one test carries into the next.
		CustomShrubsManager manager = new CustomShrubsManager(base);
		manager.readModRegistriesFromFile();
		manager.loadCustomOreShrubs();
	}

	private void write(String name, String text) throws IOException
	{
		// Files go straight into the temp root, which the JSON tests pass as the base folder.
		FileUtils.writeStringToFile(new File(folder.getRoot(), name), text, StandardCharsets.UTF_8);
	}
}
