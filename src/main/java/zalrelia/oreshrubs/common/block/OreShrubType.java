package zalrelia.oreshrubs.common.block;

/**
 * Settings for one shrub variant: its rarity, its spawn height range and a switch to enable it.
 */
public class OreShrubType
{
	/** The name of the shrub type. */
	private String name;
	/** The metadata value of the shrub type. */
	private int meta;
	/** The rarity of the shrub type. */
	private int rarity;
	/** The min y coordinate that the shrub can spawn at. */
	private int minSpawnHeight;
	/** The max y coordinate that the shrub can spawn at. */
	private int maxSpawnHeight;
	/** Whether the shrub type is enabled or not. */
	private boolean isEnabled;
	
	public OreShrubType(String name, int meta, int rarity, int minSpawnHeight, int maxSpawnHeight)
	{
		this.name = name;
		this.meta = meta;
		this.rarity = rarity;
		this.minSpawnHeight = minSpawnHeight;
		this.maxSpawnHeight = maxSpawnHeight;
		// Every type starts enabled; setEnabled(false) can turn it off later.
		this.isEnabled = true;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public int getMeta()
	{
		return this.meta;
	}
	
	public int getRarity()
	{
		return this.rarity;
	}
	
	public void setEnabled(boolean isEnabled)
	{
		this.isEnabled = isEnabled;
	}
	
	public boolean isEnabled()
	{
		return this.isEnabled;
	}
	
	/**
	 * Both bounds are stored as given, and nothing here keeps min at or below max.
	 */
	public void setSpawnHeights(int min, int max)
	{
		this.minSpawnHeight = min;
		this.maxSpawnHeight = max;
	}
	
	public int getMinSpawnHeight()
	{
		return this.minSpawnHeight;
	}
	
	public int getMaxSpawnHeight()
	{
		return this.maxSpawnHeight;
	}
}
