/*
 * Boots the game once for the class, then checks that loading wrote the mod's two config files and
 * registered both a block and an item under one name for each ore shrub variant, plus the mod's
 * fixed items.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class StartTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@Test
	public void loadingWritesConfigAndRegistersEveryShrubAndItem()
	{
		assertTrue(new File(GameBoot.GAME_DIR, "config/oreshrubs/oreshrubs.cfg").isFile());
		assertTrue(new File(GameBoot.GAME_DIR, "config/oreshrubs/custom-shrubs/ModRegister.cfg").isFile());
		// The count is a minimum, so extra registered variants do not fail the test.
		assertTrue(OreShrubRegistry.instance().getAll().size() >= 17);
		for(OreShrubVariant variant : OreShrubRegistry.instance().getAll())
		{
			// The block and item name joins the "oreshrubs" domain with "oreshrub_" and the
			// variant's registry name, so a variant named quartz gives oreshrubs:oreshrub_quartz.
			ResourceLocation name = new ResourceLocation("oreshrubs", "oreshrub_" + variant.getRegistryName());
			// The name is the assertion message, so a failure shows which variant is missing.
			assertTrue(name.toString(), ForgeRegistries.BLOCKS.containsKey(name));
			assertTrue(name.toString(), ForgeRegistries.ITEMS.containsKey(name));
		}
		for(String item : new String[] {"oreberries", "compressed_oreberries", "oreberries_random", "lootbag", "shrub_fertilizer", "empty_bag", "shrubtrap", "oreshrub_withered"})
		{
			Item registered = ForgeRegistries.ITEMS.getValue(new ResourceLocation("oreshrubs", item));
			assertNotNull(item, registered);
		}
	}
}
