/*
 * Reads the mod's Forge config file into the static fields of Configs and into the registered loot
 * bag and ore shrub variants, writing defaults for any entry that is missing. loadConfig opens the
 * file and delegates to loadConfigurations, which walks four categories in order and uses each
 * current value as the default passed to config.get. Because of that, the field initializers in
 * Configs and the values already set on each variant act as the defaults. Per-variant entries
 * exist only for variants registered in LootBagRegistry and OreShrubRegistry when loadConfig runs.
 */
package zalrelia.oreshrubs.common.config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.api.oreshrub.CraftingResult;
import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

/**
 * Handle the configuration file. The config gets created if missing and its values are applied to the different configs.
 */
public class ConfigHandler
{

	/**
	 * Set by loadConfig and read by loadConfigurations, so loadConfigurations must not run before
	 * loadConfig. The category handles are captured while reading; lootBags and generation are
	 * later used to fix property order.
	 */
	private static Configuration config;
	private static File configFile;
	private static ConfigCategory general;
	private static ConfigCategory lootBags;
	private static ConfigCategory recipes;
	private static ConfigCategory generation;

	public static void loadConfig(File file)
	{
		// initialize general settings
		OreShrubs.LOGGER.info("Loading configuration...");
		configFile = file;
		config = new Configuration(file, null, true);

		// Values are applied as they are read. If an exception stops reading partway, fields read
		// before it keep their config values and the rest keep their defaults.
		try
		{
			// load config first and then read out the values which must be saved in Configs.java
			config.load();
			loadConfigurations();
		}
		catch (Exception e)
		{
			OreShrubs.LOGGER.error("Configuration couldn't load entirely. Default values will be applied.", e);
		}

		// save the changes
		if (config.hasChanged())
		{
			config.save();
		}

		// This is logged even when the catch above ran.
		OreShrubs.LOGGER.info("Loading configuration successfully.");
	}

