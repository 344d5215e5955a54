package zalrelia.oreshrubs.common.crafting;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * A clone of {@link ShapedOreRecipe} with the added function of NBT support.
 *
 * @see INBTComparable {@link INBTComparable}
 */
public class ShapedNBTRecipe extends ShapedOreRecipe
{
    public ShapedNBTRecipe(Block result, Object... recipe)
    {
        super(result, recipe);
    }

    public ShapedNBTRecipe(Item result, Object... recipe)
    {
        super(result, recipe);
    }

    public ShapedNBTRecipe(@Nonnull ItemStack result, Object... recipe)
    {
        super(result, recipe);
    }

    /**
     * The superclass decides item and placement matching; every ItemStack ingredient that carries
     * a tag then also has to carry the same NBT as the grid stack in its cell.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirror)
    {
        if (!super.checkMatch(inv, startX, startY, mirror))
        {
            return false;
        }

        for (int subX = 0; subX < width; subX++)
        {
            for (int subY = 0; subY < height; subY++)
            {
                // A mirrored lookup reads each row right to left.
                Object target = mirror ? input[width - subX - 1 + subY * width] : input[subX + subY * width];
                ItemStack slot = inv.func_70463_b(subX + startX, subY + startY);

                if (target instanceof ItemStack)
                {
                    if (!hasSameNBT((ItemStack) target, slot))
                    {
                        return false;
                    }
                }
                else if (target instanceof List)
                {
                    // A List ingredient holds alternatives; one entry matching item and NBT is
                    // enough.
                    boolean match = false;

                    for (ItemStack stack : (List<ItemStack>) target)
                    {
                        if (OreDictionary.itemMatches(stack, slot, false) && hasSameNBT(stack, slot))
                        {
                            match = true;
                            break;
                        }
                    }

                    if (!match)
                    {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * An ingredient without a tag (an Item or Block key) asks for no tag; a tagged one is compared
     * as {@link ShapelessNBTRecipe} compares it, through {@link INBTComparable} where the item is one.
     */
    private boolean hasSameNBT(ItemStack stack, ItemStack slot)
    {
        return !stack.func_77942_o() || ShapelessNBTRecipe.hasSameNBT(stack, slot);
    }

}
