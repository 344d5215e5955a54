/*
 * Checks where forgotten shrines are generated and how the record of shrine chunks in
 * OreShrubsWorldGenerator.forgottenShrineChunks, keyed by dimension, lasts through save, unload
 * and load. The record is static, so it is cleared before and after each test to keep tests
 * independent. The spawn chunk (0, 0) is listed first; a shrine needs to be at least 50 chunks
 * from it and from earlier shrines, and not in an ocean or river biome.
 */
package zalrelia.oreshrubs.common.world.gen;

import static org.junit.Assert.*;
import static zalrelia.oreshrubs.common.world.gen.TestWorlds.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.GameBoot;

import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class ForgottenShrineTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@Before
	@After
	public void forgetShrines()
	{
		// Clearing both before and after keeps results independent of test order.
		OreShrubsWorldGenerator.forgottenShrineChunks.clear();
	}

	/** A stone floor at y 64 with air above, wide enough for the 8x8 shrine from any column of the chunk, then the chunk generated. */
	private static void generateOnSite(World world, int chunkX, int chunkZ)
	{
		// The floor spans 23 blocks from the chunk's corner, for chunk 50 x 800 to 822, so an 8x8
		// shrine fits from any column of the chunk.
		layer(world, Blocks.field_150348_b.func_176223_P(), 64, chunkX * 16, chunkZ * 16, chunkX * 16 + 22, chunkZ * 16 + 22);
		generate(world, chunkX, chunkZ);
	}

	private static Object shrineChunks()
	{
		// Dimension 0's list, or an empty list when nothing is recorded, so the comparisons also
		// work after unload.
		return OreShrubsWorldGenerator.forgottenShrineChunks.getOrDefault(0, Collections.emptyList());
	}

	@Test
	public void shrineChunkIsSavedWithTheWorldReadBackOnLoadAndKeepsLaterShrinesAway()
	{
		// Spawn is at chunk (0, 0); the minimum distance is 50 chunks.
		WorldServer world = TestWorlds.world(0);
		// Chunk 50 is exactly at the minimum distance from spawn, so it is recorded after the
		// spawn entry.
		generateOnSite(world, 50, 0);
		assertEquals(Arrays.asList(new ChunkPos(0, 0), new ChunkPos(50, 0)), shrineChunks());

		// Unloading another dimension must leave dimension 0's record intact.
		unload(TestWorlds.world(-1));
		assertEquals(Arrays.asList(new ChunkPos(0, 0), new ChunkPos(50, 0)), shrineChunks());

		// Saving before unload puts the record into map storage; unload then clears the in-memory
		// list.
		world.mapStorage.saveAllData();
		unload(world);
		assertEquals(Collections.emptyList(), shrineChunks());

		WorldServer reloaded = TestWorlds.world(0);
		// The reloaded world reads the same saved data, and the Load event restores the list from
		// it.
		reloaded.mapStorage = new MapStorage(world.mapStorage.saved);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(reloaded));
		assertEquals(Arrays.asList(new ChunkPos(0, 0), new ChunkPos(50, 0)), shrineChunks());

		// Chunk (50, 49) is too close to the shrine at (50, 0), so only (50, 50) is recorded.
		generateOnSite(reloaded, 50, 49);
		generateOnSite(reloaded, 50, 50);
		assertEquals(Arrays.asList(new ChunkPos(0, 0), new ChunkPos(50, 0), new ChunkPos(50, 50)), shrineChunks());
	}

	@Test
	public void noShrineNearSpawnNorInOceanOrRiver()
	{
		WorldServer world = TestWorlds.world(0);
		// Chunk 49 is one short of the minimum distance, so only the spawn entry is recorded.
		generateOnSite(world, 49, 0);
		assertEquals(Collections.singletonList(new ChunkPos(0, 0)), shrineChunks());

		for(Biome biome : new Biome[] {Biomes.RIVER, Biomes.OCEAN, WorldProvider.PLAINS})
		{
			// Plains comes last, so the river and ocean attempts run before any shrine at (50, 0)
			// exists.
			chunkBiome(world, biome, 50, 0);
			generateOnSite(world, 50, 0);
			assertEquals(biome.toString(), biome == WorldProvider.PLAINS, OreShrubsWorldGenerator.forgottenShrineChunks.get(0).contains(new ChunkPos(50, 0)));
		}
	}
}
