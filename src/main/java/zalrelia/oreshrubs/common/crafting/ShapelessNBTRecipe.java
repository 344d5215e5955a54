/*
 * Shapeless Forge ore recipe whose grid check also compares item NBT. func_77569_a copies the
 * recipe's inputs and, for each occupied grid slot, removes the first input that matches it by
 * OreDictionary.itemMatches plus hasSameNBT. Items implementing INBTComparable decide the NBT part
 * themselves, and all other items use ItemStack.func_77970_a.
 */
package zalrelia.oreshrubs.common.crafting;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * A clone of {@link ShapelessOreRecipe} with the added function of NBT support.
 *
 * @see INBTComparable {@link INBTComparable}
 */
public class ShapelessNBTRecipe extends ShapelessOreRecipe
{
    public ShapelessNBTRecipe(Block result, Object... recipe)
    {
        super(result, recipe);
    }

    public ShapelessNBTRecipe(Item result, Object... recipe)
    {
        super(result, recipe);
    }

    public ShapelessNBTRecipe(@Nonnull ItemStack result, Object... recipe)
    {
        super(result, recipe);
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn)
    {
        // A working copy, so matched inputs can be crossed off without altering the recipe's own
        // input list.
        NonNullList<Object> required = NonNullList.func_191196_a();
        required.addAll(this.input);

        for (int x = 0; x < inv.func_70302_i_(); ++x)
        {
            ItemStack slot = inv.func_70301_a(x);

            // Slots for which func_190926_b is true are skipped; every other slot must consume one
            // still-unmatched input.
            if (!slot.func_190926_b())
            {
                boolean inRecipe = false;
                Iterator<Object> req = required.iterator();

                while (req.hasNext())
                {
                    boolean match = false;
                    Object next = req.next();

                    if (next instanceof ItemStack)
                    {
                        ItemStack stack = (ItemStack) next;
                        // itemMatches with strict set to false lets a wildcard damage value in the
                        // recipe stack match any damage in the slot.
                        match = OreDictionary.itemMatches(stack, slot, false) && hasSameNBT(stack, slot);
                    }
                    else if (next instanceof List)
                    {
                        // An ore-dictionary input is a list of alternative stacks, and one
                        // matching alternative satisfies the whole input.
                        Iterator<ItemStack> itr = ((List<ItemStack>) next).iterator();
                        ItemStack stack;

                        while (itr.hasNext() && !match)
                        {
                            stack = itr.next();
                            match = OreDictionary.itemMatches(stack, slot, false) && hasSameNBT(stack, slot);
                        }
                    }

                    if (match)
                    {
                        inRecipe = true;
                        // Each input is consumed by at most one slot. With inputs A and A, two
                        // matching slots pass, but a third finds nothing left and makes the method
                        // return false.
                        required.remove(next);
                        break;
                    }
                }

                if (!inRecipe)
                {
                    return false;
                }
            }
        }

        // A non-empty list means some input had no slot, for example two inputs but only one
        // occupied slot.
        return required.isEmpty();
    }

    /**
     * Compares an ItemStack to an ItemStack from the inventory of the crafting
     * table. If the item is an {@link INBTComparable}, the compare is executed
     * via {@link INBTComparable#areItemStackTagsEqual(ItemStack, ItemStack)}
     */
    static boolean hasSameNBT(ItemStack stack, ItemStack slot)
    {

        if (stack.func_77973_b() instanceof INBTComparable)
        {

            // An INBTComparable item can reject use of the recipe stack outright, before any tag
            // comparison.
            if (!((INBTComparable) stack.func_77973_b()).canUsedForCrafting(stack))
            {
                return false;
            }

            if (!((INBTComparable) stack.func_77973_b()).areItemStackTagsEqual(stack, slot))
            {
                return false;
            }

        }
        else if (!ItemStack.func_77970_a(stack, slot))
        {
            return false;
        }

        return true;
    }

}
