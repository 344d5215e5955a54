// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.items.ItemStackHandler): plain state for the mod's code, not the game.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

/** An item handler over a list of stacks, saved as {Items: [{Slot, stack...}], Size}. */
public class ItemStackHandler implements IItemHandlerModifiable {
    /**
     * Nothing here calls an onContentsChanged hook, whereas Forge's handler calls
     * onContentsChanged(slot) after each change made by setStackInSlot, insertItem and
     * extractItem.
     */
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this(emptyStacks(size));
    }

    public ItemStackHandler(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    private static NonNullList<ItemStack> emptyStacks(int size) {
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        for (int i = 0; i < size; i++) {
            stacks.add(ItemStack.field_190927_a);
        }
        return stacks;
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        // A slot out of range fails with the list's IndexOutOfBoundsException; Forge's handler
        // checks the index first and throws a RuntimeException naming the valid range.
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.func_77976_d());
        if (!existing.func_190926_b()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) {
                return stack;
            }
            limit -= existing.func_190916_E();
        }
        if (limit <= 0) {
            return stack;
        }
        int moved = Math.min(limit, stack.func_190916_E());
        if (!simulate) {
            if (existing.func_190926_b()) {
                // The slot always gets a copy here; Forge stores the inserted stack object itself
                // when all of it fits.
                stacks.set(slot, ItemHandlerHelper.copyStackWithSize(stack, moved));
            } else {
                existing.func_190920_e(existing.func_190916_E() + moved);
            }
        }
        return ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        int taken = Math.min(amount, Math.min(existing.func_190916_E(), existing.func_77976_d()));
        if (!simulate) {
            stacks.set(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.func_190916_E() - taken));
        }
        return ItemHandlerHelper.copyStackWithSize(existing, taken);
    }

    public NBTTagCompound serializeNBT() {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b()) {
                NBTTagCompound item = new NBTTagCompound();
                item.func_74768_a("Slot", i);
                stacks.get(i).func_77955_b(item);
                items.func_74742_a(item);
            }
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", items);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        stacks = emptyStacks(nbt.func_74764_b("Size") ? nbt.func_74762_e("Size") : stacks.size());
        NBTTagList items = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound item = items.func_150305_b(i);
            int slot = item.func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.size()) {
                stacks.set(slot, new ItemStack(item));
            }
        }
    }
}
