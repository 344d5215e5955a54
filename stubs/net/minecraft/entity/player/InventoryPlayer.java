// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.player.InventoryPlayer): plain state for the mod's code, not the game.
package net.minecraft.entity.player;

import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Slots 0-35 main (0-8 hotbar), 36-39 armor, 40 off hand; plus the stack on the cursor. */
public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    /** Selected hotbar slot. */
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack cursor = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    private List<ItemStack> listFor(int index) {
        return index < 36 ? field_70462_a : index < 40 ? field_70460_b : field_184439_c;
    }

    private static int offset(int index) {
        return index < 36 ? index : index < 40 ? index - 36 : index - 40;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    public ItemStack func_70445_o() {
        return cursor;
    }

    public void func_70437_b(ItemStack stack) {
        cursor = stack;
    }

    private boolean canMerge(ItemStack here, ItemStack stack) {
        return !here.func_190926_b() && here.func_77973_b() == stack.func_77973_b() && here.func_77960_j() == stack.func_77960_j()
                && ItemStack.func_77970_a(here, stack) && here.func_190916_E() < Math.min(here.func_77976_d(), func_70297_j_());
    }

    /** Slot to put the stack in: the held stack, the off hand or a main slot it merges with, else the first empty main slot. */
    private int slotFor(ItemStack stack) {
        if (canMerge(func_70448_g(), stack))
            return field_70461_c;
        if (canMerge(field_184439_c.get(0), stack))
            return 40;
        for (int i = 0; i < 36; i++)
            if (canMerge(field_70462_a.get(i), stack))
                return i;
        for (int i = 0; i < 36; i++)
            if (field_70462_a.get(i).func_190926_b())
                return i;
        return -1;
    }

    /** Stores as much of the stack as fits (the stack shrinks); true if any of it was stored. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b())
            return false;
        int before = stack.func_190916_E();
        for (int slot = slotFor(stack); slot != -1 && !stack.func_190926_b(); slot = slotFor(stack)) {
            ItemStack here = func_70301_a(slot);
            if (here.func_190926_b()) {
                func_70299_a(slot, stack.func_77979_a(Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), func_70297_j_()))));
            } else {
                int n = Math.min(stack.func_190916_E(), Math.min(here.func_77976_d(), func_70297_j_()) - here.func_190916_E());
                here.func_190920_e(here.func_190916_E() + n);
                stack.func_190918_g(n);
            }
        }
        if (!stack.func_190926_b() && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    /** One tick for every carried stack (Item.func_77663_a). */
    public void func_70429_k() {
        for (int i = 0; i < field_70462_a.size(); i++)
            tick(field_70462_a.get(i), i, field_70461_c == i);
        // In this stub, armor and off-hand stacks always tick with selected false, while the game
        // passes true when their own index equals the selected hotbar slot.
        for (int i = 0; i < field_70460_b.size(); i++)
            tick(field_70460_b.get(i), i, false);
        tick(field_184439_c.get(0), 0, false);
    }

    private void tick(ItemStack stack, int slot, boolean selected) {
        if (!stack.func_190926_b())
            stack.func_77973_b().func_77663_a(stack, field_70458_d.field_70170_p, field_70458_d, slot, selected);
    }

    @Override
    public int func_70302_i_() {
        return 41;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < 41 ? listFor(index).get(offset(index)) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack here = func_70301_a(index);
        ItemStack part = here.func_77979_a(count);
        if (here.func_190926_b())
            func_70299_a(index, ItemStack.field_190927_a);
        return part;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // An index above 40 throws in this stub, while the game ignores it.
        listFor(index).set(offset(index), stack);
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * This does nothing in this stub, unlike the game, which counts each change here.
     */
    @Override
    public void func_70296_d() {
    }
}
