/*
 * A hideable slot that only accepts non-empty stacks, optionally only of listed items, and reports
 * a fixed stack limit.
 */
package zalrelia.oreshrubs.common.inventory.slot;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * 
 * <p>
 * A slot that limits the stack size and, optionally, the allowed Items.
 * 
 */
public class SlotLimited extends SlotHidden
{

    private int slotStackLimit;
    /**
     * Null accepts any item; an empty array accepts none.
     */
    private Item[] limitedItems;

    public SlotLimited(IItemHandler inventoryIn, int index, int xPosition, int yPosition, int stackLimit)
    {
        // The cast passes a null array rather than an array holding one null element, which would
        // make the filter reject every stack.
        this(inventoryIn, index, xPosition, yPosition, stackLimit, (Item[]) null);
    }

    public SlotLimited(IItemHandler inventoryIn, int index, int xPosition, int yPosition, int stackLimit, @Nullable Item... limitedItems)
    {
        super(inventoryIn, index, xPosition, yPosition);
        this.slotStackLimit = stackLimit;
        this.limitedItems = limitedItems;
    }

    @Override
    public boolean func_75214_a(@Nullable ItemStack stack)
    {
        if ((stack == null) || (stack == ItemStack.field_190927_a)) { return false; }

        if (this.limitedItems == null) { return true; }

        // check if stack is in limited items
        for (int i = 0; i < this.limitedItems.length; i++)
        {
            // Items are compared by identity, so the stack's metadata and tags play no part in the
            // check.
            if (stack.func_77973_b() == this.limitedItems[i]) { return true; }
        }
        return false;
    }

    /**
     * Returns the slot stack limit.
     */
    @Override
    public int func_75219_a()
    {
        // The limit is returned exactly as given to the constructor.
        return this.slotStackLimit;
    }

}
