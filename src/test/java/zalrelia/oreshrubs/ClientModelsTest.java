/*
 * Checks the inventory models and state mappers registered with ModelLoader for the mod's blocks
 * and items. The first test compares the set of mod items and item blocks with the items that have
 * a custom model, then spot-checks three model locations. The second walks all ore shrubs and
 * checks that each uses the single shared "oreshrub" model and state mapping.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.common.block.BlockBaseShrub;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

/** The models the client side hands the game for the mod's blocks and items. */
public class ClientModelsTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@Test
	public void everyBlockAndItemHasItsInventoryModel()
	{
		Set<Item> modItems = new HashSet<Item>(ItemRegistry.allItems);
		modItems.addAll(ItemRegistry.allItemBlocks);
		Set<Item> withModels = new HashSet<Item>(ModelLoader.getCustomModels().keySet());
		// retainAll drops every item that isn't the mod's, so the equality fails exactly when some
		// mod item or item block has no custom model.
		withModels.retainAll(modItems);
		assertEquals(modItems, withModels);

		assertEquals(new ModelResourceLocation("oreshrubs:oreberries", "inventory"), ModelLoader.getCustomModel(ItemRegistry.itemOreBerries, 0));
		assertEquals(new ModelResourceLocation("oreshrubs:oreshrub_withered", "inventory"),
				ModelLoader.getCustomModel(Item.func_150898_a(BlockRegistry.blockWitheredOreShrub), 0));
		assertEquals(new ModelResourceLocation("oreshrubs:shrubtrap", "inventory"),
				ModelLoader.getCustomModel(Item.func_150898_a(BlockRegistry.blockShrubTrapWitherProof), 0));
	}

	@Test
	public void oreShrubsShareOneStateMapperLocationAndInventoryModel()
	{
		// Only a lower bound on the shrub count is checked.
		assertTrue(BlockRegistry.allOreShrubs.size() >= 17);
		for(BlockOreShrub shrub : BlockRegistry.allOreShrubs)
		{
			assertEquals(new ModelResourceLocation("oreshrubs:oreshrub", "inventory"), ModelLoader.getCustomModel(Item.func_150898_a(shrub), 0));
			Map<IBlockState, ModelResourceLocation> states = ModelLoader.getCustomStateMapper(shrub).func_178130_a(shrub);
			// Each shrub maps five states, all to the shared "oreshrub" location with the age as
			// variant, for example age=3.
			assertEquals(5, states.size());
			assertEquals(new ModelResourceLocation("oreshrubs:oreshrub", "age=3"),
					states.get(shrub.func_176223_P().func_177226_a(BlockBaseShrub.AGE, 3)));
		}
	}
}
