// Stand-in for Minecraft 1.11.2 (net.minecraft.client.renderer.color.IItemColor): plain state for the mod's code, not the game.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {
    int func_186726_a(ItemStack stack, int tintIndex);
}
