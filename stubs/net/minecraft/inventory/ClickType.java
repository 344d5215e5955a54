// Stand-in for Minecraft 1.11.2 (net.minecraft.inventory.ClickType): plain state for the mod's code, not the game.
package net.minecraft.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP, CLONE, THROW
}
