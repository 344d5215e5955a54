package zalrelia.oreshrubs.api;

import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;

import net.minecraft.item.ItemStack;

/**
 * Creates the item stacks of ore shrub variants and reads the variant back from berries.
 */
public interface IShrubHelper
{
	/**
	 * @return One ore shrub block of the variant.
	 */
	ItemStack getShrub(OreShrubVariant variant);

	ItemStack getShrub(OreShrubVariant variant, int size);

	/**
	 * @return One berry of the variant.
	 */
	ItemStack getBerries(OreShrubVariant variant);

	ItemStack getBerries(OreShrubVariant variant, int size);

	/**
	 * @return One compressed berry of the variant.
	 */
	ItemStack getCompressedBerries(OreShrubVariant variant);

	ItemStack getCompressedBerries(OreShrubVariant variant, int size);

	/**
	 * @return The variant stored on the berries, or OreShrubVariants.EMPTY if there is none.
	 */
	OreShrubVariant getVariantFromBerries(ItemStack stack);

	/**
	 * Stores the variant on the berries, replacing any variant stored before.
	 */
	void setVariantToBerries(ItemStack stack, OreShrubVariant variant);

	/**
	 * @param forBlock True for the name of the shrub block, false for the name of the berries.
	 * @return The translated display name of the variant's shrub or berries.
	 */
	String getDisplayName(OreShrubVariant variant, boolean forBlock);
}
