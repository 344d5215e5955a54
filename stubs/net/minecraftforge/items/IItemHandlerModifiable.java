// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.items.IItemHandlerModifiable): plain state for the mod's code, not the game.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
