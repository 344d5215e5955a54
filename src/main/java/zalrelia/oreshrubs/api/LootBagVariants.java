package zalrelia.oreshrubs.api;

import zalrelia.oreshrubs.api.lootbag.LootBagVariant;

/**
 * The built-in loot bag variants, assigned when the loot bag registry is initialized.
 * EMPTY stands for no variant and is never registered.
 */
public class LootBagVariants
{
	public static LootBagVariant EMPTY;
	public static LootBagVariant BONUS_CHEST;
	public static LootBagVariant END_CITY;
	public static LootBagVariant SIMPLE_DUNGEON;
	public static LootBagVariant BLACKSMITH;
	public static LootBagVariant STRONGHOLD;
	public static LootBagVariant NETHER_BRIDGE;
	public static LootBagVariant MINESHAFT;
	public static LootBagVariant DESERT_PYRAMID;
	public static LootBagVariant JUNGLE_TEMPLE;
	public static LootBagVariant IGLOO;
	public static LootBagVariant FISHING;
}
