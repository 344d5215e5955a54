// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.LootEntryItem): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;

/** An entry giving one stack of an item, changed by its functions. */
public class LootEntryItem extends LootEntry {
    private final Item item;
    private final LootFunction[] functions;

    public LootEntryItem(Item item, int weight, int quality, LootFunction[] functions, LootCondition[] conditions, String entryName) {
        super(weight, quality, conditions, entryName);
        this.item = item;
        this.functions = functions;
    }

    /** Adds the stack, split into full stacks when the functions made it larger than one. */
    @Override
    public void func_186363_a(Collection<ItemStack> stacks, Random rand, LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootFunction function : functions)
            if (LootCondition.testAll(function.func_186554_a(), rand, context))
                stack = function.func_186553_a(stack, rand, context);
        while (stack.func_190916_E() > stack.func_77976_d())
            stacks.add(stack.func_77979_a(stack.func_77976_d()));
        if (!stack.func_190926_b())
            stacks.add(stack);
    }
}
