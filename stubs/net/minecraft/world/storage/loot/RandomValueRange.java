// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.RandomValueRange): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot;

import java.util.Random;

/** A range min..max that rolls ints (both ends included) or floats. */
public class RandomValueRange {
    private final float min, max;

    public RandomValueRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public RandomValueRange(float value) {
        this(value, value);
    }

    public int func_186511_a(Random rand) {
        int lo = (int) Math.floor(min), hi = (int) Math.floor(max);
        return lo >= hi ? lo : lo + rand.nextInt(hi - lo + 1);
    }

    public float func_186507_b(Random rand) {
        return min >= max ? min : min + rand.nextFloat() * (max - min);
    }
}
