/*
 * Slot that remembers its constructor position, so hide can park it at -8000,-8000 and show can
 * put it back exactly.
 */
package zalrelia.lib.common.inventory.slot;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotHidden extends SlotItemHandler {

    private int saveX;
    private int saveY;

    public SlotHidden(IItemHandler inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);

        this.saveX = xPosition;
        this.saveY = yPosition;
    }

    /**
     * Restores the saved coordinates; calling it without an earlier hide changes nothing.
     */
    public void show () {
        this.field_75223_e = saveX;
        this.field_75221_f = saveY;
    }

    public void hide () {
        this.field_75223_e = -8000;
        this.field_75221_f = -8000;
    }
}
