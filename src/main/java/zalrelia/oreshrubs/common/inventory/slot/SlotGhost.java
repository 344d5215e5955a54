/*
 * A hideable slot that stores a one-item copy of whatever is put into it and hands nothing back
 * when taken from.
 */
package zalrelia.oreshrubs.common.inventory.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SlotGhost extends SlotHidden
{

    public SlotGhost(IItemHandler inventory, int index, int xPosition, int yPosition)
    {
        super(inventory, index, xPosition, yPosition);
    }

    @Override
    public boolean func_82869_a(EntityPlayer playerIn)
    {
        return true;
    }

    @Override
    public ItemStack func_75209_a(int amount)
    {
        return null;
    }

    @Override
    public void func_75215_d(ItemStack stack)
    {
        if ((stack != null) && (stack != ItemStack.field_190927_a))
        {
            // The count is set to 1 on the passed stack object itself, and the handler must
            // implement IItemHandlerModifiable or the cast throws; null or empty input leaves the
            // slot unchanged.
            stack.func_190920_e(1);
            ((IItemHandlerModifiable) getItemHandler()).setStackInSlot(getSlotIndex(), stack);
            func_75218_e();
        }
    }

}
