/*
 * Slot that can be moved away and back: the constructor keeps its starting coordinates, hide sets
 * both position fields to -8000, and show restores the kept values, so each call can be repeated
 * with the same result.
 */
package zalrelia.core.inventory.slot;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotHidden extends SlotItemHandler
{
    private int saveX, saveY;
    
    public SlotHidden(IItemHandler inventoryIn, int index, int xPosition, int yPosition)
    {
        super(inventoryIn, index, xPosition, yPosition);

        saveX = xPosition;
        saveY = yPosition;
    }
    
    public void show()
    {
        this.field_75223_e = saveX;
        this.field_75221_f = saveY;
    }
    
    public void hide()
    {
        this.field_75223_e = -8000;
        this.field_75221_f = -8000;
    }
}
