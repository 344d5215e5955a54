// Stand-in for Minecraft 1.11.2 (net.minecraft.world.gen.structure.StructureComponentTemplate): plain state for the mod's code, not the game.
package net.minecraft.world.gen.structure;

import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;

/** A piece built from a structure template: places the template's blocks, then hands each data marker to func_186175_a. */
public abstract class StructureComponentTemplate extends StructureComponent
{
    protected Template template;
    protected PlacementSettings placeSettings;
    protected BlockPos templatePosition;

    public StructureComponentTemplate(int type)
    {
    }

    /** Sets the template, its position and settings; the bounding box spans the template's size from the position. */
    protected void func_186173_a(Template template, BlockPos pos, PlacementSettings settings)
    {
        this.template = template;
        this.templatePosition = pos;
        this.placeSettings = settings;
        BlockPos size = template.size;
        this.field_74887_e = new StructureBoundingBox(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                pos.func_177958_n() + size.func_177958_n() - 1, pos.func_177956_o() + size.func_177956_o() - 1, pos.func_177952_p() + size.func_177952_p() - 1);
    }

    @Override
    public boolean func_74875_a(World world, Random rand, StructureBoundingBox box)
    {
        template.addBlocksToWorld(world, templatePosition, placeSettings, box);
        for (Map.Entry<BlockPos, String> marker : template.getDataBlocks(templatePosition).entrySet())
            func_186175_a(marker.getValue(), marker.getKey(), world, rand, box);
        return true;
    }

    public boolean addComponentParts(World world, Random rand, StructureBoundingBox box)
    {
        return func_74875_a(world, rand, box);
    }

    /** Handles a data marker of the template (handleDataMarker). */
    protected abstract void func_186175_a(String name, BlockPos pos, World world, Random rand, StructureBoundingBox box);
}
