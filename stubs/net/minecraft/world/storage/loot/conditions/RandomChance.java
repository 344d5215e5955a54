// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.conditions.RandomChance): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot.conditions;

import java.util.Random;

import net.minecraft.world.storage.loot.LootContext;

/** Holds with the given chance (0..1). */
public class RandomChance implements LootCondition {
    private final float chance;

    public RandomChance(float chance) {
        this.chance = chance;
    }

    @Override
    public boolean func_186618_a(Random rand, LootContext context) {
        return rand.nextFloat() < chance;
    }
}
