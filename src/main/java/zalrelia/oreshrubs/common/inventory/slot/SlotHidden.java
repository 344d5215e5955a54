package zalrelia.oreshrubs.common.inventory.slot;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * 
 * <p>
 * ALLOW YOURSELF TO BE HIDDENNNN, FROM THEM!!
 * 
 * <p>
 * This slot will disappear if it should!
 * 
 */
public class SlotHidden extends SlotItemHandler
{

    /**
     * Original position, restored by show().
     */
    private int saveX;
    private int saveY;

    public SlotHidden(IItemHandler inventoryIn, int index, int xPosition, int yPosition)
    {
        super(inventoryIn, index, xPosition, yPosition);
        this.saveX = xPosition;
        this.saveY = yPosition;
    }

    /**
     * Makes the slot appear again.
     */
    public void show()
    {
        this.field_75223_e = this.saveX;
        this.field_75221_f = this.saveY;
    }

    /**
     *
     * Makes the slot disappear.
     */
    public void hide()
    {
        // -8000 puts the slot far off any screen. Calling hide twice keeps the saved position
        // intact.
        this.field_75223_e = -8000;
        this.field_75221_f = -8000;
    }

}
