// Stand-in for Minecraft 1.11.2 (net.minecraft.nbt.NBTPrimitive): plain state for the mod's code, not the game.
package net.minecraft.nbt;

/** A number tag, readable as any number type. */
public abstract class NBTPrimitive extends NBTBase {
    public abstract long func_150291_c();

    public abstract int func_150287_d();

    public abstract short func_150289_e();

    public abstract byte func_150290_f();

    public abstract double func_150286_g();

    public abstract float func_150288_h();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NBTPrimitive) o).func_150286_g() == func_150286_g();
    }

    @Override
    public int hashCode() {
        return Double.hashCode(func_150286_g()) ^ func_74732_a();
    }
}
