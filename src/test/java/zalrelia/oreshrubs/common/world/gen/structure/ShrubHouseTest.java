/*
 * Tests the shrub-house village piece through the handler the village generator uses, found by
 * scanning the Forge villager registry for the handler whose component class matches. build asks
 * that handler for a piece weight and then a piece, both from one fixed seed and facing south, so
 * every run builds the same piece. The first test checks the weight and the registered component
 * name. It then places a piece over a prepared slab and checks the levelled ground, the chest and
 * the spawned villager. The second test checks that a piece is refused where its box meets another
 * piece's box or sits too low.
 */
package zalrelia.oreshrubs.common.world.gen.structure;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.GameBoot;
import zalrelia.oreshrubs.common.entity.villager.CustomVillagers;
import zalrelia.oreshrubs.common.world.gen.village.component.VillageComponentShrubHouse;

import net.minecraft.block.BlockChest;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class ShrubHouseTest
{
	/**
	 * Runs once before both tests, since they read the village-creation handlers and component
	 * names from global registries.
	 */
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	/** The handler the village generator asks for shrub-house pieces. */
	private static VillagerRegistry.IVillageCreationHandler handler()
	{
		for(VillagerRegistry.IVillageCreationHandler handler : VillagerRegistry.instance().villageCreationHandlers)
			if(handler.getComponentClass() == VillageComponentShrubHouse.class)
				return handler;
		// Reached only when no registered handler builds VillageComponentShrubHouse, which fails
		// the calling test.
		throw new AssertionError("no shrub house handler");
	}

	private static StructureVillagePieces.Village build(List<StructureComponent> pieces, int x, int y, int z)
	{
		VillagerRegistry.IVillageCreationHandler handler = handler();
		// One seeded Random feeds both the weight and the build, so the piece and everything
		// checked against it are the same on every run.
		Random random = new Random(4L);
		StructureVillagePieces.PieceWeight weight = handler.getVillagePieceWeight(random, 0);
		// Returns null when the piece cannot be placed; the result is not put into pieces here, so
		// the second test adds it itself.
		return handler.buildComponent(weight, new StructureVillagePieces.Start(), pieces, random, x, y, z, EnumFacing.SOUTH, 1);
	}

	@Test
	public void shrubHouseIsBuiltOnTheGroundWithItsChestAndCollector()
	{
		// The asserted weight fields are expected not to vary with the Random, so an unseeded one
		// is enough here.
		StructureVillagePieces.PieceWeight weight = handler().getVillagePieceWeight(new Random(), 0);
		assertSame(VillageComponentShrubHouse.class, weight.villagePieceClass);
		assertEquals(15, weight.villagePieceWeight);
		assertEquals(1, weight.villagePiecesLimit);
		assertSame(VillageComponentShrubHouse.class, MapGenStructureIO.COMPONENT_BY_NAME.get("oreshrubs:shrubHouseStructure"));

		World world = new WorldServer(new WorldProvider(0), 9L);
		// Lays a 13 by 13 slab of field_150348_b blocks, y 60 to 63, under and around the piece's
		// footprint.
		for(int x = -2; x <= 10; x++)
			for(int z = -2; z <= 10; z++)
				for(int y = 60; y <= 63; y++)
					world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P(), 2);
		// A hole in one column and a bump in another keep the average ground at y 64.
		world.func_175698_g(new BlockPos(2, 63, 2));
		// With both blocks gone this column's top is y 61, two below its neighbours.
		world.func_175698_g(new BlockPos(2, 62, 2));
		world.func_180501_a(new BlockPos(5, 64, 5), Blocks.field_150348_b.func_176223_P(), 2);
		// Two floating blocks at y 72 and 73 above the footprint, which the build must clear.
		world.func_180501_a(new BlockPos(3, 72, 3), Blocks.field_150348_b.func_176223_P(), 2);
		world.func_180501_a(new BlockPos(3, 73, 3), Blocks.field_150348_b.func_176223_P(), 2);

		Template template = StructureModTemplateBase.manager.func_186237_a(null, new ResourceLocation("oreshrubs", "shrub_house"));
		// The marker goes into the template the manager hands out, which the piece then builds
		// from; the finally block empties dataMarkers again even if building fails.
		template.dataMarkers.put(new BlockPos(1, 1, 1), "shrubHouseChest");
		try
		{
			StructureVillagePieces.Village piece = build(new ArrayList<StructureComponent>(), 0, 70, 0);
			// The box spans x and z from -50 to 50 at every height, so no part of the piece is
			// clipped.
			assertTrue(piece.func_74875_a(world, new Random(6L), new StructureBoundingBox(-50, 0, -50, 50, 255, 50)));
		}
		finally
		{
			template.dataMarkers.clear();
		}

		// The bump and the floating blocks inside the footprint are cleared to air.
		assertTrue(world.isAirBlock(new BlockPos(5, 64, 5)));
		assertTrue(world.isAirBlock(new BlockPos(3, 72, 3)));
		assertTrue(world.isAirBlock(new BlockPos(3, 73, 3)));
		// The dug column is filled back up with field_150347_e blocks, while the untouched column
		// at (4, 4) keeps its original block.
		assertSame(Blocks.field_150347_e, world.func_180495_p(new BlockPos(2, 63, 2)).func_177230_c());
		assertSame(Blocks.field_150347_e, world.func_180495_p(new BlockPos(2, 62, 2)).func_177230_c());
		assertSame(Blocks.field_150348_b, world.func_180495_p(new BlockPos(4, 63, 4)).func_177230_c());

		// Marker (1, 1, 1) lands at (1, 65, 1): x and z as given, y one above the ground level 64.
		BlockPos chestPos = new BlockPos(1, 65, 1);
		assertSame(EnumFacing.SOUTH, world.func_180495_p(chestPos).func_177229_b(BlockChest.field_176459_a));
		assertEquals(new ResourceLocation("oreshrubs", "shrub_house"), ((TileEntityChest) world.func_175625_s(chestPos)).lootTable);

		// The build spawns exactly one entity, a villager of the shrub collector profession,
		// standing at (3, 65, 3).
		assertEquals(1, world.field_72996_f.size());
		Entity villager = world.field_72996_f.get(0);
		assertSame(CustomVillagers.shrubCollectorProfession, ((EntityVillager) villager).getProfessionForge());
		assertEquals(new BlockPos(3, 65, 3), new BlockPos(villager.field_70165_t, villager.field_70163_u, villager.field_70161_v));
	}

	@Test
	public void shrubHouseIsOnlyPlacedWhereItsBoxFitsAndOverlapsNoPiece()
	{
		List<StructureComponent> pieces = new ArrayList<StructureComponent>();
		// The first piece is built against an empty list and then added, so the builds after it
		// are checked against its box.
		pieces.add(build(pieces, 0, 70, 0));
		assertNotNull(pieces.get(0));
		// This box would meet the first piece's box, so no piece is made; at (7, 70, 0), beside
		// it, one is accepted.
		assertNull(build(pieces, 6, 70, 7));
		assertNotNull(build(pieces, 7, 70, 0));
		// A piece with its origin at y 10 is refused even with no other pieces present.
		assertNull(build(new ArrayList<StructureComponent>(), 0, 10, 0));
	}
}
