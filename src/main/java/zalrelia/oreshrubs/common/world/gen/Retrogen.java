package zalrelia.oreshrubs.common.world.gen;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.common.config.Configs;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.ChunkDataEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber
public class Retrogen
{
    private static final String OS_DATA = "OreShrubsChunkData";
    /**
     * Stays null until the first chunk is queued. LinkedList keeps chunks in FIFO order.
     */
    private static HashMap<Integer, Queue<ChunkPos>> chunkRetroMap;
    // Maps a dimension id to the list of chunks, that need ore shrubs generated.

    private static int tick = 0;
    // Counts the processed chunks to log only in intervals.

    @SubscribeEvent
    public static void onChunkLoad(ChunkDataEvent.Load event)
    {
        NBTTagCompound osData = event.getData().getCompoundTag(OS_DATA);
        int dimension = event.getWorld().provider.getDimension();
        // A missing tag reads as 0, so any chunk loaded without the version marker is queued.
        if (Configs.enableOreShrubsRetrogen && osData.getInteger("OreShrubs_GenVersion") < 1)
        {
            addRetrogenChunk(dimension, event.getChunk().getPos());
        }
    }

    /**
     * Set the ore shrub retrogeneration version to the most recent, to prevent retrogeneration on already generated chunks.
     */
    @SubscribeEvent
    public static void onChunkSave(ChunkDataEvent.Save event)
    {
        NBTTagCompound osData = event.getData().getCompoundTag(OS_DATA);
        // Every save stamps version 1, so a chunk saved once is not queued on later loads.
        osData.setInteger("OreShrubs_GenVersion", 1);
        event.getData().setTag(OS_DATA, osData);
    }

    /**
     * Forgets the queued chunks of a server world that unloads, so another world loaded later does not get them.
     */
    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event)
    {
        if (!event.getWorld().isRemote && chunkRetroMap != null)
            chunkRetroMap.remove(event.getWorld().provider.getDimension());
    }

    /**
     * Processes one queued chunk of the world's dimension each world tick.
     */
    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event)
    {
        // Runs only on the server, once per tick end. At most one chunk per dimension is processed
        // each tick.
        if (event.side != Side.SERVER || event.phase != TickEvent.Phase.END || chunkRetroMap == null)
            return;
        World world = event.world;
        int dimension = world.provider.getDimension();
        Queue<ChunkPos> chunks = chunkRetroMap.get(dimension);
        if (chunks != null && chunks.size() > 0)
        {
            ChunkPos chunkPos = chunks.poll();
            long worldSeed = world.getSeed();
            // The seed depends only on the world seed and the chunk position. The products are
            // summed before the XOR with worldSeed.
            Random random = new Random(worldSeed);
            long xSeed = random.nextLong() >> 3;
            long zSeed = random.nextLong() >> 3;
            random.setSeed(xSeed * chunkPos.x + zSeed * chunkPos.z ^ worldSeed);
            // The counter is shared by all dimensions, so every 20th processed chunk is logged.
            if (tick++ % 20 == 0)
            {
                OreShrubs.LOGGER.info("Retroactive ore shrub generation in dimension [" + world.provider.getDimension() +
                        "] for chunk " + chunkPos.toString());
            }
            // This runs the full generate method, so overworld chunks can also get a shrine, not
            // only ore shrubs.
            OreShrubsWorldGenerator.INSTANCE.generate(random, chunkPos.x, chunkPos.z, world, world.provider.createChunkGenerator(), world.getChunkProvider());
        }
        // The emptied queue is removed, so the next load of a chunk in that dimension creates a
        // new one.
        if (chunks != null && chunks.isEmpty())
            chunkRetroMap.remove(dimension);
            // Just for performance and tidiness to not check for null pointers anymore.
    }

    private static void addRetrogenChunk(int dimension, ChunkPos chunkPos)
    {
        if (chunkRetroMap == null)
            chunkRetroMap = new HashMap<>();
        if (!chunkRetroMap.containsKey(dimension))
        {
            LinkedList<ChunkPos> chunks = new LinkedList<>();
            chunks.add(chunkPos);
            chunkRetroMap.put(dimension, chunks);
        }
        else if (!chunkRetroMap.get(dimension).contains(chunkPos))
        {
            chunkRetroMap.get(dimension).add(chunkPos);
        }
    }
}
