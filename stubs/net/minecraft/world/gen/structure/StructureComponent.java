// Stand-in for Minecraft 1.11.2 (net.minecraft.world.gen.structure.StructureComponent): plain state for the mod's code, not the game.
package net.minecraft.world.gen.structure;

import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A piece of a structure with its bounding box and facing. Its helpers take coordinates in the piece's own frame
 * (x across, y up from the box bottom, z into the piece along its facing) and only touch blocks inside the box
 * they are given.
 */
public abstract class StructureComponent
{
    protected StructureBoundingBox field_74887_e;
    private EnumFacing coordBaseMode;

    public StructureComponent()
    {
    }

    public abstract boolean func_74875_a(World world, Random rand, StructureBoundingBox box);

    public void func_186164_a(EnumFacing facing)
    {
        this.coordBaseMode = facing;
    }

    public EnumFacing func_186165_e()
    {
        return coordBaseMode;
    }

    public StructureBoundingBox getBoundingBox()
    {
        return field_74887_e;
    }

    /** The first piece whose box intersects the given box, or null. */
    public static StructureComponent func_74883_a(List<StructureComponent> pieces, StructureBoundingBox box)
    {
        for (StructureComponent piece : pieces)
            if (piece.getBoundingBox() != null && piece.getBoundingBox().intersectsWith(box))
                return piece;
        return null;
    }

    protected BlockPos toWorld(int x, int y, int z)
    {
        StructureBoundingBox b = field_74887_e;
        String side = coordBaseMode == null ? "" : coordBaseMode.name();
        int wy = b.field_78895_b + y;
        switch (side)
        {
            case "NORTH":
                return new BlockPos(b.field_78897_a + x, wy, b.field_78892_f - z);
            case "WEST":
                return new BlockPos(b.field_78893_d - z, wy, b.field_78896_c + x);
            case "EAST":
                return new BlockPos(b.field_78897_a + z, wy, b.field_78896_c + x);
            default:
                return new BlockPos(b.field_78897_a + x, wy, b.field_78896_c + z);
        }
    }

    private static boolean inside(StructureBoundingBox box, BlockPos pos)
    {
        return box.isVecInside(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    protected void setBlockState(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box)
    {
        BlockPos pos = toWorld(x, y, z);
        if (inside(box, pos))
            world.func_180501_a(pos, state, 2);
    }

    /** fillWithAir: clears the local cuboid minX..maxX, minY..maxY, minZ..maxZ. */
    protected void func_74878_a(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        for (int y = minY; y <= maxY; y++)
            for (int x = minX; x <= maxX; x++)
                for (int z = minZ; z <= maxZ; z++)
                    setBlockState(world, Blocks.field_150350_a.func_176223_P(), x, y, z, box);
    }

    /** Clears the column from the local position upwards until air (or the build limit). */
    protected void func_74871_b(World world, int x, int y, int z, StructureBoundingBox box)
    {
        BlockPos pos = toWorld(x, y, z);
        if (!inside(box, pos))
            return;
        while (!world.isAirBlock(pos) && pos.func_177956_o() < 255)
        {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
            pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
        }
    }

    /** Fills the column from the local position downwards with the state while it finds air or liquid (above y 1). */
    protected void func_175808_b(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box)
    {
        BlockPos pos = toWorld(x, y, z);
        if (!inside(box, pos))
            return;
        while (world.func_180495_p(pos).func_185904_a().isReplaceable() && pos.func_177956_o() > 1)
        {
            world.func_180501_a(pos, state, 2);
            pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p());
        }
    }
}
