// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.Entity): plain state for the mod's code, not the game.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    /** Ticks left burning. */
    public int fire;
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * This stub builds the name from the class name minus its Entity prefix, unlike the game,
     * which gives the custom name or the translated entity name.
     */
    public String func_70005_c_() {
        return getClass().getSimpleName().replaceFirst("^Entity", "");
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /**
     * Fire protection never shortens the burn in this stub, unlike the game for living entities.
     */
    public void func_70015_d(int seconds) {
        fire = Math.max(fire, seconds * 20);
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** One tick: burning deals 1 fire damage every 20 ticks. */
    public void func_70071_h_() {
        if (fire > 0) {
            if (fire % 20 == 0)
                func_70097_a(DamageSource.field_76370_b, 1.0F);
            fire--;
        }
    }
}
