package zalrelia.oreshrubs.common.util.nbt;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * Provides useful methods for writing and reading data to and from an {@link NBTTagCompound}.
 */
public class NBTUtils
{
    /**
     * Writes an {@link NBTTagCompound} declared as the given {@code key} into the given {@link NBTTagCompound} {@code compound}.
     */
    public static void writeBlockPos(NBTTagCompound compound, String key, BlockPos pos)
    {
        // Coordinates go into a nested compound named PosX, PosY and PosZ; readBlockPos expects
        // exactly these names.
        NBTTagCompound blockPos = new NBTTagCompound();
        blockPos.func_74768_a("PosX", pos.func_177958_n());
        blockPos.func_74768_a("PosY", pos.func_177956_o());
        blockPos.func_74768_a("PosZ", pos.func_177952_p());
        compound.func_74782_a(key, blockPos);
    }

    /**
     * Reads an {@link NBTTagCompound} from the given {@link NBTTagCompound} {@code compound} under the given {@code key} and returns a new {@link BlockPos}.
     */
    public static BlockPos readBlockPos(NBTTagCompound compound, String key)
    {
        // A missing key reads as an empty compound, so every coordinate is 0 and the result is the
        // origin (0, 0, 0).
        NBTTagCompound blockPos = compound.func_74775_l(key);
        int x = blockPos.func_74762_e("PosX");
        int y = blockPos.func_74762_e("PosY");
        int z = blockPos.func_74762_e("PosZ");
        return new BlockPos(x, y, z);
    }
}
