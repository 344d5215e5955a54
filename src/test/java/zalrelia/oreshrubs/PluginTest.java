/*
 * Checks how plug-ins reach the mod's registries. The @OreShrubsPlugin classes here are found when
 * GameBoot boots the mod, and the one that implements IOreShrubsPlugin for a loaded mod records in
 * static fields what it was handed and registered. The first test reads those fields to confirm
 * the shared registries and helpers were passed in, that replace and a repeated register behave as
 * expected, that a block and item were made for the shrub, and that both variants reach the config
 * file. The second test runs the private loadPlugins again by reflection on the other two classes,
 * captures the log and restores OreShrubs.plugins.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.ILootBagHelper;
import zalrelia.oreshrubs.api.IOreShrubsPlugin;
import zalrelia.oreshrubs.api.IShrubHelper;
import zalrelia.oreshrubs.api.IVariantRegistry;
import zalrelia.oreshrubs.api.OreShrubsPlugin;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.CommonProxy;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.item.ItemBlockOreShrub;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Plug-ins: the classes below are found by the loader's class-path scan when the mod boots. Their
 * variants are registered disabled, so they don't change what other tests draw at random.
 */
public class PluginTest
{
	@OreShrubsPlugin("minecraft")
	public static class LoadedModPlugin implements IOreShrubsPlugin
	{
		/**
		 * Static so the tests, which never hold the plug-in instance, can read what boot passed
		 * in.
		 */
		static IVariantRegistry<OreShrubVariant> shrubRegistry;
		static IShrubHelper shrubHelper;
		static IVariantRegistry<LootBagVariant> lootBagRegistry;
		static ILootBagHelper lootBagHelper;
		static OreShrubVariant shrub;
		static LootBagVariant bag;
		static ItemStack shrubBeforeBlocks;

		@Override
		public void registerOreShrubs(IVariantRegistry<OreShrubVariant> registry, IShrubHelper helper)
		{
			shrubRegistry = registry;
			shrubHelper = helper;
			// Registers a variant, then replaces it by name with the colored one. The replacement
			// is the variant the registry later returns.
			registry.register(new OreShrubVariant("plugintest", 5, 0, 0).setIsEnabled(false));
			// replaced by name, so the shrub's block is registered once, for this variant
			registry.replace(shrub = new OreShrubVariant("plugintest", 5, 0x123456, 0x654321).setIsEnabled(false));
			// no block yet: the mod makes the blocks after the plug-ins
			shrubBeforeBlocks = helper.getShrub(shrub);
		}

		@Override
		public void registerLootBags(IVariantRegistry<LootBagVariant> registry, ILootBagHelper helper)
		{
			lootBagRegistry = registry;
			lootBagHelper = helper;
			// Register, replace, then a second register under the same name. The test expects
			// exactly one "plugin_test" entry and that it is the replacing variant.
			registry.register(new LootBagVariant("plugin_test", 1, 0, "stickWood", LootTableList.field_186422_d).setIsEnabled(false));
			registry.replace(bag = new LootBagVariant("plugin_test", 3, 0x112233, "stickWood", LootTableList.field_186422_d).setIsEnabled(false));
			// a name already registered is dropped
			registry.register(new LootBagVariant("plugin_test", 1, 0, "stickWood", LootTableList.field_186422_d).setIsEnabled(false));
		}
	}

	/**
	 * Carries the annotation but does not implement IOreShrubsPlugin. The constructor sets made,
	 * and made stays false, so the loader rejects the class before building it.
	 */
	@OreShrubsPlugin("minecraft")
	public static class NotImplementingPlugin
	{
		static boolean made;

		public NotImplementingPlugin()
		{
			made = true;
		}
	}

	/**
	 * Does implement the interface through LoadedModPlugin, so only its unloaded mod id keeps it
	 * from being built.
	 */
	@OreShrubsPlugin("absentmod")
	public static class AbsentModPlugin extends LoadedModPlugin
	{
		static boolean made;

