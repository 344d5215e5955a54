/*
 * Output slot for a loot bag that allows taking only while LootBagHelper's taken-item count on the
 * bag stays below MAX_ITEMS; each take raises that count before the usual output-slot handling
 * runs.
 */
package zalrelia.oreshrubs.common.inventory.slot;

import zalrelia.core.inventory.slot.SlotOutput;
import zalrelia.oreshrubs.common.helper.LootBagHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class SlotAdvancedLootBag extends SlotOutput
{
    private ItemStack lootBag;

    public SlotAdvancedLootBag(IItemHandler inventoryIn, int index, int xPosition, int yPosition, ItemStack lootBag) {
        super(inventoryIn, index, xPosition, yPosition);
        this.lootBag = lootBag;
    }

    @Override
    public boolean func_82869_a(EntityPlayer playerIn) {
        // Both the parent's check and the limit must pass, so once MAX_ITEMS items have been taken
        // the slot refuses.
        return super.func_82869_a(playerIn) && LootBagHelper.getTakenItems(this.lootBag) < LootBagHelper.MAX_ITEMS;
    }

    @Override
    public ItemStack func_190901_a(EntityPlayer playerIn, ItemStack stack) {
        LootBagHelper.addToTakenItems(this.lootBag);
        return super.func_190901_a(playerIn, stack);
    }
}
