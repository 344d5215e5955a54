package zalrelia.oreshrubs.api.oreshrub;

import java.util.Locale;

/**
 * The ore dictionary prefixes of crafting results, each with the shaped recipe that crafts it:
 * '*' stands for berries, '#' for compressed berries and 'S' for the shrub's growth block.
 */
public enum OreDictPrefix
{
	/**
	 * No known prefix; no recipe pattern.
	 */
	UNDEFINED(),
	INGOT("# #", "###", "# #"),
	NUGGET("***"),
	GEM(" # ", "###", " # "),
	CRYSTAL(" # ", "# #", " # "),
	ORE("###", "#S#", "###"),
	;

	private final String[] recipePattern;

	OreDictPrefix(String... recipePattern)
	{
		this.recipePattern = recipePattern;
	}

	/**
	 * @return The lower-case prefix as it starts ore dictionary names, e.g. "ingot".
	 */
	public String getName()
	{
		return this.name().toLowerCase(Locale.ROOT);
	}

	/**
	 * @return The rows of the shaped recipe that crafts an item with this prefix.
	 */
	public String[] getRecipePattern()
	{
		return this.recipePattern.clone();
	}

	/**
	 * Reads the prefix of an ore dictionary name such as "ingotIron".
	 *
	 * @param oreDictName The ore dictionary name.
	 * @return The prefix the name starts with, followed by an upper-case letter; UNDEFINED if there is none.
	 */
	public static OreDictPrefix getFromOreDictName(String oreDictName)
	{
		for (OreDictPrefix prefix : values())
		{
			String name = prefix.getName();
			if (prefix != UNDEFINED && oreDictName.length() > name.length() && oreDictName.startsWith(name)
					&& Character.isUpperCase(oreDictName.charAt(name.length())))
			{
				return prefix;
			}
		}

		return UNDEFINED;
	}
}
