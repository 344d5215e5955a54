// Stand-in for Minecraft 1.11.2 (net.minecraft.util.WeightedRandom): plain state for the mod's code, not the game.
package net.minecraft.util;

/** Picks an entry with a chance proportional to its weight. */
public class WeightedRandom {
    public static class Item {
        protected int field_76292_a;

        public Item(int weight) {
            this.field_76292_a = weight;
        }
    }
}
