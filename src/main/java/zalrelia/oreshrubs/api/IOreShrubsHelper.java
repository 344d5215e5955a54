package zalrelia.oreshrubs.api;

/**
 * An instance of this class provides methods to get instances of all
 * helper classes to communicate between the Ore Shrubs API and the internal Ore Shrubs implementation.
 */
public interface IOreShrubsHelper
{
	/**
	 * Returns the instance of the singleton helper class for Ore Shrubs.
	 *
	 * @return The instance of IShrubHelper.
	 */
	IShrubHelper getShrubHelper();

	/**
	 * Returns the instance of the singleton helper class for Loot Bags.
	 * @return The instance of ILootBagHelper.
	 */
	ILootBagHelper getLootBagHelper();
}
