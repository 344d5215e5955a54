package zalrelia.oreshrubs.common.world.gen;

import static org.junit.Assert.*;
import static zalrelia.oreshrubs.common.world.gen.TestWorlds.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.GameBoot;
import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.api.oreshrub.VeinShape;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.config.Configs;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldType;

public class OreShrubGenerationTest
{
	private final List<World> worlds = new ArrayList<>();

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@After
	public void unloadWorlds()
	{
		worlds.forEach(TestWorlds::unload);
	}

	private WorldServer world(int dimension)
	{
		WorldServer world = TestWorlds.world(dimension);
		worlds.add(world);
		return world;
	}

	/** An overworld chunk of stone layers every 4 blocks from y 0 to 64, with air between them. */
	private WorldServer layeredOverworld()
	{
		WorldServer world = world(0);
		for(int y = 0; y <= 64; y += 4)
			chunkLayer(world, Blocks.field_150348_b.func_176223_P(), y, 0, 0);
		return world;
	}

	@Test
	public void newChunkGetsGrownShrubsOfOverworldVariantsBelowSeaLevelWithinTheirHeights()
	{
		WorldServer world = layeredOverworld();

		generate(world, 0, 0);

		Map<BlockPos, IBlockState> shrubs = shrubs(world, 0, 0);
		assertFalse(shrubs.isEmpty());
		for(Map.Entry<BlockPos, IBlockState> shrub : shrubs.entrySet())
		{
			BlockPos pos = shrub.getKey();
			OreShrubVariant variant = variantOf(shrub.getValue());
			GenerationSettings settings = variant.getGenerationSettings();
			assertEquals(pos.toString(), 0, settings.getDimension());
			assertEquals(3, (int) shrub.getValue().func_177229_b(BlockOreShrub.AGE));
			// The start is at most sea level 63 - 4 and within the variant's heights; a vein reaches one block further.
			assertTrue(pos + " " + variant.getRegistryName(), pos.func_177956_o() < 60 && pos.func_177956_o() <= settings.getMaxGenHeight() + 1 && pos.func_177956_o() >= settings.getMinGenHeight() - 1);
			assertTrue(pos.toString(), ((BlockOreShrub) shrub.getValue().func_177230_c()).hasValidPlace(world, pos, true));
		}
	}

	@Test
	public void flatWorldAndGenerationTurnedOffGetNoShrubs()
	{
		WorldServer flat = layeredOverworld();
		flat.provider.worldType = WorldType.FLAT;
		generate(flat, 0, 0);
		assertTrue(shrubs(flat, 0, 0).isEmpty());

		WorldServer world = layeredOverworld();
		boolean configured = Configs.enableOreShrubGeneration;
		Configs.enableOreShrubGeneration = false;
		try
		{
			generate(world, 0, 0);
		}
		finally
		{
			Configs.enableOreShrubGeneration = configured;
		}
		assertTrue(shrubs(world, 0, 0).isEmpty());
	}

