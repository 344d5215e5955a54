/*
 * Hideable slot that always passes the player check, returns null when asked to take an amount,
 * and stores each placed stack with its size forced to 1.
 */
package zalrelia.lib.common.inventory.slot;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SlotGhost extends SlotHidden {

    public SlotGhost(IItemHandler inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
    }

    @Override
    public boolean func_82869_a(EntityPlayer playerIn) {
        return true;
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        return null;
    }

    @Override
    public void func_75215_d(@Nullable ItemStack stack) {
        // This changes the caller's own stack object; a null stack is stored as-is and clears the
        // slot, and the handler must implement IItemHandlerModifiable or the cast throws.
        if (stack != null)
            stack.field_77994_a = 1;

        ((IItemHandlerModifiable) this.getItemHandler()).setStackInSlot(getSlotIndex(), stack);
        this.func_75218_e();
    }
}
