// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.items.ItemHandlerHelper): plain state for the mod's code, not the game.
package net.minecraftforge.items;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

public class ItemHandlerHelper {
    /** Same item, metadata and NBT. */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j()
                && ItemStack.func_77970_a(a, b);
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }

    /** Puts the stack into the handler, first onto stacks it merges with, then into empty slots; returns what is left. */
    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int slot = 0; slot < handler.getSlots() && !stack.func_190926_b(); slot++) {
                if (handler.getStackInSlot(slot).func_190926_b() == (pass == 1)) {
                    stack = handler.insertItem(slot, stack, simulate);
                }
            }
        }
        return stack;
    }

    /** Gives the stack to the player's main inventory; what does not fit is dropped at the player's feet. */
    public static void giveItemToPlayer(EntityPlayer player, ItemStack stack) {
        ItemStack remainder = insertItemStacked(new PlayerMainInvWrapper(player.field_71071_by), stack, false);
        if (!remainder.func_190926_b() && !player.field_70170_p.field_72995_K) {
            player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u + 0.5, player.field_70161_v, remainder));
        }
    }
}
