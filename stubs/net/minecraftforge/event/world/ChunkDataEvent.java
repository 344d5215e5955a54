// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.event.world.ChunkDataEvent): plain state for the mod's code, not the game.
package net.minecraftforge.event.world;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

/** Posted when a chunk's data is read from (Load) or written to (Save) its NBT. */
public class ChunkDataEvent extends WorldEvent {
    private final Chunk chunk;
    private final NBTTagCompound data;

    public ChunkDataEvent(World world, Chunk chunk, NBTTagCompound data) {
        super(world);
        this.chunk = chunk;
        this.data = data;
    }

    public Chunk getChunk() {
        return chunk;
    }

    public NBTTagCompound getData() {
        return data;
    }

    public static class Load extends ChunkDataEvent {
        public Load(World world, Chunk chunk, NBTTagCompound data) {
            super(world, chunk, data);
        }
    }

    public static class Save extends ChunkDataEvent {
        public Save(World world, Chunk chunk, NBTTagCompound data) {
            super(world, chunk, data);
        }
    }
}
