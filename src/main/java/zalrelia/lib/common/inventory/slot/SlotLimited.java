/*
 * Slot that caps its stack size at a fixed limit and can accept only stacks whose item belongs to
 * a given set; both rules come from constructor arguments.
 */
package zalrelia.lib.common.inventory.slot;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class SlotLimited extends SlotHidden {

    private int slotStackLimit;
    private Item[] limitedItems;

    public SlotLimited(IItemHandler inventoryIn, int index, int xPosition, int yPosition, int stackLimit) {
        // A null array accepts every item.
        this(inventoryIn, index, xPosition, yPosition, stackLimit, (Item[]) null);
    }

    public SlotLimited(IItemHandler inventoryIn, int index, int xPosition, int yPosition, int stackLimit, @Nullable Item... limitedItems) {
        super(inventoryIn, index, xPosition, yPosition);

        this.slotStackLimit = stackLimit;
        this.limitedItems = limitedItems;
    }

    /**
     * Null stacks are always rejected and an empty array rejects everything; otherwise items match
     * by identity, so limitedItems {A, B} accepts a stack of B but not one of C.
     */
    @Override
    public boolean func_75214_a(@Nullable ItemStack stack) {
        if (stack != null) {
            if (limitedItems == null)
                return true;

            for (int i = 0; i < limitedItems.length; i++) {
                if (stack.func_77973_b() == limitedItems[i])
                    return true;
            }
        }
        return false;
    }

    @Override
    public int func_75219_a() {
        return slotStackLimit;
    }
}
