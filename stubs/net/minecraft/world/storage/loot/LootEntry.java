// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.LootEntry): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;

/** One weighted choice of a pool. */
public abstract class LootEntry {
    protected final int weight;
    protected final int quality;
    protected final LootCondition[] conditions;
    protected final String entryName;

    protected LootEntry(int weight, int quality, LootCondition[] conditions, String entryName) {
        this.weight = weight;
        this.quality = quality;
        this.conditions = conditions;
        this.entryName = entryName;
    }

    public String getEntryName() {
        return entryName;
    }

    /** Weight raised by quality per point of luck, never below 0. */
    public int func_186361_a(float luck) {
        return Math.max((int) Math.floor(weight + quality * luck), 0);
    }

    public abstract void func_186363_a(Collection<ItemStack> stacks, Random rand, LootContext context);
}
