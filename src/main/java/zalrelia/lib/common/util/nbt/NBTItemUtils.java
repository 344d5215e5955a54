package zalrelia.lib.common.util.nbt;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Utility methods for reading and writing NBT data to ItemStacks.
 * 
 * These methods will write the NBT data to a "base tag". The data can then be retrieved with the
 * respective <code>read</code> method. This way their is no need to keep track of the NBT data
 * written to the ItemStack.
 *
 */
public class NBTItemUtils
{
    public static final String BASE_TAG = "ItemData";
    public static final String TILE_DATA_TAG = "TileEntityData";
    
    /**
     * Initializes the specified ItemStack for usage with it's NBT data.
     * 
     * @param stack
     */
    public static void initItemStack(ItemStack stack)
    {
        // Both steps are needed and must run in this order: the root compound must exist before
        // the base tag can be checked or added to it.
        if(stack.func_77978_p() == null)
        {
            stack.func_77982_d(new NBTTagCompound());
        }
        
        if(!stack.func_77978_p().func_74764_b(BASE_TAG))
        {
            stack.func_77978_p().func_74782_a(BASE_TAG, new NBTTagCompound());
        }
    }
    
    /**
     * Every read and write goes through here, so even a read adds the root and base compounds to a
     * stack that had none.
     */
    public static NBTTagCompound getBaseTag(ItemStack stack)
    {
        initItemStack(stack);
        return stack.func_77978_p().func_74775_l(BASE_TAG);
    }
    
    /**
     * Checks whether or not the specified ItemStack contains the specified NBT tag.
     * 
     * @param stack
     * @param tagName
     * @return
     */
    public static boolean hasTag(ItemStack stack, String tagName)
    {
        // A stack with no NBT at all returns false without being changed; otherwise getBaseTag may
        // add an empty base tag.
        if(!stack.func_77942_o())
        {
            return false;
        }
        
        return getBaseTag(stack).func_74764_b(tagName);
    }
    
    /**
     * Writes the specified boolean to the specified ItemStack.
     * 
     * @param stack
     * @param key
     * @param value
     */
    public static void writeBoolean(ItemStack stack, String key, boolean value)
    {
        getBaseTag(stack).func_74757_a(key, value);
    }
    
    /**
     * Reads a boolean from the specified ItemStack with the specified key.
     * 
     * @param stack
     * @param key
     * @return
     */
    public static boolean readBoolean(ItemStack stack, String key)
    {
        // A missing key gives the compound's default value rather than an error; readString and
        // readInteger behave the same way.
        return getBaseTag(stack).func_74767_n(key);
    }
    
    public static void writeTag(ItemStack stack, String key, NBTBase tag)
    {
        getBaseTag(stack).func_74782_a(key, tag);
    }
    
    public static NBTBase readTag(ItemStack stack, String key)
    {
        // A missing key returns a new empty compound rather than null, so callers cannot tell
        // "absent" from "stored empty compound".
        if(getBaseTag(stack).func_74764_b(key))
        {
            return getBaseTag(stack).func_74781_a(key);
        }
        
        return new NBTTagCompound();
    }
    
    /**
     * Writes the specified string to the specified ItemStack with the specified key.
     * 
     * @param stack
     * @param key
     * @param value
     */
    public static void writeString(ItemStack stack, String key, String value)
    {
        getBaseTag(stack).func_74778_a(key, value);
    }
    
    /**
     * Reads a string from the specified ItemStack with the specified key.
     * 
     * @param stack
     * @param key
     * @return
     */
    public static String readString(ItemStack stack, String key)
    {
        return getBaseTag(stack).func_74779_i(key);
    }
    
    /**
     * Writes the specified integer to the specified ItemStack with the specified key.
     * 
     * @param stack
     * @param key
     * @param value
     */
    public static void writeInteger(ItemStack stack, String key, int value)
    {
        getBaseTag(stack).func_74768_a(key, value);
    }
    
    /**
     * Reads an integer from the specified ItemStack with the specified key.
     * 
     * @param stack
     * @param key
     * @return
     */
    public static int readInteger(ItemStack stack, String key)
    {
        return getBaseTag(stack).func_74762_e(key);
    }
    
    /**
     * Writes the specified {@link BlockPos} to the specified ItemStack with the specified key.
     * 
     * @param stack
     * @param pos
     * @param key
     */
    public static void writeBlockPos(ItemStack stack, BlockPos pos, String key)
    {
        NBTUtils.writeBlockPosToNBT(getBaseTag(stack), pos, key);
    }
    
    /**
     * Reads a {@link BlockPos} from the specified ItemStack with the specified key.
     * 
     * @param stack
     * @param key
     * @return
     */
    public static BlockPos readBlockPos(ItemStack stack, String key)
    {
        return NBTUtils.readBlockPosFromNBT(getBaseTag(stack), key);
    }
    
    /**
     * Writes the specified {@link TileEntity} to the specified ItemStack. The x, y, and z
     * coordinates of the given {@link TileEntity} will not be saved.
     * 
     * @param stack
     * @param tile
     */
    public static void writeTileData(ItemStack stack, TileEntity tile)
    {
        // A null tile leaves the stack unchanged.
        if(tile == null)
        {
            return;
        }
        
        // Coordinates are stripped so the saved data can be loaded into a tile at any position.
        // readTileData supplies the new ones.
        NBTTagCompound tileData = tile.func_189515_b(new NBTTagCompound());
        
        //Do not save the x, y, and z coordinates.
        tileData.func_82580_o("x");
        tileData.func_82580_o("y");
        tileData.func_82580_o("z");
        
        getBaseTag(stack).func_74782_a(TILE_DATA_TAG, tileData);
    }
    
    /**
     * Returns a {@link NBTTagCompound} with the {@link TileEntity} data of the specified ItemStack.
     * The returned data will have it's x, y, and z coordinates set to the location of the given
     * {@link TileEntity}.
     * 
     * @param stack
     * @param tile
     * @return
     */
    public static NBTTagCompound readTileData(ItemStack stack, TileEntity tile)
    {
        // A null tile returns an empty compound and does not read or change the stack.
        if(tile == null)
        {
            return new NBTTagCompound();
        }
        
        // The coordinates are set on the compound taken from the stack. If nothing was stored, the
        // result holds only x, y and z.
        NBTTagCompound nbt = getBaseTag(stack).func_74775_l(TILE_DATA_TAG);
        nbt.func_74768_a("x", tile.func_174877_v().func_177958_n());
        nbt.func_74768_a("y", tile.func_174877_v().func_177956_o());
        nbt.func_74768_a("z", tile.func_174877_v().func_177952_p());
        return nbt;
    }
}
