/*
 * Stores a BlockPos as a nested compound of three integer entries under a caller-chosen key and
 * rebuilds it from that compound, so a write and a later read must use the same key to round-trip.
 */
package zalrelia.lib.common.util.nbt;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class NBTUtils
{
    public static void writeBlockPosToNBT(NBTTagCompound compound, BlockPos pos, String tagName)
    {
        // A null compound or position writes nothing, so a later read of this key returns null
        // rather than a position.
        if(compound == null || pos == null)
        {
            return;
        }
        
        NBTTagCompound blockPos = new NBTTagCompound();
        blockPos.func_74768_a("PosX", pos.func_177958_n());
        blockPos.func_74768_a("PosY", pos.func_177956_o());
        blockPos.func_74768_a("PosZ", pos.func_177952_p());
        compound.func_74782_a(tagName, blockPos);
    }
    
    public static BlockPos readBlockPosFromNBT(NBTTagCompound compound, String tagName)
    {
        if(compound == null || !compound.func_74764_b(tagName))
        {
            return null;
        }
        
        NBTTagCompound blockPos = compound.func_74775_l(tagName);
        int x = blockPos.func_74762_e("PosX");
        int y = blockPos.func_74762_e("PosY");
        int z = blockPos.func_74762_e("PosZ");
        return new BlockPos(x, y, z);
    }
}
