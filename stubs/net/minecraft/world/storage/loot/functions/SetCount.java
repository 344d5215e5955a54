// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.functions.SetCount): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot.functions;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;

/** Sets the stack's count to a roll of the range. */
public class SetCount extends LootFunction {
    private final RandomValueRange countRange;

    public SetCount(LootCondition[] conditions, RandomValueRange countRange) {
        super(conditions);
        this.countRange = countRange;
    }

    @Override
    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        stack.func_190920_e(countRange.func_186511_a(rand));
        return stack;
    }
}
