// Stand-in for Minecraft 1.11.2 (net.minecraft.world.gen.structure.template.Template): plain state for the mod's code, not the game.
package net.minecraft.world.gen.structure.template;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/** A structure scene: its size, block states and data markers, at positions relative to its corner. A new one is empty. */
public class Template
{
    public BlockPos size = new BlockPos(0, 0, 0);
    public final Map<BlockPos, IBlockState> blocks = new LinkedHashMap<>();
    public final Map<BlockPos, String> dataMarkers = new LinkedHashMap<>();

    /** Places the blocks at origin + relative position, inside the box, skipping the settings' replaced block. */
    public void addBlocksToWorld(World world, BlockPos origin, PlacementSettings settings, StructureBoundingBox box)
    {
        for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet())
        {
            if (settings.replacedBlock != null && e.getValue().func_177230_c() == settings.replacedBlock)
                continue;
            BlockPos pos = offset(origin, e.getKey());
            if (box == null || box.isVecInside(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()))
                world.func_180501_a(pos, e.getValue(), 2);
        }
    }

    /** The data markers at their world positions. */
    public Map<BlockPos, String> getDataBlocks(BlockPos origin)
    {
        Map<BlockPos, String> result = new LinkedHashMap<>();
        for (Map.Entry<BlockPos, String> e : dataMarkers.entrySet())
            result.put(offset(origin, e.getKey()), e.getValue());
        return result;
    }

    private static BlockPos offset(BlockPos origin, BlockPos rel)
    {
        return new BlockPos(origin.func_177958_n() + rel.func_177958_n(), origin.func_177956_o() + rel.func_177956_o(), origin.func_177952_p() + rel.func_177952_p());
    }
}