	@Test
	public void veinShapeDecidesOnWhichSideOfTheGrowthBlockShrubsGrow()
	{
		// The end, with one layer of end stone (draconium's growth block) at y 40: upward shrubs stand on
		// it, downward ones hang from it.
		OreShrubVariant draconium = OreShrubVariants.DRACONIUM;
		for(VeinShape shape : VeinShape.values())
		{
			WorldServer end = world(1);
			chunkLayer(end, Blocks.field_150377_bs.func_176223_P(), 40, 0, 0);
			withOnly(shape, () -> generate(end, 0, 0), draconium);

			Map<BlockPos, IBlockState> shrubs = shrubs(end, 0, 0);
			if(shape == VeinShape.NONE)
			{
				// One shrub a vein, where the vein starts: right above or below the end stone.
				assertFalse(shrubs.isEmpty());
				assertTrue(shrubs.keySet().stream().allMatch(pos -> Math.abs(pos.func_177956_o() - 40) == 1));
				continue;
			}
			assertEquals(shape.toString(), shape == VeinShape.NORMAL || shape == VeinShape.PILLAR_UP, shrubs.keySet().stream().anyMatch(pos -> pos.func_177956_o() > 40));
			assertEquals(shape.toString(), shape == VeinShape.NORMAL || shape == VeinShape.PILLAR_DOWN, shrubs.keySet().stream().anyMatch(pos -> pos.func_177956_o() < 40));
			if(shape == VeinShape.PILLAR_UP || shape == VeinShape.PILLAR_DOWN)
			{
				// A pillar grows straight: each shrub stands on (hangs from) the end stone or the shrub before it.
				for(BlockPos pos : shrubs.keySet())
				{
					BlockPos before = shape == VeinShape.PILLAR_UP ? pos.func_177977_b() : pos.func_177984_a();
					assertTrue(pos.toString(), before.func_177956_o() == 40 || shrubs.containsKey(before));
				}
			}
		}
	}

	@Test
	public void netherShrubsGrowOnlyOnTheirGrowthBlockInListedBiomesUpTo124()
	{
		// Quartz lists hell and grows on netherrack. Chunk 0: netherrack in hell; chunk 1: stone in hell (also at
		// y 50, where the overworld's iron would grow); chunk 2: netherrack in a biome not listed. The floors are
		// at y 100, above the overworld's sea level.
		OreShrubVariant quartz = OreShrubVariants.QUARTZ;
		WorldServer nether = world(-1);
		chunkLayer(nether, Blocks.field_150424_aL.func_176223_P(), 100, 0, 0);
		chunkLayer(nether, Blocks.field_150348_b.func_176223_P(), 100, 1, 0);
		chunkLayer(nether, Blocks.field_150348_b.func_176223_P(), 50, 1, 0);
		chunkLayer(nether, Blocks.field_150424_aL.func_176223_P(), 100, 2, 0);
		chunkBiome(nether, WorldProvider.PLAINS, 2, 0);
		withOnly(VeinShape.NORMAL, () -> {
			for(int chunkX = 0; chunkX <= 2; chunkX++)
				generate(nether, chunkX, 0);
		}, quartz, OreShrubVariants.IRON);

		Map<BlockPos, IBlockState> shrubs = shrubs(nether, 0, 0);
		assertFalse(shrubs.isEmpty());
		for(Map.Entry<BlockPos, IBlockState> shrub : shrubs.entrySet())
		{
			assertEquals("quartz", variantOf(shrub.getValue()).getRegistryName());
			assertTrue(shrub.getKey().toString(), shrub.getKey().func_177958_n() < 16);
		}
		assertTrue(shrubs(nether, 1, 0).keySet().stream().allMatch(pos -> pos.func_177958_n() < 16));
		assertTrue(shrubs(nether, 2, 0).isEmpty());
	}

	@Test
	public void experienceShrubsAreTwiceAsCommonInMesa()
	{
		// The chance is drawn as nextInt(rarity); the mesa draws it from half the experience shrub's rarity of 10.
		for(boolean mesa : new boolean[] {false, true})
		{
			WorldServer world = layeredOverworld();
			if(mesa)
				chunkBiome(world, Biomes.MESA, 0, 0);
			List<Integer> bounds = new ArrayList<>();
			Random random = new Random(SEED)
			{
				@Override
				public int nextInt(int bound)
				{
					bounds.add(bound);
					return super.nextInt(bound);
				}
			};
			withOnly(VeinShape.NORMAL, () -> new OreShrubsWorldGenerator().generate(random, 0, 0, world, world.provider.createChunkGenerator(), world.getChunkProvider()),
					OreShrubVariants.EXPERIENCE);
			assertEquals(mesa, bounds.contains(5));
			assertEquals(!mesa, bounds.contains(10));
		}
	}
}
