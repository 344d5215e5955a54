package zalrelia.oreshrubs.api.enchanting;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;

/**
 * Maximum levels are kept per enchantment in the returned map; higher enchantability means better
 * enchantments.
 */
public interface IEnchantable
{
	/**
	 * Returns the allowed enchantments and the respective maximum levels of them.
	 * @return The allowed enchantments mapped to their respective maximum levels.
	 */
	Map<Enchantment, Integer> getAllowedEnchantments();

	/**
	 * The higher the resulting value the better the enchantments are.
	 * @return The item's enchantability.
	 */
	int getEnchantability();
}
