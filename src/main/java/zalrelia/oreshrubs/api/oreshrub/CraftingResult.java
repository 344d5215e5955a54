package zalrelia.oreshrubs.api.oreshrub;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/**
 * What the berries of an ore shrub variant are crafted into. The item is named by its registry name or
 * its ore dictionary name; the result stack stays the empty stack until the name is resolved.
 */
public class CraftingResult
{
	/**
	 * No crafting result; its result stack is always the empty stack.
	 */
	public static final CraftingResult EMPTY = new CraftingResult("");

	private String itemName;
	private final int itemMeta;
	private final int craftingAmount;
	private OreDictPrefix oreDictPrefix;
	private final String[] customRecipePattern;
	private ItemStack resultStack = ItemStack.field_190927_a;
	private boolean registerOreRecipe = true;

	/**
	 * One item of meta 0, with the recipe of the prefix found when the name is resolved.
	 */
	public CraftingResult(String itemName)
	{
		this(itemName, 0, 1, OreDictPrefix.UNDEFINED, null);
	}

	/**
	 * One item of meta 0, crafted by the given shaped recipe rows.
	 */
	public CraftingResult(String itemName, String... customRecipePattern)
	{
		this(itemName, 0, 1, OreDictPrefix.UNDEFINED, customRecipePattern);
	}

	/**
	 * @param itemName The registry name or ore dictionary name of the item
	 * @param itemMeta The metadata of the item, used with a registry name
	 * @param craftingAmount The number of items one craft gives
	 * @param oreDictPrefix The prefix whose recipe pattern is used; UNDEFINED to take it from the ore dictionary name
	 * @param customRecipePattern Shaped recipe rows used instead of the prefix's pattern, or null
	 */
	public CraftingResult(String itemName, int itemMeta, int craftingAmount, OreDictPrefix oreDictPrefix, @Nullable String[] customRecipePattern)
	{
		this.itemName = itemName;
		this.itemMeta = itemMeta;
		this.craftingAmount = craftingAmount;
		this.oreDictPrefix = oreDictPrefix;
		this.customRecipePattern = customRecipePattern;
	}

	public ItemStack getResultStack()
	{
		return this.resultStack;
	}

	public void setResultStack(ItemStack resultStack)
	{
		this.resultStack = resultStack;
	}

	public String getItemName()
	{
		return this.itemName;
	}

	public int getItemMeta()
	{
		return this.itemMeta;
	}

	public int getCraftingAmount()
	{
		return this.craftingAmount;
	}

	public OreDictPrefix getOreDictPrefix()
	{
		return this.oreDictPrefix;
	}

	/**
	 * Switches to another ore dictionary name, e.g. from an ingot to a nugget, and to the recipe of its prefix.
	 */
	public void adjustOreDictNameAndRecipe(OreDictPrefix oreDictPrefix, String newItemName)
	{
		this.oreDictPrefix = oreDictPrefix;
		this.itemName = newItemName;
	}

	@Nullable
	public String[] getCustomRecipePattern()
	{
		return this.customRecipePattern;
	}

	/**
	 * @return Whether a recipe for the matching ore block is registered. True until {@link #disableOreRecipe()}.
	 */
	public boolean shouldRegisterOreRecipe()
	{
		return this.registerOreRecipe;
	}

	public void disableOreRecipe()
	{
		this.registerOreRecipe = false;
	}
}