	private static void loadConfigurations()
	{
		/*
		 *  The category 'General'
		 */
		String category = "General";
		general = config.getCategory(category);
		config.setCategoryComment(category, "General settings for the mod.");

		// Returns the stored value if the key exists; otherwise it creates the entry with the
		// current field value as its default.
		Property prop = config.get(category, "enableNegativeShrubEffects", Configs.enableNegativeShrubEffects);
		prop.setComment("If true, shrubs like uranium or lead will give negative effects when collide with them. (Default: true)");
		Configs.enableNegativeShrubEffects = prop.getBoolean();

		prop = config.get(category, "enableOreShrubsRetrogen", Configs.enableOreShrubsRetrogen);
		prop.setComment("If a chunk have not generated ore shrubs, a regeneration will happen in this chunk. Useful, if you add this mod later to the game and want ore shrubs in already discovered chunks. (Default: true)");
		Configs.enableOreShrubsRetrogen = prop.getBoolean();

		/*
		 *  The category 'LootBags'
		 */
		category = "LootBags";
		lootBags = config.getCategory(category);
		config.setCategoryComment(category, "Settings for the loot bags.");
		// Collects property names in the order they are read, so setPropertyOrder lists them in
		// the file in that same order.
		List<String> lootBagsOrder = new ArrayList<String>();

		prop = config.get(category, "disableAllLootBags", Configs.disableLootBags);
		prop.setComment("If true, all loot bags will be disabled. (Default: false)");
		Configs.disableLootBags = prop.getBoolean();
		lootBagsOrder.add(prop.getName());

		for (LootBagVariant variant : LootBagRegistry.instance().getAll())
		{
			// save the loot bag enabled config to the loot bags category
			prop = config.get(category, "enable" + variant.getUppercaseName().replace(" ", "") + "LootBag", variant.getIsEnabled()).setRequiresMcRestart(true);
			// The second default in the comment appears only for variants that have an advanced
			// variant, and in that case it is always "true".
			prop.setComment("Settings for the '" + variant.getUppercaseName() + " Loot Bag'. (Defaults are: [" + String.valueOf(variant.getIsEnabled()) + (variant.hasAdvancedVariant() ? "," + String.valueOf(variant.hasAdvancedVariant()) : "") + "])");
			variant.setIsEnabled(prop.getBoolean());
			lootBagsOrder.add(prop.getName());

			// check if advanced variant is enabled or disabled
			if (variant.hasAdvancedVariant())
			{
				// The default is hasAdvancedVariant(), which is true inside this branch. A false
				// value disables the advanced variant; a true value leaves it as it is.
				prop = config.get(category, "enableAdvanced" + variant.getUppercaseName().replace(" ", "") + "LootBag", variant.hasAdvancedVariant()).setRequiresMcRestart(true);
				if (!prop.getBoolean())
				{
					variant.disableAdvancedVariant();
				}
				lootBagsOrder.add(prop.getName());
			}
		}

		// set the order of the properties to the loot bags category
		lootBags.setPropertyOrder(lootBagsOrder);

		/*
		 *  The category 'Recipes'
		 */
		category = "Recipes";
		recipes = config.getCategory(category);
		config.setCategoryComment(category, "If you don't like my recipes!");

		// All recipe toggles need a game restart, since they are read before recipes are
		// registered.
		prop = config.get(category, "enableExperienceBottleRecipe", Configs.enableExperienceBottleRecipe).setRequiresMcRestart(true);
		prop.setComment("If the 'Bottle o' Enchanting' is craftable with the experience berries. (Default: true)");
		Configs.enableExperienceBottleRecipe = prop.getBoolean();

		prop = config.get(category, "enableExtraYellorumRecipe", Configs.enableExtraYellorumRecipe).setRequiresMcRestart(true);
		prop.setComment("If true, a separate 'Yellorium Inogt' recipe will be registered. Useful if Yellorium is not registered as Uranium. (Default: false)");
		Configs.enableExtraYellorumRecipe = prop.getBoolean();

		prop = config.get(category, "enableShrubTrapRecipe", Configs.enableShrubTrapRecipe).setRequiresMcRestart(true);
		prop.setComment("If the shrub trap is craftable. (Default: true)");
		Configs.enableShrubTrapRecipe = prop.getBoolean();

		prop = config.get(category, "enableShrubTrapWitherProofRecipe", Configs.enableShrubTrapWitherProofRecipe).setRequiresMcRestart(true);
		prop.setComment("If the wither proofed shrub trap is craftable. (Default: true)");
		Configs.enableShrubTrapWitherProofRecipe = prop.getBoolean();

		prop = config.get(category, "enableGrowingPowder", Configs.enableGrowingPowder).setRequiresMcRestart(true);
		prop.setComment("If the growing powder is craftable. (Default: true)");
		Configs.enableGrowingPowder = prop.getBoolean();

		/*
		 *  The category 'Generation'
		 */
		category = "Generation";
		generation = config.getCategory(category);
		config.setCategoryComment(category, "Handle the generation of ore shrubs and structures.");
		List<String> generationOrder = new ArrayList<String>();

		prop = config.get(category, "enableForgottenShrineGeneration", Configs.enableForgottenShrineGeneration);
		prop.setComment("If true, forgotten shrines will be generated in the world. (Default: true)");
		Configs.enableForgottenShrineGeneration = prop.getBoolean();
		generationOrder.add(prop.getName());

		prop = config.get(category, "forgottenShrineMinChunkDistance", Configs.forgottenShrineMinChunkDistance);
		prop.setComment("The minimum distance between two forgotten shrines. They should be rare! (Default: 50)");
		// Read as an int with no range check.
		Configs.forgottenShrineMinChunkDistance = prop.getInt();
		generationOrder.add(prop.getName());

		prop = config.get(category, "enableOreShrubGeneration", Configs.enableOreShrubGeneration);
		prop.setComment("If this is set to true, OreShrubs will be generated. (Default: true)");
		Configs.enableOreShrubGeneration = prop.getBoolean();
		generationOrder.add(prop.getName());

		for (OreShrubVariant variant : OreShrubRegistry.instance().getAll())
		{
			// ignore non configurable shrub variants
			if (!variant.isConfigurable())
			{
				// Skipped variants get no entries and keep the settings they already have.
				continue;
			}

			GenerationSettings settings = variant.getGenerationSettings();
			CraftingResult craftingResult = variant.getCraftingResult();

			// Capitalizes only the first character, e.g. "foo" becomes "Foo", giving
			// "enableFooOreShrub". The height and vein keys below use the raw name instead, e.g.
			// "fooMinGenHeight".
			String regName = variant.getRegistryName().substring(0, 1).toUpperCase() + variant.getRegistryName().substring(1);

			// save the ore shrub enabled config to the generation category
			prop = config.get(category, "enable" + regName + "OreShrub", variant.getIsEnabled()).setRequiresMcRestart(true);
			// The defaults list always starts with the enabled flag. The three generation numbers
			// are added only when settings is not the EMPTY instance, and the ore recipe flag only
			// when craftingResult is not EMPTY. Both checks are identity comparisons.
			prop.setComment("Settings for '" + regName + "OreShrub'. (Defaults are: [" + String.valueOf(variant.getIsEnabled()) + (settings == GenerationSettings.EMPTY ? "" : "," + settings.getMinGenHeight() + "," + settings.getMaxGenHeight() + "," + settings.getMaxVeinSize()) + (craftingResult == CraftingResult.EMPTY ? "])" : "," + craftingResult.shouldRegisterOreRecipe() + "])"));
			variant.setIsEnabled(prop.getBoolean());
			generationOrder.add(prop.getName());

			// These three values are marked as needing only a world restart, unlike the enabled
			// flag, which needs a full game restart.
			if (settings != GenerationSettings.EMPTY)
			{
				// minimum generation height
				prop = config.get(category, variant.getRegistryName() + "MinGenHeight", settings.getMinGenHeight()).setRequiresWorldRestart(true);
				int minGenHeight = prop.getInt();
				generationOrder.add(prop.getName());

				// maximum generation height
				prop = config.get(category, variant.getRegistryName() + "MaxGenHeight", settings.getMaxGenHeight()).setRequiresWorldRestart(true);
				int maxGenHeight = prop.getInt();
				generationOrder.add(prop.getName());

				// maximum vein size
				prop = config.get(category, variant.getRegistryName() + "MaxVeinSize", settings.getMaxVeinSize()).setRequiresWorldRestart(true);
				int maxVeinSize = prop.getInt();
				generationOrder.add(prop.getName());

				// Builds a new settings object rather than changing the old one. Dimension,
				// density, vein shape and spawn biomes are copied unchanged, and only the three
				// configured numbers are replaced.
				variant.setGenerationSettings(new GenerationSettings(settings.getDimension(), settings.getDensity(), minGenHeight, maxGenHeight, maxVeinSize, settings.getVeinShape(), settings.getSpawnBiomes()));
			}

			if (craftingResult != CraftingResult.EMPTY)
			{
				// save the ore recipe config to the generation category
				prop = config.get(category, "register" + regName + "OreRecipe", craftingResult.shouldRegisterOreRecipe()).setRequiresMcRestart(true);
				// Only a false value acts, by disabling the ore recipe; a true value keeps
				// whatever state the crafting result already has.
				if (!prop.getBoolean())
				{
					craftingResult.disableOreRecipe();
				}
				generationOrder.add(prop.getName());
			}
		}

		// set the order of the properties to the generation category
		generation.setPropertyOrder(generationOrder);
	}

}
