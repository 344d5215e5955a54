/*
 * Shapeless ore recipe that also compares item tags. func_77569_a first requires the superclass
 * match, then pairs each non-empty grid stack with one remaining ingredient. An ItemStack
 * ingredient carrying a tag only fits a stack with an equal tag, and an untagged one fits a stack
 * with any tag. Pairing is greedy in ingredient order, with no backtracking.
 */
package zalrelia.core.old.crafting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class ShapelessOreNBTRecipe extends ShapelessOreRecipe
{
	public ShapelessOreNBTRecipe(Block result, Object... recipe)
	{
		super(result, recipe);
	}
	
	public ShapelessOreNBTRecipe(Item result, Object... recipe)
	{
		super(result, recipe);
	}
	
	public ShapelessOreNBTRecipe(ItemStack result, Object... recipe)
	{
		super(result, recipe);
	}
	
	@Override
    public boolean func_77569_a(InventoryCrafting inv, World world)
    {
        boolean itemMatch = super.func_77569_a(inv, world);
        // A working copy of the ingredients; each pairing removes one, so each ingredient is used
        // at most once.
        ArrayList<Object> required = new ArrayList(this.input);

        // Tag checks run only after the superclass match succeeds.
        if(!itemMatch)
        {
        	return false;
        }
        
        for (int x = 0; x < inv.func_70302_i_(); ++x)
        {
            ItemStack slot = inv.func_70301_a(x);

            if (slot != null && !slot.func_190926_b())
            {
                boolean inRecipe = false;
                Iterator req = required.iterator();

                while (req.hasNext())
                {
                    Object next = req.next();

                    // An ore name takes a grid stack of any of its items. Otherwise each grid
                    // stack takes the first remaining ItemStack ingredient of its item whose tag
                    // fits, and fails if none is left.
                    if(next instanceof List && ((List<ItemStack>) next).stream().anyMatch(ore -> OreDictionary.itemMatches(ore, slot, false)))
                    {
                    	inRecipe = true;
                    	required.remove(next);
                    	break;
                    }

                    // Ore lists with no match, and ItemStack ingredients of another item, are
                    // skipped.
                    if(!(next instanceof ItemStack) || !OreDictionary.itemMatches((ItemStack) next, slot, false))
                    {
                    	continue;
                    }

                    NBTTagCompound slotNBT = slot.func_77978_p();
                    NBTTagCompound nextNBT = ((ItemStack)next).func_77978_p();
                    
                    // A tagged ingredient refuses an untagged stack and any stack whose tag is not
                    // equal; an untagged ingredient accepts either.
                    if(nextNBT != null && slotNBT == null)
                    {
                    	continue;
                    }
                    
                    if(nextNBT != null && !nextNBT.equals(slotNBT))
                    {
                    	continue;
                    }

                    inRecipe = true;
                    required.remove(next);
                    break;
                }

                // A grid stack with no ingredient left to pair with fails the whole recipe.
                if (!inRecipe)
                {
                    return false;
                }
            }
        }

        // True only if every ingredient was paired.
        return required.isEmpty();
    }
}
