package zalrelia.oreshrubs.common.world.gen.village.handler;

import java.util.List;
import java.util.Random;

import zalrelia.oreshrubs.common.world.gen.structure.StructureVillageShrubHouse;
import zalrelia.oreshrubs.common.world.gen.village.component.VillageComponentShrubHouse;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/**
 * This village creation handler adds the <i>Shrub House</i> to villages.
 */
public class VillageComponentShrubHouseHandler implements VillagerRegistry.IVillageCreationHandler {

	/**
	 * Weight of the shrub house among the village pieces, and how many a village may have.
	 */
	private static final int WEIGHT = 15;
	private static final int LIMIT = 1;

	@Override
	public StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int i) {
		return new StructureVillagePieces.PieceWeight(VillageComponentShrubHouse.class, WEIGHT, LIMIT);
	}

	@Override
	public Class<?> getComponentClass() {
		return VillageComponentShrubHouse.class;
	}

	@Override
	public StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight villagePiece, StructureVillagePieces.Start startPiece,
			List<StructureComponent> pieces, Random random, int p1, int p2, int p3, EnumFacing facing, int p5) {
		// Each piece gets its own structure, since the structure keeps the position it is built at.
		return VillageComponentShrubHouse.createComponent(startPiece, pieces, random, p1, p2, p3, facing, p5, new StructureVillageShrubHouse());
	}
}
