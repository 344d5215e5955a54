// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.item.EntityXPOrb): plain state for the mod's code, not the game.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity {
    /** Experience this orb holds. */
    public int field_70530_e;
    /** Age in ticks. */
    public int field_70531_b;

    private static final int[] SIZES = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};

    public EntityXPOrb(World world, double x, double y, double z, int value) {
        super(world);
        func_70107_b(x, y, z);
        this.field_70530_e = value;
    }

    /** The largest orb size not above the given amount (the amount itself below 1). */
    public static int func_70527_a(int value) {
        for (int size : SIZES)
            if (value >= size)
                return size;
        return value;
    }
}
