package zalrelia.core.inventory.slot;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * Slot with a fixed stack limit and an optional whitelist of items.
 */
public class SlotLimited extends SlotHidden
{
    private int slotStackLimit;
    private Item[] limitedItems;
    
    /**Creates a slot with a limited stack size.*/
    public SlotLimited(IItemHandler inventoryIn, int index, int xPosition, int yPosition, int stackLimit)
    {
        // An empty array means there is no item filter.
        this(inventoryIn, index, xPosition, yPosition, stackLimit, new Item[] {});
    }
    
    /**Creates a slot with a limited stack size, and a optional limited item types filter.*/
    public SlotLimited(IItemHandler inventoryIn, int index, int xPosition, int yPosition, int stackLimit, @Nullable Item... limitedItems)
    {
        super(inventoryIn, index, xPosition, yPosition);

        // A null array is kept and treated like an empty one by func_75214_a.
        this.slotStackLimit = stackLimit;
        // The array is stored as given, so later changes by the caller change the filter.
        this.limitedItems = limitedItems;
    }
    
    @Override
    public boolean func_75214_a(@Nullable ItemStack stack)
    {
        // A null stack is always rejected, even when there is no filter.
        if(stack != null)
        {
            // No filter given: every item is allowed
            if(limitedItems == null || limitedItems.length == 0)
            {
                return true;
            }
            
            for(int i = 0; i < limitedItems.length; i++)
            {
                // Matches by Item identity only. Metadata and tags are ignored.
                if(stack.func_77973_b() == limitedItems[i])
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    @Override
    public int func_75219_a()
    {
        // The constructor value, used unchanged for every item.
        return slotStackLimit;
    }
}
