// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.functions.SetNBT): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot.functions;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.conditions.LootCondition;

/** Merges a copy of the tag into the stack's tag. */
public class SetNBT extends LootFunction {
    private final NBTTagCompound tag;

    public SetNBT(LootCondition[] conditions, NBTTagCompound tag) {
        super(conditions);
        this.tag = tag;
    }

    @Override
    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        NBTTagCompound add = tag.func_74737_b();
        NBTTagCompound current = stack.func_77978_p();
        if (current == null) {
            stack.func_77982_d(add);
        } else {
            for (String key : add.func_150296_c())
                current.func_74782_a(key, add.func_74781_a(key));
        }
        return stack;
    }
}
