// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.LootPool): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;

/** Rolls (rolls + bonus rolls * luck) times; each roll picks one entry by weight. */
public class LootPool {
    /**
     * Forge's addEntry first throws if the pool is frozen, which happens once its table has been
     * through loading. This stub keeps no frozen state, so addEntry only rejects duplicate names
     * and adds entries at any time.
     */
    private final List<LootEntry> entries;
    private final LootCondition[] conditions;
    private final RandomValueRange rolls;
    private final RandomValueRange bonusRolls;
    private final String name;

    public LootPool(LootEntry[] entries, LootCondition[] conditions, RandomValueRange rolls, RandomValueRange bonusRolls, String name) {
        this.entries = new ArrayList<>(Arrays.asList(entries));
        this.conditions = conditions;
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addEntry(LootEntry entry) {
        for (LootEntry e : entries)
            if (e.getEntryName().equals(entry.getEntryName()))
                throw new RuntimeException("Attempted to add a duplicate entry to pool: " + entry.getEntryName());
        entries.add(entry);
    }

    public void func_186449_b(Collection<ItemStack> stacks, Random rand, LootContext context) {
        if (!LootCondition.testAll(conditions, rand, context))
            return;
        int n = rolls.func_186511_a(rand) + (int) Math.floor(bonusRolls.func_186507_b(rand) * context.func_186491_f());
        for (int i = 0; i < n; i++)
            roll(stacks, rand, context);
    }

    private void roll(Collection<ItemStack> stacks, Random rand, LootContext context) {
        List<LootEntry> usable = new ArrayList<>();
        int total = 0;
        for (LootEntry entry : entries) {
            if (LootCondition.testAll(entry.conditions, rand, context)) {
                int weight = entry.func_186361_a(context.func_186491_f());
                if (weight > 0) {
                    usable.add(entry);
                    total += weight;
                }
            }
        }
        if (total == 0)
            return;
        int pick = rand.nextInt(total);
        for (LootEntry entry : usable) {
            pick -= entry.func_186361_a(context.func_186491_f());
            if (pick < 0) {
                entry.func_186363_a(stacks, rand, context);
                return;
            }
        }
    }
}
