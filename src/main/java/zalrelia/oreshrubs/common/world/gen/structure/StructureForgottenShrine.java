/*
 * Fills in the shrine template's data markers after it is placed. A forgottenShrineChest marker
 * becomes a chest with the shrine loot table, forgottenShrineShrub becomes a random shrub at age
 * 4, and forgottenShrineGrowBlock becomes a fixed block; any other marker name is ignored.
 * Loading, rotation and placement come from StructureModTemplateBase, which this class sets up
 * with a 7 by 9 by 7 size and the oreshrubs:forgotten_shrine template.
 */
package zalrelia.oreshrubs.common.world.gen.structure;

import java.util.Random;

import zalrelia.oreshrubs.common.block.BlockBaseShrub;
import zalrelia.oreshrubs.common.handler.DungeonLootHandler;
import zalrelia.oreshrubs.common.registry.BlockRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/**
 * This structure defines the 'Forgotten Shrine' structure.
 */
public class StructureForgottenShrine extends StructureModTemplateBase {

	private static final ResourceLocation FORGOTTEN_SHRINE_ID = new ResourceLocation("oreshrubs", "forgotten_shrine");

	/**
	 * Creates a Forgotten Shrine structure.
	 */
	public StructureForgottenShrine() {

		super(0, 7, 9, 7, FORGOTTEN_SHRINE_ID);
	}

	@Override
	protected void func_186175_a(String dataMarkerName, BlockPos pos, World world, Random random, StructureBoundingBox structureBB) {

		/*
		 * This handles the data markers
		 */

		if (dataMarkerName.equals("forgottenShrineChest")) {

			world.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P(), 3);
			// The tile is looked up only after the block is set, and the instanceof check skips
			// the loot step if no chest tile exists at that position.
			TileEntity tile = world.func_175625_s(pos);
			// The loot seed is drawn from the generation Random passed in, so the chest contents
			// follow the generator's randomness.
			if (tile instanceof TileEntityChest) ((TileEntityChest) tile).func_189404_a(DungeonLootHandler.FORGOTTEN_SHRINE, random.nextLong());
		}

		else if (dataMarkerName.equals("forgottenShrineShrub")) {

			world.func_180501_a(pos, BlockRegistry.blockRandomShrub.func_176223_P().func_177226_a(BlockBaseShrub.AGE, 4), 3);
		}

		else if (dataMarkerName.equals("forgottenShrineGrowBlock")) {

			world.func_180501_a(pos, Blocks.field_150343_Z.func_176223_P(), 3);
		}
	}
}
