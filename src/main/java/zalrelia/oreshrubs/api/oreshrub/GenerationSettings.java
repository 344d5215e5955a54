package zalrelia.oreshrubs.api.oreshrub;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.biome.Biome;

/**
 * Where and how an ore shrub variant generates in the world.
 */
public class GenerationSettings
{
	/**
	 * No generation at all; variants hold this by default.
	 */
	public static final GenerationSettings EMPTY = new GenerationSettings(0, 0, 0, 0, 0, VeinShape.NONE, new ArrayList<Biome>());

	private final int dimension;
	private final int density;
	private final int minGenHeight;
	private final int maxGenHeight;
	private final int maxVeinSize;
	private final VeinShape veinShape;
	private final List<Biome> spawnBiomes;

	/**
	 * Normal veins, one attempt per chunk, in every biome of the dimension.
	 */
	public GenerationSettings(int dimension, int minGenHeight, int maxGenHeight, int maxVeinSize)
	{
		this(dimension, minGenHeight, maxGenHeight, maxVeinSize, VeinShape.NORMAL);
	}

	/**
	 * One attempt per chunk, in every biome of the dimension.
	 */
	public GenerationSettings(int dimension, int minGenHeight, int maxGenHeight, int maxVeinSize, VeinShape veinShape)
	{
		this(dimension, 1, minGenHeight, maxGenHeight, maxVeinSize, veinShape, new ArrayList<Biome>());
	}

	/**
	 * @param dimension The id of the dimension to generate in (0 overworld, -1 nether, 1 end)
	 * @param density The number of generation attempts per chunk
	 * @param minGenHeight The lowest height a vein may start at
	 * @param maxGenHeight The highest height a vein may start at
	 * @param maxVeinSize The most shrubs in one vein
	 * @param veinShape The shape of the veins
	 * @param spawnBiomes The biomes a vein may start in; an empty list means every biome
	 */
	public GenerationSettings(int dimension, int density, int minGenHeight, int maxGenHeight, int maxVeinSize, VeinShape veinShape, List<Biome> spawnBiomes)
	{
		this.dimension = dimension;
		this.density = density;
		this.minGenHeight = minGenHeight;
		this.maxGenHeight = maxGenHeight;
		this.maxVeinSize = maxVeinSize;
		this.veinShape = veinShape;
		this.spawnBiomes = spawnBiomes;
	}

	public int getDimension()
	{
		return this.dimension;
	}

	public int getDensity()
	{
		return this.density;
	}

	public int getMinGenHeight()
	{
		return this.minGenHeight;
	}

	public int getMaxGenHeight()
	{
		return this.maxGenHeight;
	}

	public int getMaxVeinSize()
	{
		return this.maxVeinSize;
	}

	public VeinShape getVeinShape()
	{
		return this.veinShape;
	}

	/**
	 * @return The biomes a vein may start in; empty means every biome.
	 */
	public List<Biome> getSpawnBiomes()
	{
		return this.spawnBiomes;
	}
}
