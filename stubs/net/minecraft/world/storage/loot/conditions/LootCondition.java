// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.conditions.LootCondition): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot.conditions;

import java.util.Random;

import net.minecraft.world.storage.loot.LootContext;

public interface LootCondition {
    boolean func_186618_a(Random rand, LootContext context);

    /** True when every condition holds (none given: true). */
    static boolean testAll(LootCondition[] conditions, Random rand, LootContext context) {
        if (conditions != null)
            for (LootCondition condition : conditions)
                if (!condition.func_186618_a(rand, context))
                    return false;
        return true;
    }
}
