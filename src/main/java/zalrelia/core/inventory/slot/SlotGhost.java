/*
 * Slot that returns true from func_82869_a and null from func_75209_a. Its func_75215_d stores the
 * given stack in the backing handler with its size field set to 1, and that handler must implement
 * IItemHandlerModifiable or the cast throws.
 */
package zalrelia.core.inventory.slot;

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
        if(stack != null)
        {
            // This changes the caller's own stack object, not a separate one.
            stack.field_77994_a = 1;
        }
        
        ((IItemHandlerModifiable)getItemHandler()).setStackInSlot(getSlotIndex(), stack);
        
        func_75218_e();
    }
}
