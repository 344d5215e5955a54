package zalrelia.oreshrubs.common.inventory.slot;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * An output slot: items can only be taken out of it, never put in.
 */
public class SlotOutput extends SlotItemHandler
{

    public SlotOutput(IItemHandler inventoryIn, int index, int xPosition, int yPosition)
    {
        super(inventoryIn, index, xPosition, yPosition);
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return false;
    }

}
