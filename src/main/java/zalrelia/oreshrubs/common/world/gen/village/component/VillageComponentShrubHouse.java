/*
 * Village piece that places the Shrub House template. createComponent sizes a box from the
 * template's getters and returns a piece only if that box fits. Generation then lowers or raises
 * the box to ground height, clears it, passes its corner and facing to the shared
 * StructureVillageShrubHouse, lets that template build, fixes the columns above and below, and
 * adds one villager whose profession is always the shrub collector.
 */
package zalrelia.oreshrubs.common.world.gen.village.component;

import java.util.List;
import java.util.Random;

import zalrelia.oreshrubs.common.entity.villager.CustomVillagers;
import zalrelia.oreshrubs.common.world.gen.structure.StructureVillageShrubHouse;

import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/**
 * This village component handles the generation of the <i>Shrub House</i>.
 */
public class VillageComponentShrubHouse extends StructureVillagePieces.Village {

	/**
	 * This template piece does the actual block placement; it stays null after the no-argument
	 * constructor, and generation then returns false without building.
	 */
	private StructureVillageShrubHouse shrubHouse;

	public VillageComponentShrubHouse() {
	}

	public VillageComponentShrubHouse(StructureVillagePieces.Start start, int type, Random rand, StructureBoundingBox sbb, EnumFacing facing,
			StructureVillageShrubHouse shrubHouse) {
		super(start, type);
		func_186164_a(facing);
		field_74887_e = sbb;
		this.shrubHouse = shrubHouse;
	}

	public static VillageComponentShrubHouse createComponent(StructureVillagePieces.Start start, List<StructureComponent> pieces, Random rand, int x,
			int y, int z, EnumFacing facing, int type, StructureVillageShrubHouse shrubHouse) {
		StructureBoundingBox sbb = StructureBoundingBox.func_175897_a(x, y, z, 0, 0, 0, shrubHouse.getSizeX(), shrubHouse.getSizeY(),
				shrubHouse.getSizeZ(), facing);
		// Returns null, so no house is added, when the box fails the parent's check or intersects
		// any piece already in the list.
		return func_74895_a(sbb) && StructureComponent.func_74883_a(pieces, sbb) == null ? new VillageComponentShrubHouse(start, type, rand, sbb, facing,
				shrubHouse) : null;
	}

	@Override
	public boolean func_74875_a(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn) {
		// If 'shrubHouse' is null, the component will stop generating
		if (this.shrubHouse == null) return false;
		// Ground height is measured only on the first call; if it is still negative, the method
		// returns true without building anything.
		if (this.field_143015_k < 0) {
			this.field_143015_k = this.func_74889_b(worldIn, structureBoundingBoxIn);
			if (this.field_143015_k < 0) return true;
			// Moves the box so its bottom sits at ground level: with sizeY 8, a box from y 70 to
			// 77 and ground 64, the shift is 64 - 77 + 8 - 1 = -6, which puts the bottom at 64.
			this.field_74887_e.func_78886_a(0, this.field_143015_k - this.field_74887_e.field_78894_e + this.shrubHouse.getSizeY() - 1, 0);
		}
		// Clears the area of the structure.
		this.func_74878_a(worldIn, structureBoundingBoxIn, 0, 0, 0, shrubHouse.getSizeX() - 1, shrubHouse.getSizeY() - 1, shrubHouse.getSizeZ() - 1);
		// This will setup the structure's pos and the entrance direction.
		shrubHouse.setupStructure(new BlockPos(field_74887_e.field_78897_a, field_74887_e.field_78895_b, field_74887_e.field_78896_c), func_186165_e());
		// This will generate the structure at shrubHouse's pos calculated above.
		shrubHouse.func_74875_a(worldIn, randomIn, structureBoundingBoxIn);
		for (int i = 0; i < shrubHouse.getSizeX(); ++i) {
			for (int j = 0; j < shrubHouse.getSizeZ(); ++j) {
				this.func_74871_b(worldIn, i, shrubHouse.getSizeY(), j, structureBoundingBoxIn);
				this.func_175808_b(worldIn, Blocks.field_150347_e.func_176223_P(), i, -1, j, structureBoundingBoxIn);
			}
		}
		// Spawns one villager inside the house
		func_74893_a(worldIn, structureBoundingBoxIn, 3, 1, 3, 1);
		return true;
	}

	@Override
	protected VillagerRegistry.VillagerProfession chooseForgeProfession(int count, VillagerRegistry.VillagerProfession prof) {
		return CustomVillagers.shrubCollectorProfession;
	}
}
