/*
 * Builds the screen container for an advanced loot bag: 27 bag slots backed by an ItemStackHandler
 * read from the bag stack, then 27 main-inventory slots and 9 hotbar slots from the player's
 * handler. The bag inventory is a separate handler, so its changes reach the bag stack only when
 * each change sync writes it back through LootBagHelper. Shift-clicks move stacks between
 * container slots 0 to 26 (bag) and 27 onward (player), and the helper's taken count rises for
 * each move out of the bag. Clicks are refused on stacks that equal the loot bag the player is
 * holding.
 */
package zalrelia.oreshrubs.common.inventory;

import javax.annotation.Nullable;

import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.inventory.slot.SlotLootBag;
import zalrelia.oreshrubs.common.item.ItemLootBag;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ContainerLootBag extends Container
{

    /**
     * The same bag stack is handed to every bag slot and is rewritten on each sync, so all of them
     * see one shared taken count.
     */
    private ItemStack lootBag;
    private ItemStackHandler chestInventory;

    public ContainerLootBag(IItemHandler playerInventory, ItemStack lootBag)
    {
        this.chestInventory = LootBagHelper.instance().getInventoryFromBag(lootBag);
        this.lootBag = lootBag;

        // Moves the player rows up by 18 pixels, so the main inventory starts at y 85 and the
        // hotbar at y 143.
        int yOffset = -18;

        // Chest Inventory.
        for (int row = 0; row < 3; row++)
        {
            for (int column = 0; column < 9; column++)
            {
                // Bag slot index is row * 9 + column, from 0 to 26; for example row 1, column 2
                // gives index 11 at x 44, y 36.
                func_75146_a(new SlotLootBag(this.chestInventory, column + (row * 9), 8 + (column * 18), 18 + (row * 18), lootBag));
            }
        }

        // Player Inventory.
        for (int row = 0; row < 3; row++)
        {
            for (int column = 0; column < 9; column++)
            {
                // The + 9 skips handler slots 0 to 8, which the hotbar loop below adds, so
                // container slots 27 to 53 show player slots 9 to 35.
                func_75146_a(new SlotItemHandler(playerInventory, column + (row * 9) + 9, 8 + (column * 18), 103 + (row * 18) + yOffset));
            }
        }

        // Hotbar.
        for (int column = 0; column < 9; column++)
        {
            func_75146_a(new SlotItemHandler(playerInventory, column, 8 + column * 18, 161 + yOffset));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        // The screen stays usable only while the helper says the bag can still give loot.
        return LootBagHelper.instance().canTakeMoreLoot(this.lootBag);
    }

    @Override
    public void func_75142_b()
    {
        // write back changes to lootBag
        LootBagHelper.instance().writeInventoryToBag(this.lootBag, this.chestInventory);

        super.func_75142_b();
    }

    /**
     * <p>
     * Handles shift-clicking in all slots provided in this container.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        // An empty result tells the caller that nothing was moved.
        ItemStack origStack = ItemStack.field_190927_a;

        Slot slot = field_75151_b.get(index);

        if ((slot != null) && (slot.func_75216_d()))
        {
            ItemStack stack = slot.func_75211_c();
            // The copy keeps the stack as it was before merging, because the merge shrinks the
            // slot's stack in place.
            origStack = stack.func_77946_l();

            // Chest inventory slots
            if (index < 27)
            {
                // try to pick up to player inventory
                if (!func_75135_a(stack, 27, this.field_75151_b.size(), true)) { return ItemStack.field_190927_a; }
            } else
            // put items from player inventory to chest inventory
            if (!func_75135_a(stack, 0, 27, false)) { return ItemStack.field_190927_a; }

            // A fully moved stack leaves the slot empty; a partly moved one only marks the slot as
            // changed.
            if (stack.func_190916_E() == 0)
            {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else
            {
                slot.func_75218_e();
            }

            // Only items taken out of the bag count as a take.
            if (index < 27)
                LootBagHelper.instance().incrementTakenItems(this.lootBag, 1);
        }
        return origStack;
    }

    /**
     * Disallow player to insert same items as carried loot bag in one transaction.
     */
    @Override
    @Nullable
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player)
    {
        ItemStack lootBag = player.field_71071_by.func_70448_g();

        // Ids below zero do not name a slot, and the check only applies when the player's selected
        // hotbar item is a loot bag.
        if ((slotId >= 0) && (lootBag != ItemStack.field_190927_a) && (lootBag.func_77973_b() instanceof ItemLootBag))
        {
            Slot slot = func_75139_a(slotId);
            if ((slot != null) && (slot.func_75216_d()))
            {
                ItemStack slotStack = slot.func_75211_c();
                // The click is swallowed only when the clicked stack equals the held bag in item,
                // count and tags; any difference lets the normal click handling run.
                if (ItemStack.func_77989_b(lootBag, slotStack))
                    if (ItemStack.func_77970_a(lootBag, slotStack)) { return ItemStack.field_190927_a; }
            }
        }
        return super.func_184996_a(slotId, dragType, clickTypeIn, player);
    }

}
