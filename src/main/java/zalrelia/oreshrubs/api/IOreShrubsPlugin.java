package zalrelia.oreshrubs.api;

import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;

/**
 * Each register method receives its own registry plus a helper, so shrubs and loot bags are
 * registered separately.
 */
public interface IOreShrubsPlugin
{
	/**
	 * Registers all Ore Shrub variants here.
	 * @param shrubRegistry The registry instance for all Ore Shrub variants.
	 * @param helper The instance of the helper that provides utility methods for Ore Shrubs.
	 */
	void registerOreShrubs(IVariantRegistry<OreShrubVariant> shrubRegistry, IShrubHelper helper);

	/**
	 * Registers all Loot Bag variants here.
	 * @param lootBagRegistry The registry instance for all Loot Bag variants.
	 * @param helper The instance of the helper that provides utility methods for Loot Bags.
	 */
	void registerLootBags(IVariantRegistry<LootBagVariant> lootBagRegistry, ILootBagHelper helper);
}
