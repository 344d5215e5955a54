package zalrelia.oreshrubs.common.world.gen.structure;

import java.util.Random;

import zalrelia.oreshrubs.common.handler.DungeonLootHandler;

import net.minecraft.block.BlockChest;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/**
 * This structure defines the design of the Shrub House in villages
 */
public class StructureVillageShrubHouse extends StructureModTemplateBase {

	private static final ResourceLocation SHRUB_HOUSE_ID = new ResourceLocation("oreshrubs", "shrub_house");

	/**
	 * Creates a Shrub House structure.
	 */
	public StructureVillageShrubHouse() {

		// Sizes 7 x 8 x 8. VillageComponentShrubHouse uses them for its bounding box, the cleared
		// area and the layers above and below the house.
		super(0, 7, 8, 8, SHRUB_HOUSE_ID);
	}

	@Override
	protected void func_186175_a(String dataMarkerName, BlockPos pos, World world, Random random, StructureBoundingBox structureBB) {

		/*
		 * This handles the data markers
		 */

		// The chest will face in the direction which is returned by func_186165_e().
		// This might be null at times, so this must always have at least a default direction, such as north, for example.
		if (dataMarkerName.equals("shrubHouseChest")) {

			world.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P()
					.func_177226_a(BlockChest.field_176459_a, func_186165_e() == null ? EnumFacing.NORTH : func_186165_e()), 3);
			TileEntity tile = world.func_175625_s(pos);
			// Loot is attached only if the placed block produced a chest tile. Each chest is
			// seeded separately from random.
			if (tile instanceof TileEntityChest) ((TileEntityChest) tile).func_189404_a(DungeonLootHandler.SHRUB_HOUSE, random.nextLong());
		}
	}
}
