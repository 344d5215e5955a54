// Stand-in for Minecraft 1.11.2 (net.minecraft.world.chunk.Chunk): plain state for the mod's code, not the game.
package net.minecraft.world.chunk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.ChunkPos;

/** A 16x16 column of the world: its block states, tile entities and biome ids (keyed by World.key(pos)). */
public class Chunk
{
    public final int x;
    public final int z;
    public final Map<Long, IBlockState> states = new HashMap<>();
    public final Map<Long, TileEntity> tileEntities = new HashMap<>();
    /** Biome id per column (index z << 4 | x); -1 (255) means not set yet. */
    private final byte[] biomes = new byte[256];

    public Chunk(int x, int z)
    {
        this.x = x;
        this.z = z;
        Arrays.fill(biomes, (byte) -1);
    }

    public byte[] func_76605_m()
    {
        return biomes;
    }

    public void func_76630_e()
    {
    }

    public ChunkPos getPos()
    {
        return new ChunkPos(x, z);
    }
}
