package zalrelia.oreshrubs.api;

import zalrelia.oreshrubs.api.lootbag.LootBagVariant;

import net.minecraft.item.ItemStack;

/**
 * Reads and changes the loot bag data stored on loot bag item stacks.
 */
public interface ILootBagHelper
{
	/**
	 * Stores the variant on the loot bag, with no items taken.
	 */
	void initializeLootBag(ItemStack lootBag, LootBagVariant variant);

	boolean hasLootBagTag(ItemStack lootBag);

	boolean isAdvanced(ItemStack lootBag);

	/**
	 * Turns an initialized loot bag into an advanced one, whose loot the player chooses from.
	 */
	void makeAdvanced(ItemStack lootBag);

	String getLootBagDisplayName(ItemStack lootBag);

	/**
	 * @param advanced Whether the bag is advanced; ignored for variants without an advanced variant.
	 * @return A new loot bag of the variant.
	 */
	ItemStack getStackFromVariant(LootBagVariant lootBagVariant, boolean advanced);

	/**
	 * @return The variant stored on the loot bag, or LootBagVariants.EMPTY if there is none.
	 */
	LootBagVariant getVariantFromStack(ItemStack lootBag);

	/**
	 * @return The number of items taken from the loot bag, or -1 if it holds no loot bag data.
	 */
	int getTakenItems(ItemStack lootBag);

	void incrementTakenItems(ItemStack lootBag, int amount);
}
