/*
 * Stores and reads typed values in an item stack's NBT under string keys. Every accessor goes
 * through getStackNBT, which attaches an empty compound to a stack that has none, so even a read
 * can leave the stack carrying a tag. The primitive, string and position readers test isValid
 * first and return the caller's fallback when the stack is empty or the key is missing. The
 * compound, list and block-state readers have no fallback and read straight from the tag. Block
 * positions are handled by NBTUtils, which nests them under PosX, PosY and PosZ.
 */
package zalrelia.oreshrubs.common.util.nbt;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Provides useful methods for writing and reading data to and from {@link ItemStack} NBT.
 */
public class NBTItemUtils
{
    /**
     * If the {@link NBTTagCompound} of the given {@link ItemStack} is null, a new one is created and assigned to that {@link ItemStack}.
     *
     * @return An {@link NBTTagCompound} present in {@code stack}.
     */
    public static NBTTagCompound getStackNBT(ItemStack stack)
    {
        // Attaching a compound here means writers never need a null check, but it also changes the
        // stack during what the caller may see as a read.
        if (stack.func_77978_p() == null)
        {
            stack.func_77982_d(new NBTTagCompound());
        }
        return stack.func_77978_p();
    }

    /**
     * @return True if the {@link NBTTagCompound} of the given {@link ItemStack} contains the defined {@code key} tag in any format.
     * @see NBTTagCompound#func_74764_b(String)
     */
    public static boolean hasTag(ItemStack stack, String key)
    {
        return getStackNBT(stack).func_74764_b(key);
    }

    /**
     * Checks, if the given {@link ItemStack} is not empty and its {@link NBTTagCompound} contains
     * data to be read.
     *
     * @return <b>True</b> if the given {@link ItemStack} is not empty and the {@code key} was found in its {@link NBTTagCompound}.
     */
    public static boolean isValid(ItemStack stack, String key)
    {
        // The emptiness test comes first, so an empty stack short-circuits before hasTag can
        // attach a compound to it.
        return !stack.func_190926_b() && hasTag(stack, key);
    }

    public static void writeBoolean(ItemStack stack, String key, boolean value)
    {
        getStackNBT(stack).func_74757_a(key, value);
    }

    public static boolean readBoolean(ItemStack stack, String key, boolean fallback)
    {
        // For example, readBoolean(stack, "open", true) gives true for a stack without an "open"
        // key, and gives false once writeBoolean(stack, "open", false) has run.
        return isValid(stack, key) ? getStackNBT(stack).func_74767_n(key) : fallback;
    }

    public static void writeInteger(ItemStack stack, String key, int value)
    {
        getStackNBT(stack).func_74768_a(key, value);
    }

    public static int readInteger(ItemStack stack, String key, int fallback)
    {
        return isValid(stack, key) ? getStackNBT(stack).func_74762_e(key) : fallback;
    }

    public static void writeByte(ItemStack stack, String key, byte value)
    {
        getStackNBT(stack).func_74774_a(key, value);
    }

    public static byte readByte(ItemStack stack, String key, byte fallback)
    {
        return isValid(stack, key) ? getStackNBT(stack).func_74771_c(key) : fallback;
    }

    public static void writeFloat(ItemStack stack, String key, float value)
    {
        getStackNBT(stack).func_74776_a(key, value);
    }

    public static float readFloat(ItemStack stack, String key, float fallback)
    {
        return isValid(stack, key) ? getStackNBT(stack).func_74760_g(key) : fallback;
    }

    public static void writeDouble(ItemStack stack, String key, double value)
    {
        getStackNBT(stack).func_74780_a(key, value);
    }

    public static double readDouble(ItemStack stack, String key, double fallback)
    {
        return isValid(stack, key) ? getStackNBT(stack).func_74769_h(key) : fallback;
    }

    public static void writeString(ItemStack stack, String key, String value)
    {
        getStackNBT(stack).func_74778_a(key, value);
    }

    public static String readString(ItemStack stack, String key, String fallback)
    {
        return isValid(stack, key) ? getStackNBT(stack).func_74779_i(key) : fallback;
    }

    public static void writeCompound(ItemStack stack, String key, NBTTagCompound value)
    {
        getStackNBT(stack).func_74782_a(key, value);
    }

    public static NBTTagCompound readCompound(ItemStack stack, String key)
    {
        return getStackNBT(stack).func_74775_l(key);
    }

    public static void writeTagList(ItemStack stack, String key, NBTTagList value)
    {
        getStackNBT(stack).func_74782_a(key, value);
    }

    public static NBTTagList readTagList(ItemStack stack, String key, int type)
    {
        // type names the NBT tag type that the list's elements are expected to have.
        return getStackNBT(stack).func_150295_c(key, type);
    }

    public static void writeBlockPos(ItemStack stack, String key, BlockPos value)
    {
        NBTUtils.writeBlockPos(getStackNBT(stack), key, value);
    }

    public static BlockPos readBlockPos(ItemStack stack, String key, BlockPos fallback)
    {
        return isValid(stack, key) ? NBTUtils.readBlockPos(getStackNBT(stack), key) : fallback;
    }

    public static void writeBlockState(ItemStack stack, String key, IBlockState value)
    {
        // The state is serialised into a fresh compound nested under key, and readBlockState turns
        // that compound back into a state.
        getStackNBT(stack).func_74782_a(key, NBTUtil.func_190009_a(new NBTTagCompound(), value));
    }

    public static IBlockState readBlockState(ItemStack stack, String key)
    {
        return NBTUtil.func_190008_d(getStackNBT(stack).func_74775_l(key));
    }

    public static void writeTileEntityNBT(ItemStack stack, TileEntity tileEntity, String key)
    {
        if (tileEntity != null && stack != ItemStack.field_190927_a)
        {
            // The tile entity's full data is saved, then x, y and z are removed so the stored copy
            // is not tied to the block it came from.
            NBTTagCompound tileNBT = tileEntity.func_189515_b(new NBTTagCompound());
            tileNBT.func_82580_o("x");
            tileNBT.func_82580_o("y");
            tileNBT.func_82580_o("z");
            getStackNBT(stack).func_74782_a(key, tileNBT);
        }
    }

    public static NBTTagCompound readTileEntityNBT(ItemStack stack, TileEntity tileEntity, String key)
    {
        // A null tile entity or stack gives a new empty compound, and the stack's NBT is not
        // touched.
        if (tileEntity == null || stack == null)
        {
            return new NBTTagCompound();
        }
        else
        {
            NBTTagCompound tileNBT = getStackNBT(stack).func_74775_l(key);
            // The target tile's current position is written in, so data saved by
            // writeTileEntityNBT can be applied at a new place: a tile at (10, 70, 5) gets x=10,
            // y=70, z=5.
            tileNBT.func_74768_a("x", tileEntity.func_174877_v().func_177958_n());
            tileNBT.func_74768_a("y", tileEntity.func_174877_v().func_177956_o());
            tileNBT.func_74768_a("z", tileEntity.func_174877_v().func_177952_p());
            return tileNBT;
        }
    }
}
