// Stand-in for Minecraft 1.11.2 (net.minecraft.world.gen.structure.StructureBoundingBox): plain state for the mod's code, not the game.
package net.minecraft.world.gen.structure;

import net.minecraft.util.EnumFacing;

/** An inclusive box: min x/y/z (field_78897_a/b/c) and max x/y/z (field_78893_d/field_78894_e/field_78892_f). */
public class StructureBoundingBox
{
    public int field_78897_a;
    public int field_78895_b;
    public int field_78896_c;
    public int field_78893_d;
    public int field_78894_e;
    public int field_78892_f;

    public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        this.field_78897_a = minX;
        this.field_78895_b = minY;
        this.field_78896_c = minZ;
        this.field_78893_d = maxX;
        this.field_78894_e = maxY;
        this.field_78892_f = maxZ;
    }

    /**
     * The box of a piece sized sizeX (width) by sizeY by sizeZ (depth) placed at x/y/z with the given offsets and
     * facing: facing north it reaches toward -z, south toward +z, west toward -x, east toward +x; west and east
     * swap width and depth.
     */
    public static StructureBoundingBox func_175897_a(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, EnumFacing facing)
    {
        int minY = y + offY, maxY = y + offY + sizeY - 1;
        String side = facing == null ? "" : facing.name();
        switch (side)
        {
            case "NORTH":
                return new StructureBoundingBox(x + offX, minY, z - sizeZ + 1 + offZ, x + sizeX - 1 + offX, maxY, z + offZ);
            case "WEST":
                return new StructureBoundingBox(x - sizeZ + 1 + offZ, minY, z + offX, x + offZ, maxY, z + sizeX - 1 + offX);
            case "EAST":
                return new StructureBoundingBox(x + offZ, minY, z + offX, x + sizeZ - 1 + offZ, maxY, z + sizeX - 1 + offX);
            default:
                return new StructureBoundingBox(x + offX, minY, z + offZ, x + sizeX - 1 + offX, maxY, z + sizeZ - 1 + offZ);
        }
    }

    public void func_78886_a(int dx, int dy, int dz)
    {
        field_78897_a += dx;
        field_78895_b += dy;
        field_78896_c += dz;
        field_78893_d += dx;
        field_78894_e += dy;
        field_78892_f += dz;
    }

    public boolean intersectsWith(StructureBoundingBox other)
    {
        return field_78893_d >= other.field_78897_a && field_78897_a <= other.field_78893_d
                && field_78892_f >= other.field_78896_c && field_78896_c <= other.field_78892_f
                && field_78894_e >= other.field_78895_b && field_78895_b <= other.field_78894_e;
    }

    public boolean isVecInside(int x, int y, int z)
    {
        return x >= field_78897_a && x <= field_78893_d && z >= field_78896_c && z <= field_78892_f && y >= field_78895_b && y <= field_78894_e;
    }

    @Override
    public String toString()
    {
        return "(" + field_78897_a + ", " + field_78895_b + ", " + field_78896_c + "; " + field_78893_d + ", " + field_78894_e + ", " + field_78892_f + ")";
    }
}
