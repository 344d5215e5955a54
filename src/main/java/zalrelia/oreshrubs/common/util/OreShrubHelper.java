package zalrelia.oreshrubs.common.util;

import java.util.Random;

import javax.annotation.Nullable;

import zalrelia.lib.common.util.nbt.NBTItemUtils;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.block.OreShrubRegistry;
import zalrelia.oreshrubs.common.block.ShrubType;
import zalrelia.oreshrubs.common.init.BlocksMod;
import zalrelia.oreshrubs.common.init.ItemsMod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.util.FakePlayer;

public class OreShrubHelper
{    
    /**
     * Returns a random stack of ore berries harvested from a shrub of the 
     * given type. Fake players get at most one berry less than the maximum, and one berry when the
     * maximum is 1.
     */
    public static ItemStack getHarvestedBerriesFromShrub(
            ShrubType shrubType, @Nullable EntityPlayer player, Random rand)
    {
        int maxBerries = shrubType.getMaxHarvestedBerries();
        int size = player instanceof FakePlayer && maxBerries > 1
                ? rand.nextInt(maxBerries - 1) + 1
                : rand.nextInt(maxBerries) + 1;
        
        ItemStack berries = new ItemStack(ItemsMod.itemOreBerries, size);
        // Both sizes start at 1, so a harvest is never empty. With a maximum of 4, a player gets 1
        // to 4 berries and a fake player gets 1 to 3.
        writeShrubTypeToBerries(berries, shrubType);
        
        return berries;
    }
    
    /**
     * Gets a stack of ore berries associated with the given shrub type.
     * Wrapper method for the {@link #getBerriesFromShrubType(ShrubType, int)} method.
     */
    public static ItemStack getBerriesFromShrubType(ShrubType shrubType)
    {
        return getBerriesFromShrubType(shrubType, 1);
    }
    
    /**
     * Gets a stack of ore berries associated with the given shrub type, with the 
     * given size.
     */
    public static ItemStack getBerriesFromShrubType(
            ShrubType shrubType, int size)
    {
        ItemStack berries = new ItemStack(ItemsMod.itemOreBerries, size);
        writeShrubTypeToBerries(berries, shrubType);
        return berries;
    }
    
    /**
     * Reads the shrub type nbt tag from the given berry itemstack and returns 
     * a shrub type, or null if none is found.
     */
    public static ShrubType readShrubTypeFromBerries(ItemStack stack)
    {
        // Berries without a "ShrubType" tag give null rather than a default type.
        if (NBTItemUtils.hasTag(stack, "ShrubType"))
        {
            NBTTagCompound shrubType = 
                    (NBTTagCompound) NBTItemUtils.readTag(stack, "ShrubType");
            
            // The name is looked up only when func_186856_d() on the tag is positive; otherwise
            // null is returned.
            if (shrubType.func_186856_d() > 0)
            {
                String name = shrubType.func_74779_i("Name");
                // This relies on the same name that writeShrubTypeToBerries stores from
                // getRegistryName.
                return OreShrubRegistry.getFromName(name);
            }
        }
        return null;
    }
    
    /**
     * Writes the shrub type nbt to the given berry itemstack.
     */
    public static void writeShrubTypeToBerries(
            ItemStack stack, ShrubType type)
    {
        NBTTagCompound shrubType = new NBTTagCompound();        
        // The keys "ShrubType" and "Name" must stay in step with readShrubTypeFromBerries.
        shrubType.func_74778_a("Name", type.getRegistryName());        
        NBTItemUtils.writeTag(stack, "ShrubType", shrubType);
    }
    
    /**
     * Gets the display name for an ore shrub of the given type.
     */
    public static String getShrubTypeDisplayName(ShrubType shrubType, boolean blockName)
    {
        // The base name comes from the block key or the item key, depending on blockName.
        String name = blockName ? I18n.func_74838_a("tile.oreshrubs.oreshrub.name")
                : I18n.func_74838_a("item.oreshrubs.oreberry.name");
        
        // A null type yields the bare base name.
        if (shrubType != null)
        {
            // A custom display name takes priority over the output stack's name.
            if (shrubType.getCustomDisplayName() != null)
                name = shrubType.getCustomDisplayName() + " " + name;
            else
            {
                ItemStack output = shrubType.getOutputStack();
                
                if (output != null)
                {
                    // The output stack's name is prefixed, so an output named X gives "X "
                    // followed by the base name.
                    name = output.func_77953_t().field_77937_e + 
                            output.func_82833_r() + " " + name;
                }
            }
        }
        
        return name;
    }
     
    /**
     * This is a linear scan compared by identity. It returns null when no registered shrub has
     * this type.
     */
    public static BlockOreShrub getShrubBlockFromType(ShrubType type)
    {
        for (BlockOreShrub shrub: BlocksMod.allOreShrubs)
            if (shrub.getShrubType() == type)
                return shrub;
        
        return null;
    }
}
