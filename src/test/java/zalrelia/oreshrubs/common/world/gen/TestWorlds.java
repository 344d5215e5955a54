package zalrelia.oreshrubs.common.world.gen;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.api.oreshrub.VeinShape;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Test worlds of the world-generation tests: layers of blocks, biomes per chunk, and the shrubs found after generation. */
final class TestWorlds
{
	static final long SEED = 42L;

	static WorldServer world(int dimension)
	{
		return new WorldServer(new WorldProvider(dimension), SEED);
	}

	/** A horizontal layer of the state at height y over the block columns fromX..toX, fromZ..toZ. */
	static void layer(World world, IBlockState state, int y, int fromX, int fromZ, int toX, int toZ)
	{
		for(int x = fromX; x <= toX; x++)
			for(int z = fromZ; z <= toZ; z++)
				world.func_180501_a(new BlockPos(x, y, z), state, 2);
	}

	/** The same layer over the 16x16 columns of a chunk. */
	static void chunkLayer(World world, IBlockState state, int y, int chunkX, int chunkZ)
	{
		layer(world, state, y, chunkX * 16, chunkZ * 16, chunkX * 16 + 15, chunkZ * 16 + 15);
	}

	static void chunkBiome(World world, Biome biome, int chunkX, int chunkZ)
	{
		for(int x = 0; x < 16; x++)
			for(int z = 0; z < 16; z++)
				world.setBiome(new BlockPos(chunkX * 16 + x, 0, chunkZ * 16 + z), biome);
	}

	/** What the game does for a newly populated chunk: runs the registered world generators. */
	static void generate(World world, int chunkX, int chunkZ)
	{
		GameRegistry.generateWorld(chunkX, chunkZ, world, world.provider.createChunkGenerator(), world.getChunkProvider());
	}

	/** The ore shrub states in a chunk and the block ring around it (veins may reach one block out). */
	static Map<BlockPos, IBlockState> shrubs(World world, int chunkX, int chunkZ)
	{
		Map<BlockPos, IBlockState> found = new LinkedHashMap<>();
		for(int x = chunkX * 16 - 1; x <= chunkX * 16 + 16; x++)
			for(int z = chunkZ * 16 - 1; z <= chunkZ * 16 + 16; z++)
				for(int y = 0; y < 256; y++)
				{
					BlockPos pos = new BlockPos(x, y, z);
					IBlockState state = world.func_180495_p(pos);
					if(state.func_177230_c() instanceof BlockOreShrub)
						found.put(pos, state);
				}
		return found;
	}

	static OreShrubVariant variantOf(IBlockState state)
	{
		return ((BlockOreShrub) state.func_177230_c()).getOreShrubVariant();
	}

	/**
	 * Runs the body with only the given variants enabled, each with settings like its own but many attempts per
	 * chunk and the given shape; restores every variant after.
	 */
	static void withOnly(VeinShape shape, Runnable body, OreShrubVariant... variants)
	{
		List<OreShrubVariant> enabled = Arrays.asList(variants);
		Map<OreShrubVariant, Boolean> wasEnabled = new IdentityHashMap<>();
		Map<OreShrubVariant, GenerationSettings> oldSettings = new IdentityHashMap<>();
		for(OreShrubVariant variant : OreShrubRegistry.instance().getAll())
		{
			wasEnabled.put(variant, variant.getIsEnabled());
			variant.setIsEnabled(enabled.contains(variant));
		}
		for(OreShrubVariant variant : variants)
		{
			GenerationSettings settings = variant.getGenerationSettings();
			oldSettings.put(variant, settings);
			variant.setGenerationSettings(new GenerationSettings(settings.getDimension(), 100, settings.getMinGenHeight(), settings.getMaxGenHeight(), settings.getMaxVeinSize(), shape, settings.getSpawnBiomes()));
		}
		try
		{
			body.run();
		}
		finally
		{
			oldSettings.forEach(OreShrubVariant::setGenerationSettings);
			wasEnabled.forEach(OreShrubVariant::setIsEnabled);
		}
	}

	/** Unloading a world, as the game does on leaving it, forgets the shrine chunks the generation recorded. */
	static void unload(World world)
	{
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
	}
}
