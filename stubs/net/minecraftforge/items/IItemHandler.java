// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.items.IItemHandler): plain state for the mod's code, not the game.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Puts the stack in the slot as far as it fits; returns what is left (the empty stack if all fit). */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** Takes up to amount from the slot; returns what was taken. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);
}
