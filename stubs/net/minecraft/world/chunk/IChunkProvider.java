// Stand-in for Minecraft 1.11.2 (net.minecraft.world.chunk.IChunkProvider): plain state for the mod's code, not the game.
package net.minecraft.world.chunk;

public interface IChunkProvider
{
    /** The chunk at these chunk coordinates (provideChunk). */
    Chunk func_186025_d(int x, int z);
}
