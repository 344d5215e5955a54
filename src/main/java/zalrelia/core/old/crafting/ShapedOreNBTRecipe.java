/*
 * Shaped ore recipe that also compares item tags. checkMatch keeps the superclass result, then
 * walks a 3x3 range of cells and finds the ingredient placed over each cell. It returns false when
 * a tagged ItemStack ingredient's tag differs from the grid stack's tag, once the names set by
 * setComparingTags are removed from both. It also returns false when a cell outside the pattern
 * holds a non-empty stack. These extra checks can only reject; they never turn a superclass
 * rejection into a match.
 */
package zalrelia.core.old.crafting;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class ShapedOreNBTRecipe extends ShapedOreRecipe
{
    /**
     * Tag names stripped at any depth from both sides before comparing; when empty, tags must be
     * equal in full.
     */
    private List<String> comparingTags = new ArrayList<String>();
    
	public ShapedOreNBTRecipe(Block result, Object... recipe)
	{
		super(result, recipe);
	}
	
	public ShapedOreNBTRecipe(Item result, Object... recipe)
	{
		super(result, recipe);
	}
	
	public ShapedOreNBTRecipe(@Nonnull ItemStack result, Object... recipe)
	{
		super(result, recipe);
	}

	@Override
    protected boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirror)
    {
		boolean match = super.checkMatch(inv, startX, startY, mirror);
		
        for(int x = 0; x < 3; x++)
        {
            for(int y = 0; y < 3; y++)
            {
            	int subX = x - startX;
                int subY = y - startY;
                Object target = null;
                
                // Cells outside the pattern keep target null. With mirror, columns are read right
                // to left: for width 3 and subX 0 the index is 2 + subY * 3.
                if (subX >= 0 && subY >= 0 && subX < width && subY < height)
                {
                    if (mirror)
                    {
                        target = input[width - subX - 1 + subY * width];
                    }
                    
                    else
                    {
                        target = input[subX + subY * width];
                    }
                }
                
                ItemStack slot = inv.func_70463_b(x, y);
                
                if ((target instanceof ItemStack) && ((ItemStack)target).func_77942_o() && slot != null)
                {
                    NBTTagCompound targetNBT = ((ItemStack)target).func_77978_p();
                    // An untagged grid stack counts as an empty tag, so a tagged ingredient
                    // rejects it unless its names removed below leave nothing.
                    NBTTagCompound slotNBT = slot.func_77942_o() ? slot.func_77978_p() : new NBTTagCompound();
                    
                    if(targetNBT != null)
                    {
                        targetNBT = targetNBT.func_74737_b();
                        slotNBT = slotNBT.func_74737_b();
                        
                        // Both sides lose the same names, so differing values stored under those
                        // names do not block the match.
                        if(!comparingTags.isEmpty())
                        {
                            for(String tag : comparingTags)
                            {
                                searchAndRemove(targetNBT, tag);
                                searchAndRemove(slotNBT, tag);                                
                            }
                        }
                        
                        if(!targetNBT.equals(slotNBT))
                        {
                            return false;
                        }
                    }
                }
                
                else
                {
                    // Only an empty pattern cell is checked here; ore-list cells and untagged
                    // stack ingredients rely on the superclass result.
                    if(target == null && slot != null && !slot.func_190926_b())
                    {
                        return false;
                    }
                }
            }
        }
        
        return match;
    }
	
	/**
	 * Removes every key equal to tagName from this compound and, through recursion, from nested
	 * compounds; a matching key goes with its whole subtree, and lists are not entered.
	 */
	private void searchAndRemove(NBTTagCompound compound, String tagName)
	{
	    List<String> toRemove = new ArrayList<String>();
	    
	    for(String s : compound.func_150296_c())
        {
            if(s.equals(tagName))
            {
                toRemove.add(s);
            }
            
            else
            {
                if((compound.func_74781_a(s) instanceof NBTTagCompound))
                {
                    searchAndRemove(compound.func_74775_l(s), tagName);
                }
            }
        }
	    
	    // Removal waits until the loop ends so the key set is not changed while it is being
	    // iterated.
	    for(String s : toRemove)
	    {
	        compound.func_82580_o(s);
	    }
	}
	
	/**Takes the String tag-Names and removes this exact tags before
	       the NBT compound gets compared.*/
	public ShapedOreNBTRecipe setComparingTags(String... tags)
	{
	    // Replaces any previous names and returns this for chaining; calling with no names clears
	    // the list.
	    this.comparingTags = Lists.newArrayList(tags);
	    return this;
	}
}
