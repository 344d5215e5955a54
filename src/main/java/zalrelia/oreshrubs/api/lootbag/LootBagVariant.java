package zalrelia.oreshrubs.api.lootbag;

import java.util.Arrays;
import java.util.List;

import zalrelia.oreshrubs.api.IRegistryName;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * A loot bag variant: the loot tables its bags are filled from and the core item that crafts them.
 * Its setters return the variant, so calls can be chained.
 */
public class LootBagVariant implements IRegistryName
{
	private final String registryName;
	private final int rarity;
	private final int gemColor;
	private final String craftingCoreItemName;
	private ItemStack craftingCoreItemStack;
	private final List<ResourceLocation> lootTableLocations;
	private boolean isEnabled = true;
	private boolean hasAdvancedVariant = true;

	/**
	 * @param registryName The name this variant is registered under
	 * @param rarity The rarity of the variant, at least 1
	 * @param gemColor The colour of the gem on the bag
	 * @param craftingCoreItemName The registry name or ore dictionary name of the crafting core item
	 * @param lootTables The loot tables the bags are filled from
	 */
	public LootBagVariant(String registryName, int rarity, int gemColor, String craftingCoreItemName, ResourceLocation... lootTables)
	{
		this(registryName, rarity, gemColor, craftingCoreItemName, ItemStack.field_190927_a, lootTables);
	}

	/**
	 * @param craftingCoreItemStack The crafting core item
	 */
	public LootBagVariant(String registryName, int rarity, int gemColor, ItemStack craftingCoreItemStack, ResourceLocation... lootTables)
	{
		this(registryName, rarity, gemColor, "", craftingCoreItemStack, lootTables);
	}

	private LootBagVariant(String registryName, int rarity, int gemColor, String craftingCoreItemName, ItemStack craftingCoreItemStack, ResourceLocation... lootTables)
	{
		this.registryName = registryName;
		this.rarity = rarity;
		this.gemColor = gemColor;
		this.craftingCoreItemName = craftingCoreItemName;
		this.craftingCoreItemStack = craftingCoreItemStack;
		this.lootTableLocations = Arrays.asList(lootTables);
	}

	@Override
	public String getRegistryName()
	{
		return this.registryName;
	}

	/**
	 * @return The registry name as words with upper-case initials, e.g. "Bonus Chest" for "bonus_chest".
	 */
	public String getUppercaseName()
	{
		StringBuilder name = new StringBuilder();
		for (String word : this.registryName.split("_"))
		{
			if (!word.isEmpty())
			{
				name.append(name.length() == 0 ? "" : " ").append(word.substring(0, 1).toUpperCase()).append(word.substring(1));
			}
		}

		return name.toString();
	}

	public int getRarity()
	{
		return this.rarity;
	}

	public int getGemColor()
	{
		return this.gemColor;
	}

	public boolean getIsEnabled()
	{
		return this.isEnabled;
	}

	public LootBagVariant setIsEnabled(boolean isEnabled)
	{
		this.isEnabled = isEnabled;
		return this;
	}

	public boolean hasAdvancedVariant()
	{
		return this.hasAdvancedVariant;
	}

	public LootBagVariant disableAdvancedVariant()
	{
		this.hasAdvancedVariant = false;
		return this;
	}

	public List<ResourceLocation> getLootTableLocations()
	{
		return this.lootTableLocations;
	}

	/**
	 * @return The crafting core item; the empty stack until it has been given or looked up by name.
	 */
	public ItemStack getCraftingCoreItemStack()
	{
		return this.craftingCoreItemStack;
	}

	public void setCraftingCoreItemStack(ItemStack craftingCoreItemStack)
	{
		this.craftingCoreItemStack = craftingCoreItemStack;
	}

	public String getCraftingCoreItemName()
	{
		return this.craftingCoreItemName;
	}
}
