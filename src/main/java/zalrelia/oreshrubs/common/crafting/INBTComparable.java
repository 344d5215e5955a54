package zalrelia.oreshrubs.common.crafting;

import net.minecraft.item.ItemStack;

/**
 * An implementation of this class is used to compare the {@link NBTTagCompound} of an {@link ItemStack}
 * to the ingredient stored in a {@link ShapelessNBTRecipe}.
 */
public interface INBTComparable
{
    /**
     * Called with the recipe ingredient first and the crafting grid stack second.
     */
    public boolean areItemStackTagsEqual(ItemStack item, ItemStack s2);

    /**
     * Checked on the recipe ingredient; returning false makes it never match.
     */
    public boolean canUsedForCrafting(ItemStack stack);
}
