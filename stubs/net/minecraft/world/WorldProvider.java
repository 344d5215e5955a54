// Stand-in for Minecraft 1.11.2 (net.minecraft.world.WorldProvider): plain state for the mod's code, not the game.
package net.minecraft.world;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkGenerator;

/** A dimension: its id, sea level, world type, spawn point and the biome of positions no one set. */
public class WorldProvider
{
    /** The plains-like biome of overworld positions no one set (vanilla content names no plains here). */
    public static final Biome PLAINS = new Biome("Plains", Biome.TempCategory.MEDIUM);

    private final int dimension;
    public int seaLevel = 63;
    public WorldType worldType = WorldType.DEFAULT;
    public BlockPos spawnPoint = new BlockPos(0, 64, 0);
    public Biome defaultBiome;

    public WorldProvider(int dimension, Biome defaultBiome)
    {
        this.dimension = dimension;
        this.defaultBiome = defaultBiome;
    }

    /** A dimension whose unset positions are plains, hell (-1) or the end (1). */
    public WorldProvider(int dimension)
    {
        this(dimension, dimension == -1 ? Biomes.field_76778_j : dimension == 1 ? Biomes.field_76779_k : PLAINS);
    }

    public int getDimension()
    {
        return dimension;
    }

    /** The terrain generator of this dimension; the stand-in has none that generates terrain. */
    public IChunkGenerator createChunkGenerator()
    {
        return new IChunkGenerator() {};
    }
}
