// Stand-in for Minecraft 1.11.2 (net.minecraft.world.chunk.IChunkGenerator): plain state for the mod's code, not the game.
package net.minecraft.world.chunk;

/** A dimension's terrain generator; the mod only passes it along. */
public interface IChunkGenerator
{
}
