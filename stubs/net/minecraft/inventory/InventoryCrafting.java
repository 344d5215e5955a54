// Stand-in for Minecraft 1.11.2 (net.minecraft.inventory.InventoryCrafting): plain state for the mod's code, not the game.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** A width x height crafting grid, slot = column + row * width. */
public class InventoryCrafting extends InventoryBasic {
    private final int width, height;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        super("container.crafting", false, width * height);
        this.width = width;
        this.height = height;
    }

    public int func_174922_i() {
        return width;
    }

    public int func_174923_h() {
        return height;
    }

    /** Stack at column x, row y of the grid; empty outside it. */
    public ItemStack func_70463_b(int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height ? func_70301_a(x + y * width) : ItemStack.field_190927_a;
    }
}