		public AbsentModPlugin()
		{
			made = true;
		}
	}

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@Test
	public void aPluginOfALoadedModRegistersShrubsAndBagsLikeTheBuiltInOnes() throws IOException
	{
		assertSame(OreShrubRegistry.instance(), LoadedModPlugin.shrubRegistry);
		assertSame(OreShrubHelper.instance(), LoadedModPlugin.shrubHelper);
		assertSame(LootBagRegistry.instance(), LoadedModPlugin.lootBagRegistry);
		assertSame(LootBagHelper.instance(), LoadedModPlugin.lootBagHelper);

		// The lookup returns the replacing variant. Its block and item are registered as
		// "oreshrubs" plus "oreshrub_" plus the variant name, and the block keeps that variant.
		OreShrubVariant shrub = OreShrubRegistry.instance().getFromRegistryName("plugintest");
		assertSame(LoadedModPlugin.shrub, shrub);
		assertTrue(LoadedModPlugin.shrubBeforeBlocks.func_190926_b());
		ResourceLocation name = new ResourceLocation("oreshrubs", "oreshrub_plugintest");
		Block block = ForgeRegistries.BLOCKS.getValue(name);
		assertSame(shrub, ((BlockOreShrub) block).getOreShrubVariant());
		Item item = ForgeRegistries.ITEMS.getValue(name);
		assertSame(block, ((ItemBlockOreShrub) item).func_179223_d());
		assertSame(item, OreShrubHelper.instance().getShrub(shrub).func_77973_b());

		LootBagVariant bag = LootBagRegistry.instance().getFromRegistryName("plugin_test");
		assertSame(LoadedModPlugin.bag, bag);
		// The repeated register did not add a second entry.
		assertEquals(1, LootBagRegistry.instance().getAll().stream().filter(variant -> variant.getRegistryName().equals("plugin_test")).count());
		ItemStack bagStack = LootBagHelper.instance().getStackFromVariant(bag, false);
		assertSame(ItemRegistry.itemLootBag, bagStack.func_77973_b());
		assertSame(bag, LootBagHelper.instance().getVariantFromStack(bagStack));

		// Config keys are built from the names: "plugintest" gives enablePlugintestOreShrub, and
		// "plugin_test" gives enablePluginTestLootBag, each part after an underscore capitalized.
		// Both are false because the variants were registered disabled.
		String config = FileUtils.readFileToString(new File(GameBoot.GAME_DIR, "config/oreshrubs/oreshrubs.cfg"), StandardCharsets.UTF_8);
		assertTrue(config.contains("B:enablePlugintestOreShrub=false"));
		assertTrue(config.contains("B:enablePluginTestLootBag=false"));
	}

	@Test
	public void pluginsThatCantBeUsedAreSkippedAndTheWrongOneLogged() throws ReflectiveOperationException
	{
		assertFalse(NotImplementingPlugin.made);
		assertFalse(AbsentModPlugin.made);
		assertSame(OreShrubRegistry.instance().getFromRegistryName("plugintest"), LoadedModPlugin.shrub);

		// pre-init's plug-in step again, on these two classes only
		Set<ASMDataTable.ASMData> all = OreShrubs.plugins;
		// Drops LoadedModPlugin from the scan so its registrations do not run twice. Only the two
		// unusable classes are loaded again.
		OreShrubs.plugins = all.stream()
				.filter(data -> !data.getClassName().equals(LoadedModPlugin.class.getName()))
				.collect(Collectors.toSet());
		// loadPlugins is private, so it is made accessible and invoked on the proxy.
		Method loadPlugins = CommonProxy.class.getDeclaredMethod("loadPlugins");
		loadPlugins.setAccessible(true);
		try(LogCapture log = new LogCapture())
		{
			loadPlugins.invoke(OreShrubs.proxy);

			// The full captured log is the failure message. The class without the interface is
			// logged as an ERROR and the absent mod as a WARN.
			assertTrue(log.lines.toString(), log.has("ERROR", "from " + NotImplementingPlugin.class.getName() + " attempted to register a plugin that did not implement IOreShrubsPlugin"));
			assertTrue(log.lines.toString(), log.has("WARN", "Mod absentmod is not loaded"));
		}
		finally
		{
			// Restores the full plug-in set even if the run or the assertions fail, so other tests
			// see it unchanged.
			OreShrubs.plugins = all;
		}
		// Neither class was built in the second run either.
		assertFalse(NotImplementingPlugin.made);
		assertFalse(AbsentModPlugin.made);
	}
}
