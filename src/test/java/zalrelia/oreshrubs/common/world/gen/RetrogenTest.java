/*
 * Checks retrogen: a chunk loaded without the mod's marker in its saved data is queued, and it
 * later gets the same shrubs that generating it as a new chunk would give. A Save event writes the
 * marker into a compound, so loading with that compound queues nothing, while an empty compound
 * queues the chunk. Queued chunks are generated only at the END phase of a server tick of their
 * own dimension and only if retrogen was enabled when they loaded, and the queue does not survive
 * unloading the world.
 */
package zalrelia.oreshrubs.common.world.gen;

import static org.junit.Assert.*;
import static zalrelia.oreshrubs.common.world.gen.TestWorlds.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.GameBoot;
import zalrelia.oreshrubs.common.config.Configs;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkDataEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class RetrogenTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@After
	public void forgetShrines()
	{
		// The shrine record is static and generation may add to it, so it is cleared after each
		// test.
		OreShrubsWorldGenerator.forgottenShrineChunks.clear();
	}

	/** An overworld whose chunks (0, 0) and (2, 0) have stone layers every 4 blocks up to y 60, not yet generated. */
	private static WorldServer layeredOverworld()
	{
		WorldServer world = TestWorlds.world(0);
		// Layers at y 0, 4, ..., 60 give floors with three air blocks between them, in chunks 0
		// and 2 only.
		for(int y = 0; y <= 60; y += 4)
		{
			chunkLayer(world, Blocks.field_150348_b.func_176223_P(), y, 0, 0);
			chunkLayer(world, Blocks.field_150348_b.func_176223_P(), y, 2, 0);
		}
		return world;
	}

	private static void loadChunk(World world, int chunkX, NBTTagCompound data)
	{
		// The data compound plays the part of the chunk's saved data.
		MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Load(world, world.getChunkFromChunkCoords(chunkX, 0), data));
	}

	private static void tick(Side side, TickEvent.Phase phase, World world)
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, phase, world));
	}

	@Test
	public void chunkLoadedWithoutMarkerIsGeneratedAtServerTickEndAsANewChunkWouldBe()
	{
		WorldServer newWorld = layeredOverworld();
		// Generating both chunks directly shows what retrogen should produce; chunk 2 must get
		// shrubs here, so an empty chunk 2 later means it was skipped.
		generate(newWorld, 0, 0);
		generate(newWorld, 2, 0);
		assertFalse(shrubs(newWorld, 2, 0).isEmpty());

		WorldServer world = layeredOverworld();
		NBTTagCompound saved = new NBTTagCompound();
		// Saving chunk 2 writes the marker into saved, so loading it back marks it as already
		// generated.
		MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Save(world, world.getChunkFromChunkCoords(2, 0), saved));
		loadChunk(world, 2, saved);
		loadChunk(world, 0, new NBTTagCompound());
		tick(Side.SERVER, TickEvent.Phase.END, world);
		tick(Side.SERVER, TickEvent.Phase.END, world);

		assertFalse(shrubs(world, 0, 0).isEmpty());
		// Same seed and same layers, so retrogen must give exactly the shrubs a new chunk got,
		// positions and states alike.
		assertEquals(shrubs(newWorld, 0, 0), shrubs(world, 0, 0));
		assertTrue(shrubs(world, 2, 0).isEmpty());
	}

	@Test
	public void retrogenNeedsTheConfigAndRunsOnlyAtServerTickEndOfTheChunksDimension()
	{
		WorldServer world = layeredOverworld();
		boolean configured = Configs.enableOreShrubsRetrogen;
		// The config counts when the chunk loads: the chunk loaded while it is off is not queued,
		// even though the tick runs with the config restored.
		Configs.enableOreShrubsRetrogen = false;
		try
		{
			loadChunk(world, 0, new NBTTagCompound());
		}
		finally
		{
			Configs.enableOreShrubsRetrogen = configured;
		}
		tick(Side.SERVER, TickEvent.Phase.END, world);
		assertTrue(shrubs(world, 0, 0).isEmpty());

		// Each of the next three ticks misses one condition: the START phase, the client side, and
		// another dimension.
		loadChunk(world, 0, new NBTTagCompound());
		tick(Side.SERVER, TickEvent.Phase.START, world);
		tick(Side.CLIENT, TickEvent.Phase.END, world);
		tick(Side.SERVER, TickEvent.Phase.END, TestWorlds.world(-1));
		assertTrue(shrubs(world, 0, 0).isEmpty());
		// Only a server END tick in the chunk's own dimension generates it.
		tick(Side.SERVER, TickEvent.Phase.END, world);
		assertFalse(shrubs(world, 0, 0).isEmpty());
	}

	@Test
	public void chunksQueuedInAWorldThatIsLeftAreNotGeneratedInTheNextWorld()
	{
		// Unload is posted for a new dimension-0 world, not the one that queued the chunk; that is
		// enough to drop the queue.
		loadChunk(layeredOverworld(), 0, new NBTTagCompound());
		unload(TestWorlds.world(0));
		WorldServer next = layeredOverworld();
		tick(Side.SERVER, TickEvent.Phase.END, next);
		assertTrue(shrubs(next, 0, 0).isEmpty());
	}
}
