package zalrelia.oreshrubs.common.inventory.slot;

import zalrelia.oreshrubs.common.helper.LootBagHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * A SlotOutput for the {@link zalrelia.oreshrubs.common.inventory.ContainerLootBag} that makes sure that items
 * cannot be taken if the loot bag cannot give out more loot, and counts every taken item.
 */
public class SlotLootBag extends SlotOutput
{

    private ItemStack lootBag;

    public SlotLootBag(IItemHandler inventoryIn, int index, int xPosition, int yPosition, ItemStack lootBag)
    {
        super(inventoryIn, index, xPosition, yPosition);
        this.lootBag = lootBag;
    }

    @Override
    public boolean func_82869_a(EntityPlayer playerIn)
    {
        // Both the output slot's own rule and the bag's remaining loot must allow the take.
        return super.func_82869_a(playerIn) && LootBagHelper.instance().canTakeMoreLoot(this.lootBag);
    }

    @Override
    public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
    {
        // Counts one per take, whatever the stack size, before the superclass handles it.
        LootBagHelper.instance().incrementTakenItems(this.lootBag, 1);
        return super.func_190901_a(thePlayer, stack);
    }

}
