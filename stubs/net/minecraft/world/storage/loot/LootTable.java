// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.LootTable): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Named pools; its loot is what every pool rolls. */
public class LootTable {
    private final List<LootPool> pools;

    public LootTable(LootPool[] pools) {
        this.pools = new ArrayList<>(Arrays.asList(pools));
    }

    public LootPool getPool(String name) {
        for (LootPool pool : pools)
            if (pool.getName().equals(name))
                return pool;
        return null;
    }

    public void addPool(LootPool pool) {
        if (getPool(pool.getName()) != null)
            throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        pools.add(pool);
    }

    public List<ItemStack> func_186462_a(Random rand, LootContext context) {
        List<ItemStack> stacks = new ArrayList<>();
        for (LootPool pool : pools)
            pool.func_186449_b(stacks, rand, context);
        return stacks;
    }

    /**
     * Puts the loot into random empty slots of the inventory, splitting stacks in two while there
     * are more free slots than stacks; what finds no free slot is lost.
     */
    public void func_186460_a(IInventory inventory, Random rand, LootContext context) {
        List<ItemStack> loot = func_186462_a(rand, context);
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < inventory.func_70302_i_(); i++)
            if (inventory.func_70301_a(i).func_190926_b())
                free.add(i);
        Collections.shuffle(free, rand);
        List<ItemStack> splittable = new ArrayList<>();
        for (ItemStack stack : loot)
            if (stack.func_190916_E() > 1)
                splittable.add(stack);
        while (free.size() - loot.size() > 0 && !splittable.isEmpty()) {
            ItemStack stack = splittable.remove(rand.nextInt(splittable.size()));
            ItemStack half = stack.func_77979_a(1 + rand.nextInt(stack.func_190916_E() / 2));
            for (ItemStack part : new ItemStack[] {stack, half})
                if (part.func_190916_E() > 1 && rand.nextBoolean())
                    splittable.add(part);
            loot.add(half);
        }
        Collections.shuffle(loot, rand);
        for (ItemStack stack : loot) {
            if (free.isEmpty())
                return;
            inventory.func_70299_a(free.remove(free.size() - 1), stack);
        }
    }
}
