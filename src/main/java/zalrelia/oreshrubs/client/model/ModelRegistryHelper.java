package zalrelia.oreshrubs.client.model;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;

public class ModelRegistryHelper {

	/**
	 * Registers a model for the inventory variant.
	 *
	 * @param item
	 * @param meta
	 * @param resourceLocation
	 */
	public static void registerItemModelForInventory(Item item, int meta, ResourceLocation resourceLocation) {
		// "inventory" is the variant used when the item is drawn in GUIs and hands.
		registerItemModelWithVariant(item, meta, resourceLocation, "inventory");
	}

	/**
	 * Registers a model for the given variant name.
	 *
	 * @param item
	 * @param meta
	 * @param resourceLocation
	 * @param variantName
	 */
	public static void registerItemModelWithVariant(Item item, int meta, ResourceLocation resourceLocation,
			String variantName) {
		// A null location registers nothing and returns quietly.
		if (resourceLocation == null) {
			return;
		}
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(resourceLocation, variantName));
	}

	/**
	 * Registers a new mapper for the given block with the given resource location. Each defined possible state of the
	 * block will automatically appended. (e. g. {@code stage=0}, if the state {@code stage} exists)
	 *
	 * @param block
	 * @param customStateMapperLocation
	 */
	public static void registerCustomStateMapper(Block block, final ResourceLocation customStateMapperLocation) {
		ModelLoader.setCustomStateMapper(block, new StateMapperBase() {
			@Override
			protected ModelResourceLocation func_178132_a(IBlockState state) {
				// The variant string lists every property of the state, for example "stage=0". All
				// states therefore share one blockstate file at the given location.
				return new ModelResourceLocation(customStateMapperLocation, this
						.func_178131_a(state.func_177228_b()));
			}
		});
	}
}
