// Stand-in for Minecraft 1.11.2 (net.minecraft.util.WeightedRandom): plain state for the mod's code, not the game.
package net.minecraft.util;

import java.util.List;
import java.util.Random;

/** Picks an entry with a chance proportional to its weight. */
public class WeightedRandom {
    public static int func_76272_a(List<? extends Item> items) {
        int total = 0;
        for (Item item : items)
            total += item.field_76292_a;
        return total;
    }

    public static <T extends Item> T func_76271_a(Random random, List<T> items, int totalWeight) {
        if (totalWeight <= 0)
            throw new IllegalArgumentException();
        int roll = random.nextInt(totalWeight);
        for (T item : items) {
            roll -= item.field_76292_a;
            if (roll < 0)
                return item;
        }
        return null;
    }

    public static <T extends Item> T func_76274_a(Random random, List<T> items) {
        return func_76271_a(random, items, func_76272_a(items));
    }

    public static class Item {
        protected int field_76292_a;

        public Item(int weight) {
            this.field_76292_a = weight;
        }
    }
}
