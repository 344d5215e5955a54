/*
 * Base for structure pieces built from saved structure templates. A subclass passes its size and
 * template location to the constructor. setupStructure must then be called with a position and
 * facing to load the template and orient the piece, and after that the parent's generation places
 * it, calling the subclass's data-marker handler for each marker. The stored sizes are only read
 * back through the getters, which callers use to size bounding boxes.
 */
package zalrelia.oreshrubs.common.world.gen.structure;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.datafix.DataFixer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponentTemplate;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.TemplateManager;

/**
 * This class defines a {@link StructureComponentTemplate}. It is the base class for structures which are made with using the minecraft's structure block, such as
 * the Shrub House in villages for example.
 */
public abstract class StructureModTemplateBase extends StructureComponentTemplate {

	/**
	 * One manager is shared by every subclass instance, and templates are read from the structures
	 * folder.
	 */
	protected static final TemplateManager manager = new TemplateManager("structures", new DataFixer(1));
	private ResourceLocation templateLocation;
	protected int sizeX;
	protected int sizeY;
	protected int sizeZ;

	public StructureModTemplateBase(int type, int sizeX, int sizeY, int sizeZ, ResourceLocation templateLocation) {

		super(type);
		this.templateLocation = templateLocation;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.sizeZ = sizeZ;
	}

	public void setupStructure(BlockPos pos, EnumFacing facing) {

		PlacementSettings settings = new PlacementSettings().func_186222_a(false).func_186225_a(Blocks.field_150350_a);
		func_186173_a(manager.func_186237_a(null, templateLocation), pos, settings);
		func_186164_a(facing);
	}

	@Override
	// This will be overwritten
	protected abstract void func_186175_a(String dataMarkerName, BlockPos pos, World world, Random random, StructureBoundingBox structureBB);

	public int getSizeX() {

		return sizeX;
	}

	public int getSizeY() {

		return sizeY;
	}

	public int getSizeZ() {

		return sizeZ;
	}
}
