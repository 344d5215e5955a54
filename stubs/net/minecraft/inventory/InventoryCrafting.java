// Stand-in for Minecraft 1.11.2 (net.minecraft.inventory.InventoryCrafting): plain state for the mod's code, not the game.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

/** A width x height crafting grid, slot = column + row * width. */
public class InventoryCrafting implements IInventory {
    private final ItemStack[] stacks;
    private final int width, height;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        this.width = width;
        this.height = height;
        this.stacks = new ItemStack[width * height];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    public int func_174922_i() {
        return width;
    }

    public int func_174923_h() {
        return height;
    }

    /** Stack at column x, row y of the grid; empty outside it. */
    public ItemStack func_70463_b(int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height ? stacks[x + y * width] : ItemStack.field_190927_a;
    }

    @Override
    public int func_70302_i_() {
        return stacks.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < stacks.length ? stacks[index] : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack part = stacks[index].func_77979_a(count);
        if (stacks[index].func_190926_b())
            stacks[index] = ItemStack.field_190927_a;
        return part;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }
}
