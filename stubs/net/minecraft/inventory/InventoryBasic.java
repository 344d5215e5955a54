// Stand-in for Minecraft 1.11.2 (net.minecraft.inventory.InventoryBasic): plain state for the mod's code, not the game.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final String title;
    private final ItemStack[] stacks;

    public InventoryBasic(String title, boolean customName, int size) {
        this.title = title;
        this.stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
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
        // Stored as given; the game's InventoryBasic also cuts a count above func_70297_j_ down to
        // that limit and then calls func_70296_d.
        stacks[index] = stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public String toString() {
        return "InventoryBasic{" + title + ", " + Arrays.toString(stacks) + "}";
    }
}
